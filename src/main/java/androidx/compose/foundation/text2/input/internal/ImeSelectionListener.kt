/*
 * Keeps the input method in step with a text field. obUOU receives the old and new content, pushes
 * the new selection and composition range to ComposeInputMethodManager when either moved, and may
 * then restart input. Both checks run on every call, so one change can both update the selection
 * and restart input.
 */
package androidx.compose.foundation.text2.input.internal

import androidx.compose.foundation.text2.input.TextFieldCharSequence
import androidx.compose.foundation.text2.input.TextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType

class ImeSelectionListener(
    @JvmField val inputMethodManager: ComposeInputMethodManager,
    @JvmField val imeOptions: ImeOptions
) : TextFieldState.NotifyImeListener {
    override fun obUOU(oldValue: TextFieldCharSequence, newValue: TextFieldCharSequence) {
        // The IME is updated only when the selection or the composition changes; a null
        // composition is sent as -1, -1.
        if (!TextRange.equals_impl0(oldValue.obUOU(), newValue.obUOU()) || oldValue.Ooooo() != newValue.Ooooo()) {
            // TextRange min and max give the ordered ends, so a reversed selection from 5 to 2 is
            // sent as 2, 5.
            this.inputMethodManager.updateSelection(
                TextRange.getMin_impl(newValue.obUOU()),
                TextRange.getMax_impl(newValue.obUOU()),
                newValue.Ooooo()?.let { TextRange.getMin_impl(it.unbox_impl()) } ?: -1,
                newValue.Ooooo()?.let { TextRange.getMax_impl(it.unbox_impl()) } ?: -1
            )
        }
        // Input restarts when OpPpP reports false for the new value, except on a password
        // keyboard.
        if (!oldValue.OpPpP(newValue) && !KeyboardType.equals_impl0(
                this.imeOptions.getKeyboardType_PjHm6EE(),
                KeyboardType.Companion.getPassword_PjHm6EE()
            )
        ) {
            this.inputMethodManager.restartInput()
        }
    }
}
