/*
 * create returns an EmbeddedWebFragment with no arguments, so the caller sets url, title and
 * showBack on it before showing it. The fragment puts the title in a title bar and shows the back
 * icon only when showBack is true. It loads the url in a JavaScript-enabled WebView, and the back
 * icon pops the fragment manager's back stack.
 */
package app.rides2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding.CommunityWebViewBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.custom.views.TitleBarView

/**
 * Makes the embedded web page of a More card; its arguments are url, title and showBack.
 */
object RideFragmentFactory {
    fun create(): Fragment = EmbeddedWebFragment()
}

class EmbeddedWebFragment : Fragment(), TitleBarView.NavigationListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommunityWebViewBinding.inflate(inflater, container, false)
        val title = arguments?.getString("title") ?: ""
        binding.titleBarView.setTitleBar(requireActivity(), R.drawable.ic_back, title)
        binding.titleBarView.setInterface(this)
        binding.titleBarView.navigationIcon.visibility =
            if (arguments?.getBoolean("showBack") == true) View.VISIBLE else View.GONE
        binding.webview.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webview.webViewClient = WebViewClient()
        // With no url the WebView stays blank.
        arguments?.getString("url")?.let { binding.webview.loadUrl(it) }
        return binding.root
    }

    override fun onNavigationClick() {
        parentFragmentManager.popBackStack()
    }
}
