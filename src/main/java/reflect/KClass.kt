/*
 * Class descriptor combining declaration container and annotations, exposing a name and
 * redeclaring hashCode.
 */
package reflect

interface KClass<T : Any> : KDeclarationContainer, KAnnotatedElement
{
    val name: String

    override fun hashCode(): Int
}
