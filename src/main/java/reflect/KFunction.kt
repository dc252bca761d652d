/*
 * Callable that is also a Function, adding inline, external, operator and infix flags.
 */
package reflect

interface KFunction<out R> : KCallable<R>, Function<R> {
    val isInline: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
    val isInfix: Boolean
    override val isSuspend: Boolean
}
