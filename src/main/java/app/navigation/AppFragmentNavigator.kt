package app.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * FragmentNavigator that applies the animations of the given [NavOptions] to every transaction,
 * except when the incoming fragment is an [AllowanceListener].
 */
@Navigator.Name("app_fragment")
class AppFragmentNavigator(
    private val appContext: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(appContext, fragmentManager, containerId) {
  /**
   * A collection of the IDs of every [NavBackStackEntry] saved by the [FragmentManager].
   */
  private val savedIds = mutableSetOf<String>()

  private fun applyAnimations(transaction: FragmentTransaction, options: NavOptions?) {
    // -1 marks an animation as unset; null options leave all four unset.
    val enterAnim: Int = options?.enterAnim ?: -1
    val exitAnim: Int = options?.exitAnim ?: -1
    val popEnterAnim: Int = options?.popEnterAnim ?: -1
    val popExitAnim: Int = options?.popExitAnim ?: -1

    // Custom animations are only set when at least one is given; unset ones become 0, meaning no
    // animation.
    if (enterAnim != -1 ||
        exitAnim != -1 ||
        popEnterAnim != -1 ||
        popExitAnim != -1) {
      transaction.setCustomAnimations(
          if (enterAnim !=
              -1) enterAnim else 0,
          if (exitAnim !=
              -1) exitAnim else 0,
          if (popEnterAnim !=
              -1) popEnterAnim else 0,
          if (popExitAnim !=
              -1) popExitAnim else 0)
    }
  }

  /**
   * Navigate to the given entries, unless the [FragmentManager] has already saved its state.
   *
   * @param entries destinations to navigate to
   * @param navOptions additional options for navigation
   * @param navigatorExtras extras unique to your Navigator.
   */
  override fun navigate(
      entries: List<NavBackStackEntry>,
      navOptions: NavOptions?,
      navigatorExtras: Navigator.Extras?
  ) {
    // Committing a transaction after state is saved throws IllegalStateException, so the whole
    // call is dropped with only a log line.
    if (fragmentManager.isStateSaved) {
      Log.i("FragmentNavigator",
          "Ignoring navigate() call: FragmentManager has already saved its state")
      return
    }
    for (entry in entries) {
      navigate(entry, navOptions, navigatorExtras)
    }
  }

  /**
   * Restore the state of the navigator.
   *
   * @param savedState The savedState Bundle from [onSaveState]
   */
  override fun onRestoreState(savedState: Bundle) {
    // Same key as onSaveState. A missing list keeps the current ids rather than clearing them.
    val savedIds = savedState.getStringArrayList("androidx-nav-fragment:navigator:savedIds")
    if (savedIds != null) {
      this.savedIds.clear()
      this.savedIds.addAll(savedIds)
    }
  }

  /**
   * Save the state of the navigator.
   *
   * @return Saved state for this navigator, or null if there is no state
   */
  override fun onSaveState(): Bundle? {
    return if (savedIds.isEmpty()) {
      null
    } else {
      bundleOf("androidx-nav-fragment:navigator:savedIds" to ArrayList<String>(savedIds))
    }
  }

  /**
   * Pop the back stack up to and including the given entry.
   *
   * @param popUpTo the entry to pop up to
   * @param saveState whether the popped back stack's state should be saved
   */
  override fun popBackStack(popUpTo: NavBackStackEntry, saveState: Boolean) {
    if (fragmentManager.isStateSaved) {
      Log.i("FragmentNavigator",
          "Ignoring popBackStack() call: FragmentManager has already saved its state")
      return
    }
    if (saveState) {
      val entries = state.backStack.value
      // Entries from popUpTo to the top are saved topmost first. The initial destination is only
      // logged, never saved.
      val initialEntry = entries.first()
      // Save the state of all destinations up to and including popUpTo
      // Do not explicitly save the state of the initialEntry destination
      for (entry in entries.subList(entries.indexOf(popUpTo), entries.size).reversed()) {
        if (entry == initialEntry) {
          Log.i("FragmentNavigator", "FragmentManager cannot save the state " +
              "of the initial destination $entry")
        } else {
          fragmentManager.saveBackStack(entry.id)
          savedIds.add(entry.id)
        }
      }
    } else {
      fragmentManager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    // The navigator state is popped only after the FragmentManager work above.
    state.pop(popUpTo, saveState)
  }

  private fun navigate(entry: NavBackStackEntry,
                 navOptions: NavOptions?,
                 navigatorExtras: Navigator.Extras?) {

    val initialNavigation = state.backStack.value.isEmpty()
    // Check for FragmentManager-saved state from popBackStack()
    val restoreState = (navOptions != null && !initialNavigation &&
        navOptions.shouldRestoreState() &&
        savedIds.remove(entry.id))
    if (restoreState) {
      // Navigating up a FragmentManager-saved back stack (from popBackStack())
      fragmentManager.restoreBackStack(entry.id)
      state.push(entry)
      return
    }
    // Build the Fragment
    val destination = entry.destination as FragmentNavigator.Destination
    val args = entry.arguments
    var className = destination.className
    // A leading dot is relative to the app package: ".ui.Home" becomes packageName + ".ui.Home".
    if (className[0] == '.') {
      className = appContext.packageName + className
    }
    val frag = fragmentManager.fragmentFactory.instantiate(appContext.classLoader, className)
    frag.arguments = args
    val ft = fragmentManager.beginTransaction()

    /*
    * If the incoming fragment is an AllowanceListener,
    * no custom animations are applied.
    */
    if (frag is AllowanceListener) {
      // AllowanceListener fragments get no custom animations.
      ft.replace(containerId, frag)
    } else {
      applyAnimations(ft, navOptions)
      ft.replace(containerId, frag)
    }
    ft.setPrimaryNavigationFragment(frag)
    val destId = destination.id

    // Single top applies only when the current top entry already shows the same destination.
    val isSingleTopReplacement =
        (navOptions != null
            && !initialNavigation
            && navOptions.shouldLaunchSingleTop()
            && state.backStack.value.last().destination.id == destId)

    // The first fragment is not added to the FragmentManager back stack, so back cannot pop the
    // container empty.
    val isAdded = when {
      initialNavigation -> {
        true
      }
      isSingleTopReplacement -> {
        // With more than one entry, the transaction named entry.id is popped and re-added under
        // the same name. The entry count does not change, so nothing is pushed.
        if (state.backStack.value.size > 1) {
          fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
          ft.addToBackStack(entry.id)
        }
        false
      }
      else -> {
        ft.addToBackStack(entry.id)
        true
      }
    }
    if (navigatorExtras is FragmentNavigator.Extras) {
      for ((key, value) in navigatorExtras.sharedElements) {
        ft.addSharedElement(key, value)
      }
    }
    // Lets the FragmentManager reorder and merge operations within the transaction, as postponed
    // transitions require.
    ft.setReorderingAllowed(true)
    ft.commit()
    // The commit succeeded, update our view of the world
    if (isAdded) {
      state.push(entry)
    }
  }
}
