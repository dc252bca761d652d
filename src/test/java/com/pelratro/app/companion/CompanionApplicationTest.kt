/*
 * Checks the app's Koin setup as the Robolectric Application starts it. The first test checks that
 * the application instance itself is registered. The second test tries to build every distinct
 * definition in the global registry. For types that need constructor parameters it takes them from
 * a table keyed by the primary type's simple name. It collects one message per failure instead of
 * stopping at the first, so a single run reports every definition that cannot be resolved.
 */
package com.pelratro.app.companion

import app.di.appModules
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import koin.global.GlobalKoinHolder
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment

class CompanionApplicationTest : BackendRobolectricTest() {

    /** The API clients the definitions build take their URLs from the stand-in, as in the start. */

    /** Parameters the screens pass to the definitions that take some, by built class name. */
    private val parameters: Map<String, ParametersHolder> = mapOf(
        "CountrySelectionViewModel2" to parametersOf("DE"),
        "CountrySelectionViewModel" to parametersOf("MainActivity"),
        "AvailabilityAlertViewModel" to parametersOf(Feature.Invoices),
        "PendingOrNoBusinessViewModel" to parametersOf(Feature.Search),
        "FendeMexErrorDialogViewModel" to parametersOf(Feature.Search),
        "AddToBasketViewModel" to parametersOf(Feature.Search, "Search", "search"),
        "AddToShoppingListViewModel" to parametersOf(Feature.Search, "Search"),
        "SearchViewModel" to parametersOf(Feature.Search, "Search"),
        "LoginViewModel" to parametersOf("MainActivity"),
        "DallaBexIntroductionViewModel" to parametersOf("MainActivity"),
        "AddNamesViewModel" to parametersOf("MainActivity"),
        "OrderListDetailsViewModel" to parametersOf("1"),
        "VelviLioViewModel" to parametersOf(false, intArrayOf(), "MainActivity"),
        "ConsentTrackingViewModel" to parametersOf(false),
        "RenmeBexPageViewModel" to parametersOf(1),
        "RenmeBexProductsViewModel" to parametersOf(longArrayOf(1L)),
        "ProductViewModel" to parametersOf(ProductArgs(feature = Feature.Search, id = "BTY-X100001", productName = "Vollmilch")),
    )

    @Test
    fun startsKoinWithTheApplicationContext() {
        val koin = GlobalKoinHolder.get().koin
        // assertSame rather than assertEquals: Koin must hold the very Application instance that
        // Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), koin.get<android.app.Application>())
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun resolvesEveryDefinitionOfItsModules() {
        val koin = GlobalKoinHolder.get().koin
        // Every definition the modules loaded, plus the application context Koin was given.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // A plain check that the registry is filled: the number of distinct definitions must
        // exceed the number of modules.
        assertTrue(definitions.size > appModules.size)
        val failures = definitions.mapNotNull { definition ->
            val params = parameters[definition.primaryType.simpleName] ?: parametersOf()
            // Catches Throwable so that errors during construction, such as linkage errors, are
            // listed too. The message keeps only the innermost cause, reached by following cause
            // links to the end.
            try {
                // Passing the definition's own qualifier targets that exact definition even when
                // several share one primary type.
                assertNotNull(koin.get<Any>(definition.primaryType, definition.qualifier) { params })
                null
            } catch (e: Throwable) {
                "$definition: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // The collected failures, one per line, become the assertion message.
        assertTrue("cannot resolve:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
