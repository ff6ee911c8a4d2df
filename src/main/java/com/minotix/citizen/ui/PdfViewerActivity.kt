/*
 * Downloads a PDF from a URL passed in the intent bundle and shows it in a PDFView. handleIntent
 * reads pdf_url and pdf_title, then starts the nested PdfLoadTask. The task shows the progress bar
 * and fetches the stream over HttpsURLConnection off the main thread. Back on the main thread it
 * either hands the stream to the PDFView or hides the bar. Failures appear as a something_wrong
 * toast.
 */
package com.minotix.citizen.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.prefs.PrefKey
import com.github.barteksc.pdfviewer.PDFView
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pdf_viewer.*
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class PdfViewerActivity : BaseActivity(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_pdf_viewer

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

        }
        val data = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        val url = data.getString("pdf_url")
        tvTitle.text = data.getString("pdf_title")
        // A null or empty pdf_url skips loading entirely, leaving only the title shown.
        if(url != null && url.isNotEmpty()) {
            val pdfView = findViewById<PDFView>(R.id.activity_pdf_view)
            val pdfLoader = findViewById<ProgressBar>(R.id.pdf_viewer_loader)
            PdfLoadTask(pdfView,pdfLoader,this).execute(url)
        }
        }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Holds the views it updates and the activity, which is used to run toasts on the UI thread
     * and to resolve strings.
     */
    class PdfLoadTask(private val pdfView: PDFView, private val loader: ProgressBar, private val activity: PdfViewerActivity):
            AsyncTask<String, Void, InputStream?>() {

        /**
         * Runs on the main thread before doInBackground, so the loader is visible for the whole
         * download.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            loader.visibility = View.VISIBLE

        }

        override fun doInBackground(vararg strings: String): InputStream? {
            // we are using inputstream
            // for getting our PDF.
            var inputStream: InputStream? = null
            try {
                // Only the first argument is read; handleIntent passes exactly one URL to execute.
                val url = URL(strings[0])
                // Because of this cast, an http URL throws ClassCastException, which the catch
                // below turns into the error toast and a null result.
                val urlConnection = url.openConnection() as HttpsURLConnection
                // Only a status of exactly 200 yields a stream. A 404 or a redirect status instead
                // hides the loader, shows the toast and returns null.
                if (urlConnection.responseCode == 200) {
                    // if response code = 200 ok
                    inputStream = BufferedInputStream(urlConnection.inputStream)
                } else {
                    // views and toasts must be touched on the main thread
                    activity.runOnUiThread {
                        loader.visibility = View.GONE
                        Toast.makeText(activity, activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                    }


                }
            } catch (e: Exception) {
                activity.runOnUiThread {
                    loader.visibility = View.GONE
                    Toast.makeText(activity, activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
                e.printStackTrace()

            }

            return inputStream
        }

        override fun onPostExecute(inputStream: InputStream?) {
            // A null stream means doInBackground already reported the error, so only the loader
            // needs hiding here.
            if(inputStream != null) {
                // after loading stream
                // we are simply loading
                // our stream to pdf view.
                pdfView.fromStream(inputStream).onLoad { page ->
                    hideLoaderOnLoad(this@PdfLoadTask, page)
                }.onRender { page -> hideLoaderOnFail(this@PdfLoadTask, page) }

                        .load()
            }else{
                loader.visibility = View.GONE
            }
        }

        /**
         * page fits the callback shape but is not read. Both helpers just hide the loader, so
         * whichever of the load or render callbacks fires first clears it.
         */
        private fun hideLoaderOnLoad(pdfLoadTask: PdfLoadTask, page: Int) {
            pdfLoadTask.loader.visibility = View.GONE
        }
        private fun hideLoaderOnFail(pdfLoadTask: PdfLoadTask, page: Int) {
            pdfLoadTask.loader.visibility = View.GONE
        }
    }


}
