/*
 * Shows a two-tab pager of categories and saved locations, and decides where "back" goes.
 * onViewCreated copies three navigation-argument flags into the activity-scoped OptionsViewModel
 * as visible, expanded and collapsed. The back-press callback and popBackStack both read those
 * flags in the same order: visible leads to search, then expanded leads to route, otherwise home.
 * The route-shared callbacks and the quick-access buttons navigate away directly, and the add
 * button also logs an analytics event.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import app.adapters.PlaceTabsAdapter
import app.binding.CategoriesSavedLocationBinding
import app.navigation2.CategoriesAndSavedLocationFragmentArgs
import app.navigation2.CategoriesAndSavedLocationFragmentDirections
import app.service.callbacks.CountryCodeListener
import app.viewmodel2.OptionsViewModel
import analytics.AppUtils
import logging.Logger

class CategoriesAndSavedLocationFragment : BaseNavigationFragment(), CountryCodeListener {
    private lateinit var binding: CategoriesSavedLocationBinding
    private val navArgs: CategoriesAndSavedLocationFragmentArgs by navArgs()
    private val viewModel by activityViewModels<OptionsViewModel>()
    /**
     * Enabled from construction, so it intercepts back presses while the fragment's lifecycle is
     * active. If visible and expanded are both true, the saved-locations branch wins.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                viewModel.visible.value == true -> emitSavedLocationsEvent()
                viewModel.expanded.value   == true -> emitCategoriesEvent()
                else -> emitDefaultEvent()
            }
        }
    }

    /**
     * handle event to navigate back to home
     */
    private fun emitDefaultEvent() {
        // Passes only fixed arguments to the home action; nothing is carried over from this
        // fragment's navArgs.
        navigate(
            CategoriesAndSavedLocationFragmentDirections.actionToNavigationHomeFragment(
                null,
                null,
                false,
                false,
                "",
                false
            )
        )
    }

    /**
     * Returns to the route screen and tells it the navigation came from this fragment.
     */
    private fun emitCategoriesEvent() {
        navigate(
            CategoriesAndSavedLocationFragmentDirections.actionToRouteFragment(
                isFromCategorySavedLocationFragment = true
            )
        )
    }

    private fun emitSavedLocationsEvent() {
        // The two calls differ only in the second argument, which follows collapsed. Entering with
        // isAddWaypointFlow = true and isFromSearchFragment = true means back opens search with
        // that argument true.
        if (viewModel.collapsed.value == true) {
            navigate(
                CategoriesAndSavedLocationFragmentDirections.actionToSearchFragment(null, true, "", false, null, -1, false, false, false)
            )
        }
        else {
            navigate(
                CategoriesAndSavedLocationFragmentDirections.actionToSearchFragment(null, false, "", false, null, -1, false, false, false)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CategoriesSavedLocationBinding.inflate(inflater).also {
        // Must be assigned here, because onViewCreated dereferences the lateinit binding and would
        // throw if it were unset.
        binding = it
        binding.setFragment(this@CategoriesAndSavedLocationFragment)
        binding.setViewModel(viewModel)
        // Gives the binding a lifecycle owner so the view-model values used by the layout can
        // update the views.
        binding.lifecycleOwner = this@CategoriesAndSavedLocationFragment
    }.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes this fragment, which implements CountryCodeListener.
        handleSharedRoute(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared across the activity, so these writes replace whatever values an
        // earlier screen left. This keeps back routing tied to how this screen was entered.
        viewModel.visible.value = navArgs.isFromSearchFragment
        binding.toolbarBinding.imageSecond.visibility = View.GONE
        viewModel.expanded.value = navArgs.isFromRouteFragment
        viewModel.collapsed.value = navArgs.isAddWaypointFlow
        binding.toolbarBinding?.textLabel?.text =
            requireContext().getString(R.string.all_locations)

        // Uses childFragmentManager and the view lifecycle, so the pages belong to this view.
        binding.viewPager.adapter =
            PlaceTabsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Only positions 0 and 1 are labelled, and any other position throws. A third page added
        // to PlaceTabsAdapter needs a branch here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.categories)
                1 -> tab.text = getString(R.string.Saved_Locations)
                else -> {
                    throw Resources.NotFoundException("position not found")
                }
            }
        }.attach()
    }


    /**
     * Mirrors the back callback's order; change both together.
     */
    override fun popBackStack() {
        if (viewModel.visible.value == true) {
            emitSavedLocationsEvent()
        } else if (viewModel.expanded.value == true) {
            emitCategoriesEvent()
        } else {
            emitDefaultEvent()
        }
    }

    /**
     * Sharing either route type sends the user back to home.
     */
    override fun onBctRouteShared() {
        Logger.tagged("CSLFragment").info("bct share clicked: ")
        emitDefaultEvent()
    }

    override fun onTbtRouteShared() {
        emitDefaultEvent()

    }

    fun onClickQuickAccessAddBtn(v: View) {
        Logger.tagged("CSLFragment").info(
            "onClickQuickAccessAddBtn: "
        )
        navigate(CategoriesAndSavedLocationFragmentDirections.actionToRePOIFragment())
        // The event is built after navigate is called, so it is tracked on every tap.
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Navigation Menu Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "bottom_quick_access_clicked")
        bundle.putString("eventLabel", "Add")
        bundle.putString("quick_access_type", "NA")
        // Connection status is read from the application instance at the moment of the tap.
        if (REApplication.getInstance().isConnected()) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }
        AppUtils.trackEvent("openScreen", bundle)


    }

    /**
     * Goes to the same destination as the add button but logs no event.
     */
    fun onClickQuickAccessCloseBtn(v: View) {
        navigate(CategoriesAndSavedLocationFragmentDirections.actionToRePOIFragment())
    }

}
