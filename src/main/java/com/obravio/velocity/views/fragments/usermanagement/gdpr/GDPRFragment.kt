/*
 * Shows a web page in a WebView: the layout is inflated, and the page named by the gdpr_url string
 * resource is loaded with JavaScript and DOM storage enabled. The host activity's spinner runs
 * while the page loads. Instances come from newInstance, which records the Fragments value on the
 * fragment and stores its ordinal in the arguments.
 */
package com.obravio.velocity.views.fragments.usermanagement.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment

class GDPRFragment : BaseFragment() {

    private lateinit var webView : WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_gdpr, container, false)
        // The WebView is set up only when inflation returned a view, because LoadWebView reads the
        // lateinit webView and needs it assigned first.
        if (rootView != null) {
            webView = rootView.findViewById(R.id.gdpr_view)
            LoadWebView()
        }
        return rootView
    }

    private fun LoadWebView(){
        val activity = this.mActivity

        // With no host activity nothing is configured or loaded, so the WebView stays blank and no
        // spinner starts.
        if (activity != null) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            // Started here, and stopped by either onReceivedError or onPageFinished in the client
            // attached below.
            activity.startSpinner()
            webView.webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {

                }
            }

            webView.webViewClient = object: WebViewClient() {
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    log.Log("Failed "+ description)
                    activity.stopSpinner()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    log.Log("Loaded")
                    activity.stopSpinner()
                }
            }

            var url = activity.getString(R.string.gdpr_url)
            url = url.replace("http://", "https://")
            log.Log(url)
            webView.loadUrl(url)
        }
    }


    companion object {

        fun newInstance(index: Fragments): GDPRFragment {
            val selectedFragment = GDPRFragment()

            val bundle = Bundle()
            selectedFragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            selectedFragment.arguments = bundle
            return selectedFragment
        }
    }


}
