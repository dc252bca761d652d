/*
 * Anything that exposes its annotations as a list of Java annotation objects.
 */
package reflect

import java.lang.annotation.Annotation

interface KAnnotatedElement {
    val annotations: List<Annotation>
}
