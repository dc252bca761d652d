/*
 * Exposes the build type and flavor as a singleton, with typed checks and their string names. Both
 * values are parsed once, on first access, from fixed strings held in lazy fields, so every
 * accessor here resolves to RELEASE and MAKRO. Parsing lowercases its input and throws on anything
 * outside the enum.
 */
package app.companion

object AppBuildConfig {
    val instance: AppBuildConfig
        get() = this


    enum class BuildType(val value: String) {
        DEBUG("debug"),
        NIGHTLY("nightly"),
        BETA("beta"),
        STAGING("staging"),
        RELEASE("release");

        companion object {
            /**
             * Matches case-insensitively against each constant's value, so "Beta" gives BETA; any
             * other string throws a RuntimeException naming it.
             */
            fun parse(value: String): BuildType {
                return when (value.lowercase()) {
                    DEBUG.value -> DEBUG

                    NIGHTLY.value -> NIGHTLY

                    BETA.value -> BETA

                    STAGING.value -> STAGING

                    RELEASE.value -> RELEASE

                    else -> {
                        throw RuntimeException("Error mapping build type: $value")
                    }
                }
            }
        }
    }

    private enum class Flavor(val value: String) {
        METRO("metro"),
        MAKRO("makro");

        companion object {

            fun parse(value: String): Flavor = when (value.lowercase()) {
                METRO.value -> METRO

                MAKRO.value -> MAKRO

                else -> {
                    throw RuntimeException("Error mapping flavor type: $value")
                }
            }
        }
    }

    /**
     * Nothing is parsed until the first read of a build-type accessor, so a parse error would
     * surface there rather than when the object is created.
     */
    private val buildTypeLazy: Lazy<BuildType> = lazy { BuildType.parse("release") }
    private val flavorLazy: Lazy<Flavor> = lazy { Flavor.parse("makro") }

    private fun resolveBuildType(): BuildType = buildTypeLazy.value

    private fun resolveFlavor(): Flavor = flavorLazy.value

    val buildType: BuildType
        get() = resolveBuildType()

    val buildTypeName: String
        get() = resolveBuildType().value

    fun isMakro(): Boolean = resolveFlavor() == Flavor.MAKRO

    val flavorName: String
        get() = resolveFlavor().value

    val isDebug: Boolean
        get() = resolveBuildType() == BuildType.DEBUG

    val isNightly: Boolean
        get() = resolveBuildType() == BuildType.NIGHTLY

    val isStaging: Boolean
        get() = resolveBuildType() == BuildType.STAGING

    val isRelease: Boolean
        get() = resolveBuildType() == BuildType.RELEASE
}
