/*
 * Navigation host that shares a NavigationViewModel with its activity. Each time a child fragment
 * attaches, it tells the model whether that fragment implements AllowanceListener. It also
 * registers AppFragmentNavigator on its nav controller, using the host's own id as the fragment
 * container.
 */
package com.pelratro.app.companion.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AllowanceListener
import app.navigation.AppFragmentNavigator
import app.navigation.NavigationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragmentsNavHostFragment : NavHostFragment() {

    // The view model is shared with the hosting activity
    private val viewModelHolder = viewModel<NavigationViewModel>(null, { ViewModelOwner.from(activity as ViewModelStoreOwner) })

    /**
     * Resolved lazily on first read; the activity must be a ViewModelStoreOwner by then, or the
     * cast in the holder throws.
     */
    private val viewModel: NavigationViewModel
        get() = viewModelHolder.value

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        // Destinations attach to the child manager. Each attach overwrites the search-visible
        // flag, so the most recently attached fragment decides it.
        childFragmentManager.addFragmentOnAttachListener(::onChildFragmentAttached)
        navController.navigatorProvider.addNavigator(
            AppFragmentNavigator(
                requireContext(),
                childFragmentManager,
                id,
            ),
        )
    }

    private fun onChildFragmentAttached(manager: FragmentManager, fragment: Fragment) {
        viewModel.updateSearchVisible(fragment is AllowanceListener)
    }
}
