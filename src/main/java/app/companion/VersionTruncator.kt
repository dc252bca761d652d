/*
 * Cuts a dotted version string down to its first one, two or three parts, padding missing parts
 * with zeros first; NO_LEVELS returns the input untouched.
 */
package app.companion

object VersionTruncator {
    val instance: VersionTruncator
        get() = this

    enum class VersionLevel(
            val inVersionPart: Int
    ) {
        UP_TO_MAJOR(0),
        UP_TO_MINOR(1),
        UP_TO_PATCH(2),
        NO_LEVELS(-1)
    }

    private fun getVersionPart(version: String, part: Int): String {
        // An empty version counts as "1", so UP_TO_MINOR on "" gives "1.0".
        return padVersion(if (version.isEmpty().not()) version else "1").split(".")[part]
    }

    private fun padVersion(version: String): String {
        var currentVersion = version
        when (currentVersion.split(".").size) {
            1 -> currentVersion += ".0.0"
            2 -> currentVersion += ".0"
        }
        return currentVersion
    }

    fun truncateVersion(version: String, upToLevel: VersionLevel): String {
        return when (upToLevel) {
            VersionLevel.UP_TO_MAJOR -> {
                getVersionPart(version, upToLevel.inVersionPart)
            }
            VersionLevel.UP_TO_MINOR -> {
                getVersionPart(version, VersionLevel.UP_TO_MAJOR.inVersionPart) + "." + getVersionPart(version, VersionLevel.UP_TO_MINOR.inVersionPart)
            }
            VersionLevel.UP_TO_PATCH -> {
                getVersionPart(version, VersionLevel.UP_TO_MAJOR.inVersionPart) + "." + getVersionPart(version, VersionLevel.UP_TO_MINOR.inVersionPart) + "." + getVersionPart(version, VersionLevel.UP_TO_PATCH.inVersionPart)
            }
            else -> {
                // Reached only by NO_LEVELS, so its -1 index is never used to pick a part.
                version
            }
        }
    }

    fun getTruncatedAppVersion(upToLevel: VersionLevel = VersionLevel.NO_LEVELS): String {
        // The fixed version string comes back whole by default, since NO_LEVELS skips truncation.
        return truncateVersion("3.44.1", upToLevel)
    }
}
