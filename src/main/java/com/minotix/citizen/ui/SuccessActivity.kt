/*
 * Shows the static activity_success layout and has no other behaviour.
 */
package com.minotix.citizen.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.minotix.citizen.R

class SuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
    }
}
