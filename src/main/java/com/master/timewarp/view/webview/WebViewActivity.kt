/*
 * Sets the layout, loads the URL_WEB_VIEW_KEY extra into its WebView and wires bt_back_webview to
 * finish().
 */
package com.master.timewarp.view.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.master.timewarp.R

/**
 * Shows the page whose address comes in extra URL_WEB_VIEW_KEY; the back button closes it.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<WebView>(R.id.web_view).apply {
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            // With no extra, nothing is loaded.
            intent.getStringExtra("URL_WEB_VIEW_KEY")?.let { loadUrl(it) }
        }
        findViewById<View>(R.id.bt_back_webview).setOnClickListener { finish() }
    }
}
