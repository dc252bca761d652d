/*
 * Registers the app-wide Glide configuration. It keeps the builder's defaults and lowers Glide's
 * own logging so only error-level messages are written.
 */
package com.pelratro.app.companion.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CompanionGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setLogLevel(Log.ERROR)
    }
}
