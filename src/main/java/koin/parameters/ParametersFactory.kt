/*
 * Builds InjectionParameters from up to five values. More than five throws IllegalStateException,
 * and no arguments gives empty parameters.
 */
@file:JvmName("ParametersFactory")

package koin.parameters

fun emptyParameters(): InjectionParameters {
    return InjectionParameters()
}

inline fun parametersOf(vararg parameters: Any?): InjectionParameters {
    if (parameters.size > 5) {
        error("Can't build DefinitionParameters for more than 5 arguments")
    }

    return InjectionParameters(*parameters)
}
