/*
 * Describes a callable by name, parameters, return and type parameters, visibility and modifiers,
 * invoked positionally through call or with an argument map through callBy.
 */
package reflect

interface KCallable<out R> : KAnnotatedElement {
    val name: String
    val parameters: List<Any>
    val returnType: KType
    val typeParameters: List<Any>
    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any>): R
    val visibility: KVisibility?
    val isFinal: Boolean
    val isOpen: Boolean
    val isAbstract: Boolean
    val isSuspend: Boolean
}
