/*
 * Shows the selected store's name and opens the store selector when tapped. The name comes from
 * SelectedStoreData and is observed only while the view is attached to a window; an empty name
 * triggers a request for a fresh one. A tap first runs onClick, then builds an intent carrying the
 * configured feature as a string extra. It starts that intent through the result launcher if one
 * is set, otherwise hands it to onStartSelector.
 */
package com.pelratro.app.companion.ui.velvilio

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import de.metro.alex.customer.priterix.makro.R.styleable
import app.ui.binding.VelviLioComponentBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.setTintColor
import org.koin.core.component.KoinComponent
import app.velvilio.SelectedStoreData

/**
 * Custom view which displays name of the currently selected store.
 * Redirects to VelviLioActivity when tapped.
 */
@Suppress("unused")
class VelviLioComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Called when the user taps on the view, before the [VelviLioActivity] is
     * launched.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var onClick: (() -> Unit)? = null

    /**
     * Called if ActivityResultLauncher is not set
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var onStartSelector: ((intent: Intent) -> Unit)? = null

    /**
     * Shared backing field for both setActivityResultLauncherFromFragment and the
     * activityResultLauncher property, so whichever wrote last is used.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    fun setActivityResultLauncherFromFragment(activityResultLauncher: ActivityResultLauncher<Intent>?) {
        launcher = activityResultLauncher
    }

    var activityResultLauncher: ActivityResultLauncher<Intent>?
        get() = launcher
        set(value) {
            launcher = value
        }

    private val viewBinding: VelviLioComponentBinding =
        VelviLioComponentBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Read from the XML feature attribute and stays FEATURE_SEARCH when the attribute is absent.
     */
    private var feature: Int = FEATURE_SEARCH

    init {
        addView(viewBinding.root)

        setOnClickListener {
            onClick?.invoke()
            launchSelector()
        }

        context.theme.obtainStyledAttributes(
            attrs,
            styleable.VelviLioComponent,
            0, 0
        ).apply {
            try {
                // Index 0 of the VelviLioComponent styleable.
                feature = getInt(0, FEATURE_SEARCH)
            } finally {
                recycle()
            }
        }

        applyTheme()
    }

    /**
     * Initialized after the init block, because Kotlin runs initializers in declaration order, so
     * init must not reference it. An empty name asks SelectedStoreData for an update, yet the
     * empty text is still shown until a new name arrives.
     */
    private val observer: Observer<String> = Observer { name ->
        if (name.isEmpty()) {
            clearStore()
        }

        viewBinding.velviLioTextView.text = name
    }

    private fun applyTheme() {
        setBackgroundResource(R.color.brand1_light1)
        viewBinding.velviLioImageView.setTintColor(R.color.primary5)
        viewBinding.velviLioTextView.setTextColor(ContextCompat.getColor(context, R.color.primary5))
        viewBinding.velviLioLayout.setBackgroundResource(R.drawable.transparent_rectangle_white_ripple)
    }

    private fun launchSelector() {
        // Any feature value outside the four constants maps to an empty extra, e.g. an attribute
        // value of 7 sends "". If neither launcher nor onStartSelector is set, the tap starts
        // nothing.
        Intent(context, VelviLioActivity::class.java).also { intent ->
            intent.putExtra(
                "feature",
                when (feature) {
                    FEATURE_SEARCH -> "search"
                    FEATURE_PROMOTIONS -> "promotions"
                    FEATURE_SHOPPING_LIST -> "shopping-list"
                    FEATURE_ORDER_LISTS -> "order-lists"
                    else -> ""
                }
            )
        }.also {
            val launcher = this.launcher
            if (launcher != null) {
                launcher.launch(it)
            } else {
                onStartSelector?.invoke(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever keeps the observer registered regardless of lifecycle. It must be paired
        // with the removal in onDetachedFromWindow, or the source keeps holding and updating a
        // detached view.
        SelectedStoreData.getSelectedStoreName().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        SelectedStoreData.getSelectedStoreName().removeObserver(observer)

        super.onDetachedFromWindow()
    }

    fun setScrollable(scroll: Boolean) {
        val params = layoutParams
        if (params is AppBarLayout.LayoutParams) {
            params.scrollFlags = if (scroll) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                0
            }
        }

        // Reassigned even when unchanged, so the view requests a new layout and AppBarLayout picks
        // up the new flags. Params of any other type are set back as they were.
        layoutParams = params
    }

    fun clearStore() {
        SelectedStoreData.requestSelectedStoreNameUpdate()
    }

    companion object {
        // Values of the feature attribute, passed to the selector as the "feature" extra
        private const val FEATURE_SEARCH = 0
        private const val FEATURE_PROMOTIONS = 1
        private const val FEATURE_SHOPPING_LIST = 2
        private const val FEATURE_ORDER_LISTS = 3
    }
}
