/*
 * Shows a transaction report by embedding a Flutter fragment in a child container. Two seconds
 * after the view is built, it sends the selected report's customer, type, date range, invoice
 * number, cards, base URL and token to Flutter over a method channel. These values are read from
 * core.selectedReportModel once, while the view is created, so later changes reach Flutter only
 * when the view is rebuilt. On each resume a new ReportTransactionPresenter is made with this
 * fragment as both delegates. updateReport pushes the model's transaction report into the adapter
 * on the UI thread, and the presenter calls it again after loading more.
 */
package com.obravio.velocity.views.fragments.reports.transactions

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.helperclasses.TimeAndDateHelper
import com.obravio.velocity.views.baseFragments.BaseFragment

import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodChannel

class ReportTransactionFragment: BaseFragment(), ReportTransactionInterface {

    var adapter: ReportTransactionAdapter? = null
    lateinit var recycler: RecyclerView
    lateinit var date: TextView
    var presenter: ReportTransactionPresenter? = null
    val CONTAINER_ID = 4323213


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val fm = childFragmentManager

        val view = inflater.inflate(R.layout.fragment_flutter, container, false)

        // The child manager keeps the Flutter fragment when the view is recreated, so it is reused
        val mFlutterFragment = fm.findFragmentByTag("TAG_FC") as FlutterFragment? ?: FlutterFragment
            .withNewEngine()
            .build<FlutterFragment>()


        // Attach Flutter once
        if (!mFlutterFragment.isAdded) fm.beginTransaction().add(R.id.flutter_container, mFlutterFragment, "TAG_FC").commit()

        // Turns the selected type's value into the integer sent to Flutter; for example "vehicles"
        // becomes 3.
        val map = mapOf("invoices" to 4,
            "indiv_cards" to 2,
            "all_cards" to 1,
            "vehicles" to 3)

        val reportArguments: MutableMap<String, Any?> = mutableMapOf()
        reportArguments["customer"] = core.fetchCustomerID()
        // The type value must be one of the four keys above; any other gives null, the cast throws
        // and view creation fails.
        reportArguments["type"] = map[core.selectedReportModel.type.value] as Int
        // Both ends of the range are formatted with the dd-MM-yyyy pattern.
        reportArguments["date_start"] = TimeAndDateHelper.getAPIDate(core.selectedReportModel.range.start.date, "dd-MM-yyyy", false)
        reportArguments["date_end"] = TimeAndDateHelper.getAPIDate(core.selectedReportModel.range.end.date, "dd-MM-yyyy", false)
        reportArguments["invoice_no"] = core.selectedReportModel.invoiceNumber
        reportArguments["date_preset"] = ""
        // A comma-separated string such as "12,34" becomes the list ["12", "34"].
        reportArguments["cards"] = core.selectedReportModel.cards.split(",")
        reportArguments["url"] = URLConstructor.constructor.baseUrl()
        // replace removes every occurrence of "Token ", so only the bare value is sent.
        reportArguments["token"] = URLConstructor.constructor.userToken.replace("Token ", "")

        // Send the report arguments to Flutter after a delay
        Handler(Looper.getMainLooper()).postDelayed( {
            // activity is null once the fragment is detached; the block is then skipped and
            // nothing is sent.
            activity?.runOnUiThread {
                // Skipped when the engine is gone by then (the user has left the screen).
                val binaryMessenger = mFlutterFragment.flutterEngine?.dartExecutor?.binaryMessenger ?: return@runOnUiThread
                MethodChannel(
                    binaryMessenger,
                    "radius.solutions.telematics/transactions"
                ).invokeMethod(
                    "channel",
                    reportArguments
                )
            }
        }, 2000)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Replaces any presenter made by newInstance, so each resume starts with a presenter bound
        // to this instance.
        presenter = ReportTransactionPresenter(this, this)
        updateReport()
    }

    override fun updateReport() {
        mActivity?.runOnUiThread {
            adapter?.update(core.selectedReportModel.report.fetchTransactionReport())
        }
    }

    companion object {

        /**
         * Stores the Fragments value both as fragmentID and as its ordinal under "index" in the
         * arguments.
         */
        fun newInstance(index: Fragments): ReportTransactionFragment {
            val fragment = ReportTransactionFragment()
            val args = Bundle()
            fragment.fragmentID = index
            args.putInt("index", index.ordinal)
            fragment.arguments = args

            fragment.presenter = ReportTransactionPresenter(fragment, fragment)

            return fragment
        }
    }

}
