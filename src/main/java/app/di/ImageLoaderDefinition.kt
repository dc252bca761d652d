package app.di

import ch.b
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import df.p_2

internal object ImageLoaderDefinition : p_2<qh.a, nh.a, RequestManager> {
    /**
     * Glide.with binds the returned RequestManager to the lifecycle of the given context.
     */
    override fun invoke(scope: qh.a, parameters: nh.a): RequestManager {
        // context taken from the scope
        return Glide.with(b.a(scope))
    }
}
