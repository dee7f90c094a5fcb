/*
 * A form screen for a Velos request, with a name field, a phone field and three time checkboxes.
 * Each click is passed to VelosPresenter. The presenter holds the chosen slot and calls back
 * arrangeTimeSlots to tick one box, or calls showVelosAlert to show a message. The presenter is
 * built in newInstance and reused on resume.
 */
package com.obravio.velocity.views.fragments.velos.velosfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseFragment

class VelosFragment: BaseFragment(), VelosInterface {

    var presenter: VelosPresenter? = null

    /**
     * These are set in onCreateView, so arrangeTimeSlots must not run before the view exists, or
     * it throws.
     */
    lateinit var anytimeCheckBox: CheckBox
    lateinit var amCheckBox: CheckBox
    lateinit var pmCheckBox: CheckBox
    lateinit var nameEditText: EditText
    lateinit var phoneEditText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_velos, container, false)

        anytimeCheckBox = view.findViewById(R.id.anytimebox)
        amCheckBox = view.findViewById(R.id.ambox)
        pmCheckBox = view.findViewById(R.id.pmbox)

        nameEditText = view.findViewById(R.id.velos_name)
        phoneEditText = view.findViewById(R.id.velos_number)

        // The text is read at click time and sent as-is. The presenter does all the checking.
        view.findViewById<TextView>(R.id.velos_submit).setOnClickListener {
            presenter?.submit(nameEditText.text.toString(), phoneEditText.text.toString())
        }
        // A click first toggles the box itself. selectTime then sets it checked again, so clicking
        // an already-ticked box leaves it ticked.
        anytimeCheckBox.setOnClickListener{
            presenter?.selectTime(VelosChosenTime.Anytime)
        }
        amCheckBox.setOnClickListener{
            presenter?.selectTime(VelosChosenTime.Am)
        }
        pmCheckBox.setOnClickListener{
            presenter?.selectTime(VelosChosenTime.Pm)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The presenter is kept, so its selectedTimeSlot still matches the boxes after a resume.
        presenter = presenter ?: VelosPresenter(this, this)
    }

    override fun showVelosAlert(alertText: Int) {
        showAlert(alertText)
    }

    override fun showVelosAlert(alertText: String){
        showAlert(alertText)
    }

    /**
     * Exactly one box ends up checked. For example, Am gives anytime false, am true and pm false.
     */
    override fun arrangeTimeSlots(timeSlot: VelosChosenTime){
        anytimeCheckBox.isChecked = timeSlot == VelosChosenTime.Anytime
        amCheckBox.isChecked = timeSlot == VelosChosenTime.Am
        pmCheckBox.isChecked = timeSlot == VelosChosenTime.Pm
    }


    companion object {
        fun newInstance(index: Fragments): VelosFragment {
            val frag = VelosFragment()
            val args = Bundle()
            frag.fragmentID = index
            // The ordinal of the Fragments value is stored under "index".
            args.putInt("index", index.ordinal)
            frag.arguments = args
            // The fragment acts as both the view delegate and the activity delegate.
            frag.presenter = VelosPresenter(frag, frag)
            return frag
        }
    }
}
