/*
 * Drives the login screen. It wires the username and password fields, their clear icons and the
 * login button, and hands the typed values to a LoginPresenter. The presenter reports back through
 * LoginInterface to change the button text, show errors, fill saved credentials and finish login.
 * onResume builds a fresh presenter each time and asks it to fill stored credentials. A successful
 * login navigates to customer selection, or, for a single customer, sets up the application's
 * Flutter engine and opens the main menu.
 */
package com.obravio.velocity.views.fragments.usermanagement.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obravio.velocity.R
import com.obravio.velocity.application.VelocityApplication
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.constants.SettingsConstants
import com.obravio.velocity.constants.Transitions
import com.obravio.velocity.extensions.setFocusFieldState
import com.obravio.velocity.views.baseFragments.BaseFragment

class LoginFragment : BaseFragment(), LoginInterface {

    private lateinit var userName: EditText
    private lateinit var passWord: EditText
    private lateinit var clearUser: ImageView
    private lateinit var clearPass: ImageView
    private lateinit var loginText: TextView
    private lateinit var loginContainer: LinearLayout
    private lateinit var passwordContainer: LinearLayout

    /**
     * Nullable, so a tap with no presenter does nothing; newInstance sets one and every onResume
     * replaces it.
     */
    var presenter  : LoginPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_login, container, false)

        userName = rootView.findViewById(R.id.login_username)
        passWord = rootView.findViewById(R.id.login_password)

        clearUser  = rootView.findViewById(R.id.username_clear)
        clearPass = rootView.findViewById(R.id.password_clear)

        clearUser.setOnClickListener({clearUsername()})
        clearPass.setOnClickListener({clearPassword()})

        loginText = rootView.findViewById(R.id.login_button)
        loginContainer = rootView.findViewById(R.id.login_field_container)
        passwordContainer = rootView.findViewById(R.id.password_field_container)

        loginText.setOnClickListener {
            // Both fields are passed as raw text, empty strings included; no check is made here
            // before the presenter gets them.
            presenter?.attemptLoginWithUP(userName.text.toString(), passWord.text.toString())
        }

        val GDPRText: TextView = rootView.findViewById(R.id.gdpr_button)
        GDPRText.setOnClickListener {
            navigateTo(Fragments.GDPRFragemnt, Transitions.None)
        }

        val menuButton = rootView.findViewById<ImageView>(R.id.menu_button_login)
        menuButton.setOnClickListener {
            // Index 0 is reset password; choosing cancel (index 1) just dismisses the list, since
            // setItems closes the dialog on any choice.
            var options: Array<String> = arrayOf(getString(R.string.reset_password), getString(
                            R.string.cancel))
            var builder = AlertDialog.Builder(activity)
            builder.setTitle("")
            builder.setItems(options, DialogInterface.OnClickListener { dialogInterface, i ->
                if (i == 0) {
                    var webpage: Uri =
                        Uri.parse(getString(R.string.reset_password_url))
                    var intent =
                        Intent(Intent.ACTION_VIEW, webpage)
                    // Opens the reset-password address from a string resource in whichever app
                    // handles ACTION_VIEW for it.
                    startActivity(intent)
                }
            })
            builder.show()
        }

        // The flag is true when the field gains focus and false when it loses it, so each
        // container mirrors its own field.
        userName.setOnFocusChangeListener { _: View?, b: Boolean -> loginContainer.setFocusFieldState(b) }
        passWord.setOnFocusChangeListener { _: View?, b: Boolean -> passwordContainer.setFocusFieldState(b) }
        userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // when the first character is typed or the last is removed.
                if (s.isNotEmpty()) clearUser.visibility = View.VISIBLE
                else clearUser.visibility = View.INVISIBLE
            }
        })

        passWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) clearPass.visibility = View.VISIBLE
                else clearPass.visibility = View.INVISIBLE
            }
        })

        return rootView
    }

    override fun onResume() {
        super.onResume()
        presenter = LoginPresenter(this, this)
        presenter?.populateUserPass()
        settings.writeBool(SettingsConstants.SettingsKeys.AutoLogin, false)

        mActivity?.onInitialScreenResume()
    }

    private fun clearUsername(){
        clearUser.visibility = View.INVISIBLE
        userName.setText("")
    }

    private fun clearPassword(){
        clearPass.visibility = View.INVISIBLE
        passWord.setText("")
    }
    //rebind the login text to indicate it is authenticating the user.
    override fun setLoginText(isLoggingIn: Boolean) {
        // runOnUiThread lets the presenter call this from any thread; with no host activity the
        // update is skipped.
        val activity = this.mActivity
        activity?.runOnUiThread {
            if (isLoggingIn) {
                loginText.setText(R.string.loggingin)
                // Disabling the button while logging in stops repeated taps from starting a second
                // attempt.
                loginText.isEnabled = false
            }
            else{
                loginText.setText(R.string.login)
                loginText.isEnabled = true
            }
        }
    }

    override fun showError(user: Boolean, password: Boolean) {
        // The login button is enabled again before the alert appears.
        this.setLoginText(false)

        // Only both flags false gives the unspecified message; user true, password true or both
        // true all give the username error.
        if (!user && !password) {
            showAlert(R.string.unspecifiederror)
        } else {
            showAlert(R.string.username_error)
        }
    }

    override fun forceCloseKeyboard() {
        closeKeyboard()
    }

    override fun completeLogin(isMultiCustomer: Boolean) {
        if (isMultiCustomer){
            navigateTo(Fragments.CustomerSelect, Transitions.None)
        } else {
            val activity = this.getActivity()
            // runOnUiThread runs the block at once on the UI thread and otherwise posts it, so
            // from another thread navigateTo below can run before the engine is set with the
            // stored CustomerID.
            activity?.runOnUiThread{
                (this.activity?.application as VelocityApplication)
                    .setFlutterEngine(
                        settings.readString(
                            SettingsConstants.SettingsKeys.CustomerID
                        )
                    )
            }

            navigateTo(Fragments.MainMenu, Transitions.None)
        }
    }

    override fun populateLoginDetails(user: String, pass: String) {
        // Saved details fill the fields only when both are non-empty; a lone username or password
        // leaves the fields untouched.
        if (user.count() > 0 && pass.count() > 0) {
            userName.setText(user)
            passWord.setText(pass)
        }
    }

    override fun fetchBundleID(): String {
        val activity = this.mActivity

        if (activity != null) {
            // The package name serves as the bundle ID; with no host activity an empty string is
            // returned.
            return activity.packageName
        }

        return ""
    }

    companion object {

        fun newInstance(index: Fragments): LoginFragment {
            val selectedFragment = LoginFragment()

            val bundle = Bundle()
            selectedFragment.fragmentID = index
            bundle.putInt("index", index.ordinal)
            selectedFragment.arguments = bundle

            // A presenter exists from creation, before any onResume replaces it.
            selectedFragment.presenter = LoginPresenter(selectedFragment, selectedFragment)
            return selectedFragment
        }
    }
}
