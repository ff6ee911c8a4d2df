/*
 * Hosts the main screen as one fragment container that a bottom navigation bar switches between
 * sections. currentTab holds the tag of the section on screen. The navigation listener, back
 * handling and onPageSelected all read it, and they change it through switchFragment. handleIntent
 * also fetches the messaging token when notifications are enabled; the token is registered with
 * the presenter and stored. On each resume the stored profile is checked, and the user is sent to
 * gender selection if no gender is saved.
 */
package com.minotix.citizen.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks.PageSelectionListener
import app.complaints.ComplaintsFragment
import app.devicetoken.DeviceTokenPresenter
import app.devicetoken.DeviceTokenView
import app.prefs.PrefKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.fragments.dncc.DnccFragment
import com.minotix.citizen.ui.fragments.home.HomeFragment
import com.minotix.citizen.ui.fragments.others.OthersFragment
import com.minotix.citizen.ui.user.SelectGenderActivity
import db.ComplainType
import notifications.NavigationUtils
import notifications.PermissionChecker
import ui.ViewIds

class HomeActivity : MvpBaseActivity<DeviceTokenPresenter>(), DeviceTokenView,PageSelectionListener {
    lateinit var permissionChecker: PermissionChecker
    /**
     * Starts as HOME to match the fragment that handleIntent adds. It is compared against PrefKey
     * names so that reselecting the current section is skipped.
     */
    var currentTab = PrefKey.HOME.name
    lateinit var mFragmentManager: FragmentManager
    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {

        mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_frame,HomeFragment.newInstance())
        transaction.commit()
        findViewById<BottomNavigationView>(ViewIds.bottom_navigation).setOnNavigationItemSelectedListener(navListener)
        // Notifications count as enabled when this preference was never written, since the default
        // passed is true.
        if (preferenceManager.getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true)) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceToken ->
                handleDeviceToken(deviceToken)
            }
        }

    }

    /**
     * Each item replaces the container only when its section differs from currentTab, so tapping
     * the active item does not recreate its fragment. Returning true lets the bar mark the tapped
     * item as selected in every case, including an unmatched id.
     */
    private val navListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.bottom_nav_complain -> if (currentTab != PrefKey.COMPLAIN.name)  {
                        switchFragment(ComplaintsFragment.newInstance(), PrefKey.COMPLAIN.name)
                    }
                R.id.bottom_nav_dncc -> if (currentTab != PrefKey.DNCC.name)  {
                    switchFragment(DnccFragment.create(), PrefKey.DNCC.name)
                }
                R.id.bottom_nav_home -> if (currentTab != PrefKey.HOME.name)  {
                    switchFragment(HomeFragment.newInstance(), PrefKey.HOME.name)
                }
                R.id.bottom_nav_others -> if (currentTab != PrefKey.OTHERS.name)  {
                    switchFragment(OthersFragment.create(), PrefKey.OTHERS.name)
                }
            }
            true
        }

    private fun handleDeviceToken(deviceToken: String) {
        Log.e("DEVICE TOKEN: ", deviceToken)
        presenter.registerDeviceToken(deviceToken)
        preferenceManager.putString(PrefKey.DEVICE_TOKEN.name, deviceToken)
    }

    /**
     * currentTab is set before the replace so that later taps and back presses see the new
     * section. replace drops the fragment already in the container, and nothing is added to the
     * back stack.
     */
    private fun switchFragment(fragment: Fragment, tag: String) {
        currentTab = tag
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_frame, fragment)
            .commit()
    }

    /**
     * Back from any other section selects the home item, which runs navListener and swaps in a
     * fresh home fragment. Only from home does the activity take the default back action.
     */
    override fun onBackPressed() {
        if (currentTab == PrefKey.HOME.name) {
            super.onBackPressed()
        } else {
            findViewById<BottomNavigationView>(ViewIds.bottom_navigation).selectedItemId = R.id.bottom_nav_home
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
       // A stored profile map is assumed; if none is stored, the !! throws. A missing GENDER entry
       // is treated the same as an empty one.
       val userdata=preferenceManager.getStringHashMap(PrefKey.PROFILE.name)!!
      val userGender=userdata[PrefKey.UserField.GENDER.name]?:""
       if(userGender.isEmpty())
       {
           NavigationUtils.getInstance().startActivitySlideRight(activityContext, SelectGenderActivity::class.java)
           // finish removes this activity, so backing out of gender selection does not return to
           // it.
           finish()

       }


    }

   /**
    * Opens the complaints section filtered by page: 0 gives ALL, 1 SOLVED, 2 UNSOLVED, and any
    * other position passes an empty bundle. The replace runs even when complaints is already
    * shown. Checking the menu item only moves the bar's highlight and does not go through
    * navListener.
    */
   override fun onPageSelected(position:Int) {

        val complaintsFragment=ComplaintsFragment.newInstance()
       val bundle=Bundle()
       when(position){
           0->{
               bundle.putSerializable(PrefKey.COMPLAINT_TYPE.name,ComplainType.ALL)
           }
           1->{
               bundle.putSerializable(PrefKey.COMPLAINT_TYPE.name,ComplainType.SOLVED)
           }
           2->{
               bundle.putSerializable(PrefKey.COMPLAINT_TYPE.name,ComplainType.UNSOLVED)
           }


       }
        complaintsFragment.arguments = bundle
       switchFragment(complaintsFragment,PrefKey.COMPLAIN.name)
       val bottomNavigationView=findViewById<BottomNavigationView>(ViewIds.bottom_navigation)
       bottomNavigationView.menu.findItem(R.id.bottom_nav_complain).isChecked=true
    }
}
