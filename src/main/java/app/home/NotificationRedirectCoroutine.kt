/*
 * When invoked, turns a parsed deep link into a view model event. Kickback links navigate to the
 * kickback graph, and message links publish their message. Any other link is forwarded unchanged
 * as a redirect event.
 */
package app.home

import app.analytics.Screen
import app.directions.HomeFragmentDirections
import app.extensions.Event
import deeplink.DeepLinkParser.Link

internal class NotificationRedirectCoroutine(
    private val action: Link,
    private val viewModel: HomeFragmentViewModel
) {
    /**
     * The kickback graph opens only when kickback is visible and its data is cached; otherwise
     * nothing is emitted and the link is not redirected.
     */
    private suspend fun Link.mayRedirectToKickbackGraph() =
        if (viewModel.userTypeMatcher.isKickbackVisible() &&
            viewModel.kickbackManager.isKickbackDataCached()
        ) {
            viewModel.loadingState.value = Event(HomeFragmentDirections.toKickbackGraph(Screen.HOME.rawValue))
        } else
            Unit

    suspend operator fun invoke() =
        when (action) {
            is Link.Kickback -> action.mayRedirectToKickbackGraph()
            is Link.Message -> action.message?.let {
                viewModel.messageEvent.value = Event(it)
            } ?: Unit
            else -> {
                viewModel.redirectEvent.value = Event(action)
            }
        }
}
