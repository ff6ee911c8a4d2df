/*
 * Shows the activity_test layout and nothing else; it keeps no state and handles no callbacks.
 */
package com.minotix.citizen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TestActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

    }
}
