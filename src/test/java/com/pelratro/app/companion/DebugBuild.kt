package com.pelratro.app.companion

import app.companion.AppBuildConfig

/**
 * The app as its debug build type: AppBuildConfig parses a fixed build-type name once into a lazy
 * value; [on] puts DEBUG in that value's place and [off] puts back RELEASE, the name the code holds.
 */
object DebugBuild {

    private fun set(type: AppBuildConfig.BuildType) {
        AppBuildConfig.buildType
        val lazy = AppBuildConfig::class.java.getDeclaredField("buildTypeLazy").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, type)
    }

    fun on() = set(AppBuildConfig.BuildType.DEBUG)

    fun off() = set(AppBuildConfig.BuildType.RELEASE)
}
