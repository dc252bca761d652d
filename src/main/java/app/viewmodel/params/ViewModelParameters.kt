package app.viewmodel.params

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Only clazz and owner are required; qualifier, from and parameters default to null.
 */
class ViewModelParameters<T>(
        val clazz: kf.c_2<T>,
        val owner: LifecycleOwner,
        val qualifier: oh.a? = null,
        val from: (() -> ViewModelStoreOwner)? = null,
        val parameters: (() -> nh.a)? = null)
