/*
 * Bundles a KClass and a LifecycleOwner with an optional Koin qualifier and optional lazy
 * suppliers of a ViewModelStoreOwner and a ParametersHolder; it does no work itself.
 */
package app.viewmodel.params

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelParameters<T : Any>(
        val clazz: KClass<T>,
        val owner: LifecycleOwner,
        val qualifier: Qualifier? = null,
        val from: (() -> ViewModelStoreOwner)? = null,
        val parameters: (() -> ParametersHolder)? = null)
