/*
 * Hosts a fragment flow that starts with VelraLixOnboardingFragment. Fragments move it forward
 * through showCalnoNex, showCheckoutSuccess or clearBackStack, and each of these calls
 * onBeforeNavigate before changing screens. The two show methods push their screens onto the back
 * stack under their tags, so the action bar's up button and the back key pop them one at a time.
 * Back is offered to the visible BaseFragment before the default handling.
 */
package com.pelratro.app.companion.ui.mshopclickandcollect

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.calnonex.VelraLixOnboardingFragment
import app.calnonex.CalnoNexCheckoutSuccessFragment
import app.calnonex.CalnoNexFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class VelraLixActivity : BaseActivity() {

    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onBackPressed() {
        // onBackPressedHandled is called only when the visible fragment is a BaseFragment whose
        // isBackHandled returns false. When it returns true, or no BaseFragment is visible,
        // nothing is called, and super.onBackPressed follows either way.
        supportFragmentManager.fragments.firstOrNull { it.isVisible }.let {(it as? BaseFragment)?.isBackHandled()?.not()?.let { isSet ->
            if(isSet) { (it as? BaseFragment)?.onBackPressedHandled() } }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(com.qualtrics.R.id.container, VelraLixOnboardingFragment.create()).commit()
        }

        // Runs on every onCreate, unlike the fragment transaction above, so the up arrow and the
        // brand1 bar colour are set again after recreation.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@VelraLixActivity, R.color.brand1)))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Up pops one screen while the stack has entries. For example, after showCalnoNex the
            // count is 1, so up returns to onboarding. With an empty stack the event goes to the
            // default handling.
            android.R.id.home -> if (supportFragmentManager.backStackEntryCount >= 1)
                supportFragmentManager.popBackStack()
            else
                return super.onOptionsItemSelected(item)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The transaction is recorded under the same name as the fragment tag, so back or up restores
     * the screen that was replaced.
     */
    fun showCheckoutSuccess() {
        onBeforeNavigate()
        supportFragmentManager.beginTransaction()
            .replace(
                com.qualtrics.R.id.container,
                CalnoNexCheckoutSuccessFragment.create(),
                "CheckoutSuccessfullyFragment"
            )
            .addToBackStack("CheckoutSuccessfullyFragment")
            .commit()
    }

    fun showCalnoNex() {
        onBeforeNavigate()
        supportFragmentManager.beginTransaction()
            .replace(
                com.qualtrics.R.id.container,
                CalnoNexFragment(),
                "CalnoNexFragment"
            )
            .addToBackStack("CalnoNexFragment")
            .commit()
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued rather than
     * immediate, and it leaves whatever was added without the back stack, such as the onboarding
     * screen from onCreate.
     */
    fun clearBackStack() {
        onBeforeNavigate()
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
