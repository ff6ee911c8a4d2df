package gb

import androidx.fragment.app.Fragment

/** Injects a fragment through the injector of its activity, or else of its application. */
object a_2 {
    @JvmStatic
    fun b(fragment: Fragment) {
        val owner = fragment.activity as? b_2 ?: fragment.requireActivity().application as b_2
        owner.J().inject(fragment)
    }
}
