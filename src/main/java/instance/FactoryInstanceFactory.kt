/*
 * Instance factory that builds a new object on every get, so release keeps nothing to drop and
 * close passes null to the onClose callback.
 */
package instance

import koin.definition.BeanDefinition

class FactoryInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {

    override fun get(context: InstanceContext): T = create(context)

    override fun close() {
        beanDefinition.onClose?.invoke(null)
    }

    override fun release(context: InstanceContext) {
        // no op => new instance at each request
    }
}
