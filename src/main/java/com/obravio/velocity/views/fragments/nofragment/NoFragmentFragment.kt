/*
 * Shows a static layout with no behaviour of its own.
 */
package com.obravio.velocity.views.fragments.nofragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment

class NoFragmentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_no_fragment, container, false)
    }

    companion object {

        /**
         * Tags the fragment with its Fragments value twice: directly in fragmentID, and as the
         * enum's ordinal under the "index" argument, so the value is also stored in the fragment's
         * arguments.
         */
        fun newInstance(index: Fragments): NoFragmentFragment {
            val fragment = NoFragmentFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
