/*
 * Gives the app's own names to the view-binding property delegates of
 * com.github.kirich1409:viewbindingpropertydelegate. Every function here forwards to that
 * library's viewBinding. Fragment versions take either a function that builds the binding from the
 * fragment, or a View factory plus a view provider that defaults to requireView. Activity versions
 * default to the root view from findRootView. Many names lead to the same call and behave the
 * same.
 */
package com.pelratro.app.companion.utils.viewbinding

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding

// The app's names for the view-binding property delegates of
// com.github.kirich1409:viewbindingpropertydelegate, which does the work.

typealias ViewBindingProperty<R, T> = by.kirich1409.viewbindingdelegate.ViewBindingProperty<R, T>
/**
 * This alias and LazyViewBinding name the same library type.
 */
typealias LazyViewBindingProperty<R, T> = by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<R, T>
typealias LazyViewBinding<R, T> = by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<R, T>
/**
 * These three aliases all name the library's eager delegate type.
 */
typealias EagerViewBinding<R, T> = by.kirich1409.viewbindingdelegate.EagerViewBindingProperty<R, T>
typealias DirectViewBinding<R, T> = by.kirich1409.viewbindingdelegate.EagerViewBindingProperty<R, T>
typealias FixedViewBindingProperty<R, T> = by.kirich1409.viewbindingdelegate.EagerViewBindingProperty<R, T>

/**
 * Forwards to the library's internal lookup of the activity's root view.
 */
fun findRootView(activity: Activity): View = by.kirich1409.viewbindingdelegate.internal.findRootView(activity)

fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (Fragment) -> T): ViewBindingProperty<Fragment, T> =
    libraryViewBinding(viewBinder)

/**
 * With the default provider, reading the property before the fragment has a view throws
 * IllegalStateException from requireView.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> = libraryViewBinding(vbFactory, viewProvider)

fun <T : ViewBinding> ComponentActivity.viewBinding(viewBinder: (ComponentActivity) -> T): ViewBindingProperty<ComponentActivity, T> =
    libraryViewBinding(viewBinder)

/**
 * By default the binding is built on the activity's root view, found by findRootView.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (ComponentActivity) -> View = ::findRootView
): ViewBindingProperty<ComponentActivity, T> = libraryViewBinding(vbFactory, viewProvider)

/**
 * The JVM name keeps this function from clashing with the extension above, which compiles to the
 * same parameter types.
 */
@JvmName("viewBindingOfFragment")
fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    fragment.libraryViewBinding(viewBinder)

/**
 * The same call as the top-level function, for callers that want it under an object name.
 */
object ViewBindingDelegates2 {
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, viewBinder: (F) -> T): ViewBindingProperty<F, T> =
        fragment.libraryViewBinding(viewBinder)
}

/**
 * viewBindingOf, viewbinding and viewBindingFor each forward to the extension above and return the
 * same delegate.
 */
fun <T : ViewBinding> Fragment.viewBindingOf(viewBinder: (Fragment) -> T) = viewBinding(viewBinder)

fun <T : ViewBinding> Fragment.viewbinding(viewBinder: (Fragment) -> T) = viewBinding(viewBinder)

fun <T : ViewBinding> Fragment.viewBindingFor(viewBinder: (Fragment) -> T) = viewBinding(viewBinder)

fun <T : ViewBinding> Fragment.viewBindingFor(vbFactory: (View) -> T, viewProvider: (Fragment) -> View = Fragment::requireView) =
    viewBinding(vbFactory, viewProvider)

/**
 * The same as viewBindingFor with a factory: both default to requireView.
 */
fun <T : ViewBinding> Fragment.viewBinding2(vbFactory: (View) -> T, viewProvider: (Fragment) -> View = Fragment::requireView) =
    viewBinding(vbFactory, viewProvider)

/**
 * Forwards to the activity viewBinding with a factory, defaulting to the root view.
 */
fun <T : ViewBinding> ComponentActivity.binding(vbFactory: (View) -> T, viewProvider: (ComponentActivity) -> View = ::findRootView) =
    viewBinding(vbFactory, viewProvider)
