/*
 * Shows a More screen whose cards arrive through onMoreItemsLoaded after onCreateView shows
 * loading and registers with PairingService. Card taps and deep links both end in
 * handleMoreItemClick, which picks an embedded fragment, the browser, a full-screen web activity
 * or nothing. A deep link that arrives before the items is stored and replayed once they render.
 * rootLayout serves as the device button and is dimmed while offline.
 */
package app.more

import analytics.AppUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.FeatureArea
import app.base.BaseFragment
import app.binding.FragmentMoreBinding
import app.listeners.MoreListener
import app.model.MoreData
import app.rides2.RideFragmentFactory
import app.view2.DataItemView
import app.view2.MoreDataLayout
import app.view2.ViewType
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.galletor.reprime.ui.phoneconfigurator.view.PCWebViewActivity
import pairing.PairingService

class MoreFragment : BaseFragment(), MoreListener, DataItemView.ItemClickListener, View.OnClickListener {

    companion object {
        fun create(): MoreFragment = MoreFragment()
    }

    private lateinit var binding: FragmentMoreBinding
    /**
     * A deep link that came before moreItems was filled; hasPendingDeepLink tells renderMoreItems
     * to replay it.
     */
    private var pendingDeepLink: String? = null
    private var hasPendingDeepLink: Boolean = false
    /**
     * Null until the first render, and openDeepLink reads null as not loaded yet.
     */
    private var moreItems:ArrayList<ArrayList<MoreData>>?=null
    /**
     * Registered in onCreate with this fragment as lifecycle owner, so it intercepts back presses
     * only while the fragment is started.
     */
    private val backPressedCallback = BackPressedCallback()

    /**
     * Draws one group as a MoreDataLayout, for groups of exactly four items, with a freshly
     * generated view id.
     */
    private fun addCardList(data: ArrayList<MoreData>){
         val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            val moreDataLayout = context?.let { MoreDataLayout(it).apply {
                setOnBackClickListener(this@MoreFragment)
            } }
            moreDataLayout?.setData(data)
            moreDataLayout?.id=View.generateViewId()
            binding.contentLayout.addView(moreDataLayout,params)

    }
    private fun addCard(data: MoreData){
        val dataItemView = context?.let { DataItemView(it).apply {
            setOnBackClickListener(this@MoreFragment)
        } }
        dataItemView?.id=View.generateViewId()
        dataItemView?.setData(data)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        dataItemView?.layoutParams=params
        binding.contentLayout.addView(dataItemView)
    }
    /**
     * Sends every back press to the host, which must be REHomeActivity or the cast fails.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as REHomeActivity).onFragmentBackPressed()
        }
    }
    /**
     * Rechecked only at view creation and in onResume, so going offline while the screen is
     * resumed leaves the button as it was.
     */
    private fun updateButtonState() {
        val isInternetAvailable = AppUtils.isInternetAvailable()
        if (isInternetAvailable) {
            // Enable the button
            binding.rootLayout.alpha = 1.0f
            binding.rootLayout.isClickable = true
        } else {
            // Disable the button
            binding.rootLayout.alpha = 0.5f
            binding.rootLayout.isClickable = false
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        AppUtils.logEvent("openScreen", Bundle().apply { putString("screenname", "More Screen") })
        binding = FragmentMoreBinding.inflate(inflater)
        binding.rootLayout.setOnClickListener(this)
        binding.subtitleView.visibility=View.GONE
        showLoading()
        PairingService.getInstance().register(this)

        updateButtonState()

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        updateButtonState()
    }
    /**
     * Group size picks the view: four items become a MoreDataLayout, one item a single card, and
     * other sizes are kept but not drawn. For [[a,b,c,d],[e],[f,g]], f and g get no card yet can
     * still match a deep link.
     */
    private fun renderMoreItems(data: ArrayList<ArrayList<MoreData>>) {
        moreItems = data

        for (item in data) {
            if (item.size == 4) {
                addCardList(item)
            } else if (item.size == 1) {
                addCard(item[0])
            }
        }

        // Handle pending deep link if applicable
        if (hasPendingDeepLink && moreItems != null) {
            hasPendingDeepLink = false // Reset the flag

            // Check for specific FeatureArea deep link
            if (pendingDeepLink?.contains(FeatureArea.MY_DEVICES.value) == true) {
                // Goes through onClick, which acts only when the view's id is R.id.constraint_top.
                binding.rootLayout.performClick()
            } else {
                // Iterate through nested lists to find a match for the pending deep link
                for (nestedList in moreItems!!) {
                    for (item in nestedList) {
                        // Check whether the pending deep link contains the item's deep link id
                        if (pendingDeepLink?.contains(item.deeplinkID) == true) {
                            handleMoreItemClick(item)
                        }
                    }
                }
            }
        }
    }



    /**
     * Loading is hidden even after detaching, but items render only while the fragment is added
     * and data is non-null; otherwise a pending link stays pending.
     */
    override fun onMoreItemsLoaded(data: ArrayList<ArrayList<MoreData>>?) {

        hideLoading()
        if (isAdded) data?.let {
            renderMoreItems(it)
        }

    }

    override fun onLoadFailed(error: String?) {
        hideLoading()
    }

    /**
     * Once items are loaded, links match by exact equality and run at once; before that only the
     * latest link is kept.
     */
    fun openDeepLink(deepLink: String) {
        // Check if moreItems has been initialized
        if (moreItems != null) {
            // Items are available, handle the deep link immediately
            hasPendingDeepLink = false // Reset the pending flag

            // Check for specific FeatureArea deep link
            if (deepLink == FeatureArea.MY_DEVICES.value) {
                binding.rootLayout.performClick() // Handle My device deep link
            } else {
                // Iterate through nested lists to find a match for the deep link
                for (nestedList in moreItems!!) {
                    for (item in nestedList) {
                        if (deepLink == item.deeplinkID) {
                            handleMoreItemClick(item) // Handle match
                        }
                    }
                }
            }
        } else {
            // moreItems is not initialized, store the deep link for later
            pendingDeepLink = deepLink
            hasPendingDeepLink = true
        }
    }

    /**
     * displayType is compared as a string with the ViewType names; SMART_HELMET_VIEW and unknown
     * types do nothing.
     */
    private fun handleMoreItemClick(data: MoreData) {
        when (data.displayType) {
            ViewType.EMBEDDED_VIEW.name -> {
                // Create the embedded fragment with data.featureUrl
                val rideFragment = RideFragmentFactory.create()
                val bundle = Bundle().apply {
                    putString("url", data.featureUrl)
                    putBoolean("showBack", true)
                    putString("title", data.title)
                }
                rideFragment.arguments = bundle
                (context as REHomeActivity).showFragment(
                    rideFragment,
                    "more_frag_sample",
                    true
                )

            }
            ViewType.SMART_HELMET_VIEW.name -> {
                // No action for this display type
            }
            ViewType.BROWSER_VIEW.name -> {
                // Open default browser with data.featureUrl
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data.featureUrl))
                startActivity(browserIntent)
            }

            ViewType.FULLSCREEN_VIEW.name -> {

                val intent = Intent(context, PCWebViewActivity::class.java)
                intent.putExtra("react_flag","OpenMyo")

                    intent.putExtra("MIY_URL",data.featureUrl)

                requireContext().startActivity(intent)
            }
            else -> {
                // Unknown display types are ignored
            }
        }
    }
    /**
     * Logs the tap with the card title as label, then runs the same action a matching deep link
     * would.
     */
    override fun onItemSelected(data: MoreData) {

        val bundle = Bundle().apply {
            putString("eventCategory", "more_menu_interaction")
            putString("eventAction", "cards_interaction")
            putString("eventLabel", data.title)
        }
        AppUtils.logEvent("more_menu_interaction", bundle)

        handleMoreItemClick(data)
    }

    override fun onClick(v: View?) {
        // Logs a device click and sends the launchManageDevice local broadcast before opening
        // ManageDeviceActivity.
        if (v?.id == R.id.constraint_top) {
            val bundle = Bundle().apply {
                putString("eventCategory", "more_menu_interaction")
                putString("eventAction", "my_device_click")
                putString("eventLabel", "2")
            }
            AppUtils.logEvent("more_menu_interaction", bundle)

            // Manage My device
            val intent1 = Intent("launchManageDevice")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent1)
            val intent = Intent(requireContext(), ManageDeviceActivity::class.java)
            startActivity(intent)
            // Must follow startActivity directly so the slide transition applies to this launch.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
        }

    }

}
