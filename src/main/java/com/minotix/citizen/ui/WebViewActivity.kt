/*
 * Shows a web page whose address comes from a serialized HeatAdviceData object passed in the
 * launching intent, under a toolbar and a modal loading dialog. handleIntent binds the views,
 * reads the intent, configures the WebView, starts the load and then shows the dialog.
 * PageEventClient shows the progress image when a page starts. When a page finishes, it dismisses
 * the dialog and reveals the WebView. loadingDialog is shared state: showLoadingDialog sets it,
 * and onResume and the client read it.
 */
package com.minotix.citizen.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.minotix.citizen.R
import com.minotix.citizen.R.id as ResourceIds
import com.minotix.citizen.base.BaseActivity
import com.minotix.citizen.data.network.api_response.HeatAdviceData

import app.prefs.PrefKey
import ui.ViewIds

class WebViewActivity : BaseActivity() {
    lateinit var webView: WebView
    lateinit var titleView: TextView
    lateinit var progressBar: ImageView
    /**
     * Stays null until showLoadingDialog creates it, so every use goes through a null check or a
     * safe call.
     */
    var loadingDialog: AlertDialog? = null

    lateinit var heatAdviceData: HeatAdviceData
    /**
     * Copied from heatAdviceData.file and passed directly to loadUrl, so it has to be an address
     * the WebView can load.
     */
    var filePath = ""

    var titleText = ""

    public override fun getLayoutResId(): Int {
        return R.layout.activity_web_view
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only if the dialog already exists when onResume runs. Because
        // the dialog is not cancelable, this listener is what lets the back key leave the screen
        // while loading.
        loadingDialog?.setOnKeyListener { di, i, event ->
            if (i == KeyEvent.KEYCODE_BACK) {
                loadingDialog!!.dismiss()
                finish()
                true
            } else {
                false
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun handleIntent(bundle: Bundle?, intent: Intent) {
        webView = findViewById(ResourceIds.web_view)
        titleView = findViewById(ResourceIds.tvTitle)
        progressBar = findViewById(ResourceIds.progress_bar)

        // The bundle and the file field are both force-unwrapped. The intent must carry a
        // DATA_BUNDLE extra holding a HEAT_ADVICE object with a non-null file, or this throws.
        val dataBundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        heatAdviceData = dataBundle.getSerializable(PrefKey.HEAT_ADVICE.name) as HeatAdviceData
        filePath = heatAdviceData.file!!

        // Falls back to "Web view" when the intent has no "title" extra.
        titleText = intent.getStringExtra("title") ?: "Web view"

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar_web)
        setSupportActionBar(toolbar)

        supportActionBar?.setTitle(Html.fromHtml("<font color=\"#000000\">" + titleText + "</font>"))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        webView.settings.setJavaScriptEnabled(true)
        webView.isClickable = true
        webView.settings.domStorageEnabled = true
        // No-cache mode together with clearCache(true) makes each opening fetch the page fresh
        // instead of reading it from the disk cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearCache(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // The client is set before loadUrl so the first page's start and finish events reach it.
        webView.webViewClient = PageEventClient()
        webView.loadUrl(filePath)
        // The dialog appears after loading has begun; it goes away only in onPageFinished or
        // through the back-key listener.
        showLoadingDialog()
    }

    inner class PageEventClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                // The null and isShowing checks plus the try block let this run safely on every
                // finished page, including later navigations after the dialog is gone.
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
            } catch (e: Exception) {
            }
            progressBar.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
        }

        // Pages with an invalid certificate are not loaded.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            e: SslError?
        ) {
            handler?.cancel()
        }
    }

    fun showLoadingDialog() {
        try {
            val builder =
                AlertDialog.Builder(this)
            // Because the dialog is not cancelable, neither the back key nor an outside tap closes
            // it on its own.
            builder.setCancelable(false)
            builder.setView(
                LayoutInflater.from(this).inflate(R.layout.item_view_loading_footer, null)
            )
            loadingDialog = builder.create()

            // The transparent window background leaves only the inflated loading layout visible.
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

}
