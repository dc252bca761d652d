// Stand-in for the input-mask library's installer (not served by any registry here): puts a
// MaskTextWatcher on the field and returns the field.
package masking

import android.widget.EditText
import mask.MaskTextWatcher

object MaskInstaller {
    fun install(
        editText: EditText,
        primaryFormat: String,
        affineFormats: List<String>,
        listener: MaskTextWatcher.ValueListener?
    ): EditText {
        editText.addTextChangedListener(MaskTextWatcher(editText, primaryFormat, affineFormats, listener))
        return editText
    }
}
