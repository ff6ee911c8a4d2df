/*
 * Serves fragments to a pager in the order addFragment appended them. getCount and getItem read
 * the same public list, so fragments must be added before the pager queries it, and getItem throws
 * for a position outside the list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

public class FragmentListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    public val fragments: ArrayList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

}
