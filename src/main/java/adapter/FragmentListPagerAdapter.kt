package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.t_2

import java.util.ArrayList

public class FragmentListPagerAdapter(fm: FragmentManager) : t_2(fm) {
    public val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * The page count always equals the fragments list size.
     */
    override fun e(): Int {
        return fragments.size
    }

    /**
     * position must be below fragments.size.
     */
    override fun u(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Appends in order; duplicates are not checked.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

}
