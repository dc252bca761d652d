/*
 * Hosts the login screen: on first creation it puts a LoginFragment into the container. When
 * started with a link whose last path segment is forgotPasswordExpired, it also places a
 * ForgotPasswordFragment over it and records that on the back stack, so Back returns to the login
 * fragment.
 */
package com.pelratro.app.companion.ui.login

import android.os.Bundle
import app.base.BaseActivity
import app.login.LoginFragment
import app.login.forgotpassword.ForgotPasswordFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class LoginActivity : BaseActivity() {

    override fun setupViews() {
    }

    private lateinit var fragment : LoginFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // On recreation the fragment manager restores its fragments itself, so a new LoginFragment
        // is made only when there is no saved state.
        if (savedInstanceState == null) {
            fragment = LoginFragment()

            this.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }

        intent?.data?.let { data ->
            intent.data = null

            when (data.lastPathSegment) {
                "forgotPasswordExpired" -> {
                    this.supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container, ForgotPasswordFragment().apply {
                                this.arguments = Bundle().apply {
                                    putString("redirectSegment", data.lastPathSegment)
                                }
                            })
                        .addToBackStack(ForgotPasswordFragment::class.java.simpleName)
                        .commit()
                }

                else -> { }
            }
        }
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
