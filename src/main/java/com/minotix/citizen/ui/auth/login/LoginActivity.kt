/*
 * Login screen whose only action opens the OTP request screen with a slide-right transition and
 * then closes itself.
 */
package com.minotix.citizen.ui.auth.login

import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import app.base.ScreenPresenter
import app.base.ScreenView
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.auth.get_otp.GetOtpActivity
import notifications.NavigationUtils

class LoginActivity : MvpBaseActivity<ScreenPresenter>(), ScreenView {
    override fun getLayoutResId(): Int {
        return R.layout.activity_login_new
    }

    override fun handleIntent(savedInstanceSate: Bundle?, intent: Intent) {}

    @OnClick
    fun onLoginBtnClicked() {
        NavigationUtils.getInstance().startActivitySlideRight(activityContext, GetOtpActivity::class.java)
        // Finishing removes this screen, so it is not left beneath the OTP request screen.
        finish()
    }
}
