/*
 * Checks the DNCC tab of Home and the screens it opens. Each card must start its own screen or a
 * view Intent. The mayor and CEO page shows the profile named by PROFILE_TYPE, and the councillor
 * and department head lists dial the number of the row that was tapped. Lists are measured and
 * laid out before use so their view holders exist, and started Intents are read one at a time with
 * nextScreen.
 */
package dncc

import android.content.Intent
import android.net.Uri
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.minotix.citizen.R
import com.minotix.citizen.ui.DnccFormsActivity
import com.minotix.citizen.ui.councilors.CouncilorsActivity
import com.minotix.citizen.ui.department_heads.DepartmentHeadsActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.mayor_ceo.ProfileDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class DnccTabTest {
    @get:Rule val run = AppRun()

    /**
     * The Intent has no component yet; the caller adds one with setClass.
     */
    private fun bundle(type: String) = Intent().putExtra(PrefKey.DATA_BUNDLE.name, android.os.Bundle().apply { putString(PrefKey.PROFILE_TYPE.name, type) })

    /**
     * Measuring and laying out on each call lets a test read view holders right after the adapter
     * changes.
     */
    private fun list(activity: android.app.Activity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 480, 3000) }

    @Test
    fun theCardsOpenTheirPagesAndScreens() {
        run.signUp()
        val home = run.launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_dncc
        run.settle(300)
        // Reads and ignores whatever switching to the tab started, so the next read belongs to the
        // website tap.
        run.nextScreen()
        run.tap(home, R.id.dncc_website)
        assertEquals(Uri.parse("http://www.dncc.gov.bd"), run.nextScreen()!!.data)
        for ((card, screen) in listOf(R.id.dncc_meyor to ProfileDetailsActivity::class.java, R.id.dncc_forms to DnccFormsActivity::class.java,
                R.id.dncc_councilors to CouncilorsActivity::class.java, R.id.dncc_departmental_heads to DepartmentHeadsActivity::class.java)) {
            run.tap(home, card)
            assertEquals(screen.name, run.nextScreen()!!.component!!.className)
        }
        // With no active network, the facebook card starts nothing.
        shadowOf(home.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        run.tap(home, R.id.dncc_facebook)
        assertEquals(null, run.nextScreen())
    }

    @Test
    fun mayorAndCeoShowTheChosenProfile() {
        run.signUp()
        // The profile text is checked in English.
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val ceo = run.launch(ProfileDetailsActivity::class.java, bundle(PrefKey.CEO.name).setClass(run.app, ProfileDetailsActivity::class.java))
        run.settle { ceo.findViewById<TextView>(R.id.tvProfileName).text.isNotEmpty() }
        assertEquals("The Chief Executive Officer", ceo.findViewById<TextView>(R.id.tvProfileName).text.toString())
        assertEquals("Heads the administration of the city corporation.", ceo.findViewById<TextView>(R.id.tvProfileDetails).text.toString())
    }

    @Test
    fun formsOpenTheirLinks() {
        val forms = run.launch(DnccFormsActivity::class.java)
        run.tap(forms, R.id.tvBirthForm)
        assertEquals(Uri.parse(forms.getString(R.string.birth_form_link)), run.nextScreen()!!.data)
    }

    @Test
    fun councillorsFollowTheChosenZoneAndWardAndTheCallButtonDials() {
        run.signUp()
        val screen = run.launch(CouncilorsActivity::class.java)
        val zone = screen.findViewById<NumberPicker>(R.id.pickerZone)
        val ward = screen.findViewById<NumberPicker>(R.id.pickerWard)
        assertEquals(listOf("অঞ্চল-১", "অঞ্চল-২"), zone.displayedValues.toList())
        // maxValue is 2, so the first zone has three wards, indexed 0 to 2.
        assertEquals(3, ward.maxValue + 1)
        ward.value = 2
        // Setting value from code does not call a NumberPicker's listener, so the test calls the
        // screen's listener itself with the old and new values.
        screen.valueChangeListener.onValueChange(ward, 0, 2)
        run.tap(screen, R.id.btnSearch)
        run.settle { list(screen).adapter!!.itemCount > 0 }
        // Ward index 2 has a single councillor.
        assertEquals(1, list(screen).adapter!!.itemCount)
        run.tap(list(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnCall))
        assertEquals(Uri.parse("tel:01711000003"), run.nextScreen()!!.data)
        ward.value = 0
        screen.valueChangeListener.onValueChange(ward, 2, 0)
        run.tap(screen, R.id.btnSearch)
        // After going back to ward 0, the first row shows another councillor and dials another
        // number.
        run.settle { list(screen).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvCouncilorName)?.text == "Abdul Karim" }
        assertEquals("Abdul Karim", list(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCouncilorName).text)
        run.tap(list(screen).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnCall))
        assertEquals(Uri.parse("tel:01711000001"), run.nextScreen()!!.data)

        zone.value = 1
        screen.valueChangeListener.onValueChange(zone, 0, 1)
        // Choosing zone 1 replaces the ward labels with the wards of that zone.
        assertEquals(listOf("ওয়ার্ড-৪", "ওয়ার্ড-৫"), ward.displayedValues.toList().take(2))
    }

    @Test
    fun departmentHeadsAreListedAndEachDialsItsOwnNumber() {
        run.signUp()
        val screen = run.launch(DepartmentHeadsActivity::class.java)
        // Three department heads are listed.
        assertEquals(3, list(screen).adapter!!.itemCount)
        run.tap(list(screen).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.btnCall))
        assertEquals(Uri.parse("tel:01711000102"), run.nextScreen()!!.data)

        // A row recycled for the head without a phone shows no number and dials no one
        val row = list(screen).findViewHolderForAdapterPosition(0)!!
        // Binds position 2, the head without a phone, into the view holder of position 0, which
        // already shows a number. The unchecked cast lets bindViewHolder accept that holder.
        @Suppress("UNCHECKED_CAST") (list(screen).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 2)
        assertEquals("", row.itemView.findViewById<TextView>(R.id.tvDepartmentHeadsPhoneNumber).text.toString())
        // A tap on this row's call button must start nothing.
        run.tap(row.itemView.findViewById(R.id.btnCall))
        assertEquals(null, run.nextScreen())
    }
}
