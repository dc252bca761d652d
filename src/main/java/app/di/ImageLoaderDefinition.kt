/*
 * Supplies a Glide RequestManager obtained with Glide.with on the Android context registered with
 * Koin, rather than on an activity or fragment.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal object ImageLoaderDefinition : Function2<Scope, ParametersHolder, RequestManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestManager {
        // context taken from the scope
        return Glide.with(scope.androidContext())
    }
}
