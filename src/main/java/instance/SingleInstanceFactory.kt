/*
 * Instance factory that creates its object on the first get and then returns that cached object; a
 * null result from create raises an error. close hands the cached instance, possibly null if never
 * created, to onClose and clears it, so the next get builds a new one.
 */
package instance

import koin.definition.BeanDefinition

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {

    private var instance: T? = null

    override fun get(context: InstanceContext): T {
        if (instance == null) {
            instance = create(context)
        }
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun close() {
        beanDefinition.onClose?.invoke(instance)
        instance = null
    }

    override fun release(context: InstanceContext) {
        // no op
    }
}
