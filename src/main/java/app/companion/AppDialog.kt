/*
 * Wraps an AlertDialog around an inflated custom layout and exposes chainable setters that fill in
 * its title, icon, body and up to two buttons. Every setter edits the shared binding views or the
 * single dialog built in init, then returns the same AppDialog. The positive handlers record
 * acceptance in one shared flag before dismissing. The dismiss listener later reports that flag,
 * so callers learn whether the positive button closed the dialog.
 */
package app.companion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.binding.CompanionDialogBinding
import app.extensions.setVisible

/**
 * A generic dialog that asks for response Yes/No.
 *
 * Usage:
 * AppDialog(requireActivity())
 *     .setTitleFormatted(R.string.test_title)
 *     .setBodyRes(R.string.test_body)
 *     .setPositiveButtonAction(R.string.ok, {
 *         ...
 *     })
 *     .setNegativeButton(R.string.cancel)
 *     .setCancelable(false)
 *     .setOnDismissListener {accepted ->
 *         ...
 *     }
 *     .show()
 *
 */
class AppDialog(
    private val context: Context
) {

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set to true by each positive handler and never reset, then read by handleDismissListener
     * when the dialog goes away.
     */
    private var accepted: Boolean = false
    /**
     * Declared after inflater because property initializers run top to bottom, and the binding
     * needs the inflater to exist.
     */
    private val binding = CompanionDialogBinding.inflate(inflater)

    private val dialog: AlertDialog

    init {
        builder.setView(binding.root)
        // The dialog is created once, so the later setters change the views and dialog that show()
        // displays rather than rebuilding them.
        dialog = builder.create()
    }

    /**
     * Inside apply, context resolves to the button's own context, since the apply receiver is the
     * nearest scope; let then hands back this AppDialog for chaining.
     */
    fun setPositiveButtonAction(
        textId: Int, callback: () -> Unit = {}, dismissOnPress: Boolean = true
    ): AppDialog = binding.positiveButton.apply {
        setVisible(true)
        text = context.getString(textId)
        setOnClickListener { handlePositiveCallback(dismissOnPress, callback) }
    }.let { this }

    /**
     * Unlike the callback variants, this one always dismisses the dialog, with no dismissOnPress
     * option.
     */
    fun setPositiveButton(
        resourceId: Int, listener: ButtonListener
    ): AppDialog = binding.positiveButton.apply {
        visibility = View.VISIBLE
        text = this@AppDialog.context.getString(resourceId)
        setOnClickListener {
            handlePositiveListenerClick(listener)
        }
    }.let { this }

    fun setPositiveButtonText(
        message: String, callback: () -> Unit = {}, dismissOnPress: Boolean = true
    ): AppDialog = binding.positiveButton.apply {
        setVisible(true)
        text = message
        setOnClickListener {
            handleMessagePositiveClick(
                dismissOnPress,
                callback
            )
        }
    }.let { this }

    /**
     * The colour is resolved through the button's context before the text is set, so the label is
     * drawn in that colour.
     */
    fun setPositiveButtonStyled(
        textId: Int,
        @ColorRes colorId: Int,
        callback: () -> Unit = {},
        dismissOnPress: Boolean = true
    ): AppDialog = binding.positiveButton.apply {
        setVisible(true)
        setTextColor(ContextCompat.getColor(context, colorId))
        text = context.getString(textId)
        setOnClickListener {
            handleColoredPositiveClick(dismissOnPress, callback)
        }
    }.let { this }

    fun setTitleFormatted(
        resourceId: Int, vararg formatArguments: String
    ): AppDialog = binding.dialogTitle
        .apply {
            visibility = View.VISIBLE
            text = this@AppDialog.context.getString(resourceId, *formatArguments)
        }
        .let { this }

    fun setTitle(
        title: String
    ): AppDialog = binding.dialogTitle
        .apply {
            visibility = View.VISIBLE
            text = title
        }
        .let { this }

    /**
     * Only recolours the title and leaves its visibility alone, so it has no visible effect unless
     * a title setter is also called.
     */
    fun setTitleColor(
        @ColorRes colorId: Int
    ): AppDialog = binding.dialogTitle
        .apply {
            setTextColor(ContextCompat.getColor(this@AppDialog.context, colorId))
        }
        .let { this }

    fun setIcon(
        resourceId: Int
    ): AppDialog = binding.dialogIcon
        .apply {
            setImageResource(resourceId)
            visibility = View.VISIBLE
        }
        .let { this }

    fun setBodyRes(
        resourceId: Int
    ): AppDialog = binding.dialogBody
        .apply {
            visibility = View.VISIBLE
            setText(resourceId)
        }
        .let { this }

    fun setBody(
        message: String
    ): AppDialog = binding.dialogBody
        .apply {
            visibility = View.VISIBLE
            text = message
        }
        .let { this }

    fun setBodyColor(
        @ColorRes colorId: Int
    ): AppDialog = binding.dialogBody
        .apply {
            setTextColor(ContextCompat.getColor(this@AppDialog.context, colorId))
        }
        .let { this }

    fun setNegativeButton(
        resourceId: Int
    ): AppDialog = binding.negativeButton
        .apply {
            visibility = View.VISIBLE
            text = this@AppDialog.context.getString(resourceId)
            // Cancelling a dialog also dismisses it, so the dismiss listener still runs and
            // reports accepted unchanged, which is false unless a positive handler already ran.
            setOnClickListener { handleNegativeCancel() }
        }
        .let { this }

    /**
     * The listener is called without closing the dialog, so it must dismiss or cancel through the
     * arguments it receives.
     */
    fun setNegativeButtonWithListener(
        resourceId: Int, listener: ButtonListener
    ): AppDialog = binding.negativeButton
        .apply {
            visibility = View.VISIBLE
            text = this@AppDialog.context.getString(resourceId)
            setOnClickListener { handleListenerClick(listener) }
        }
        .let { this }

    fun setNegativeButtonStyled(
        resourceId: Int,
        @ColorRes colorId: Int,
        listener: ButtonListener
    ): AppDialog = binding.negativeButton
        .apply {
            visibility = View.VISIBLE
            text = this@AppDialog.context.getString(resourceId)
            setTextColor(ContextCompat.getColor(this@AppDialog.context, colorId))
            setOnClickListener { handleListenerClick(listener) }
        }
        .let { this }

    fun setCancelable(
        cancelable: Boolean
    ): AppDialog = dialog
        .apply {
            setCancelable(cancelable)
        }
        .let { this }

    fun setOnDismissListener(
        listener: (Boolean) -> Unit
    ): AppDialog = dialog
        .apply {
            // The listener is wrapped so that it receives the accepted flag as it stands at
            // dismissal.
            setOnDismissListener { handleDismissListener(listener) }
        }
        .let { this }

    fun setOnShowListener(
        listener: () -> Unit
    ): AppDialog = dialog
        .apply {
            setOnShowListener { handleShowListener(listener) }
        }
        .let { this }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun handlePositiveListenerClick(onClick: ButtonListener) {
        this.accepted = true
        // The flag is set before dismiss(), because dismissing fires the dismiss listener, which
        // must already see true. The caller's listener runs after the dialog has closed.
        dismiss()
        onClick.onClick(dialog, this)
    }

    private fun handlePositiveCallback(dismiss: Boolean, onClick: () -> Unit) {
        accepted = true
        // When dismissOnPress is false the flag still becomes true and the dialog stays open.
        if (dismiss) dismiss()
        onClick()
    }

    private fun handleListenerClick(onClick: ButtonListener) {
        onClick.onClick(dialog, this)
    }

    private fun handleNegativeCancel() {
        dialog.cancel()
    }

    private fun handleDismissListener(callback: (Boolean) -> Unit) {
        callback(accepted)
    }

    private fun handleShowListener(callback: () -> Unit) {
        callback()
    }

    private fun handleColoredPositiveClick(dismiss: Boolean, onClick: () -> Unit) {
        accepted = true
        if (dismiss) dismiss()
        onClick()
    }

    private fun handleMessagePositiveClick(dismiss: Boolean, onClick: () -> Unit) {
        accepted = true
        if (dismiss) dismiss()
        onClick()
    }

    /**
     * If this button is present, a button-click on either positive or negative buttons will
     * be routed through this callback.
     */
    fun interface ButtonListener {
        /**
         * Receives both the raw AlertDialog and this wrapper, so a listener can close the dialog
         * either way or reach the other wrapper methods.
         */
        fun onClick(dialog: AlertDialog, appDialog: AppDialog)
    }
}
