/*
 * Chained setters fill the title, message and button texts, and each returns the dialog. The two
 * click actions are stored in fields that the listeners set in init call when a button is pressed.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.ld.lib_base.databinding.DialogTipsBinding

/**
 * Title, message and two buttons (lib_base dialog_tips); either button runs its action, then
 * closes the dialog.
 */
class TipsDialog(context: Context, cancelable: Boolean, canceledOnTouchOutside: Boolean) : Dialog(context) {
    private val binding = DialogTipsBinding.inflate(LayoutInflater.from(context))
    /**
     * The default does nothing, so a button with no action just closes the dialog.
     */
    private var leftClick: (TipsDialog) -> Unit = {}
    private var rightClick: (TipsDialog) -> Unit = {}

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The field is read at click time, so onLeftClick called after construction still applies;
        // the action runs while the dialog is still showing.
        binding.buttonLeft.setOnClickListener { leftClick(this); dismiss() }
        binding.buttonRight.setOnClickListener { rightClick(this); dismiss() }
    }

    fun withTitle(title: String) = apply { binding.title.text = title }

    fun withMessage(message: String) = apply { binding.textview.text = message }

    /**
     * Same as withMessage, and it also returns the dialog.
     */
    fun setText(message: String) = withMessage(message)

    /**
     * Only the left button is hidden; the right one and its action remain.
     */
    fun withConfirmOnly() = apply { binding.buttonLeft.visibility = android.view.View.GONE }

    fun withLeftText(text: String) = apply { binding.buttonLeft.text = text }

    fun withRightText(text: String) = apply { binding.buttonRight.text = text }

    fun onLeftClick(action: (TipsDialog) -> Unit) = apply { leftClick = action }

    fun onRightClick(action: (TipsDialog) -> Unit) = apply { rightClick = action }
}
