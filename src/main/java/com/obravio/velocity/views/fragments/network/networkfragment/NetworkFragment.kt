/*
 * Shows the network screen and, when its badge image is tapped, asks NetworkPresenter to build a
 * view intent. The intent comes back through openEroutePage and is started from the host activity.
 * The fragment serves as both the presenter's view delegate and its activity delegate. A presenter
 * is made in newInstance and replaced by a fresh one on every onResume.
 */
package com.obravio.velocity.views.fragments.network.networkfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment

class NetworkFragment: BaseFragment(), NetworkInterface {


    var presenter: NetworkPresenter?=null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_network, container, false)
        view.findViewById<ImageView>(R.id.clickbadge).setOnClickListener {
            // Taps are ignored while presenter is null.
            presenter?.openEroutePage()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter = NetworkPresenter(this, this)
    }


    override fun openEroutePage(intent: Intent){
        // If mActivity is null the intent is silently dropped.
        mActivity?.startActivity(intent)
    }




    companion object {

        fun newInstance(index: Fragments): NetworkFragment {
            val fragment = NetworkFragment()
            val bundle = Bundle()
            fragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            fragment.setArguments(bundle)
            fragment.presenter = NetworkPresenter(fragment, fragment)
            return fragment
        }
    }

}
