package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ld.lib_base.R
import com.ld.lib_base.databinding.DialogLoadingBinding

/**
 * The loading dialog of the base screens; an empty message shows the spinner alone.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.Loading) {
    private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    fun show(message: String) {
        binding.tvLoadingName.text = message
        binding.tvLoadingName.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        binding.tvLevel2.visibility = View.GONE
        show()
    }

    /** Shows a second, smaller line under the message. */
    fun show(message: String, level2: String) {
        show(message)
        binding.tvLevel2.text = level2
        binding.tvLevel2.visibility = if (level2.isEmpty()) View.GONE else View.VISIBLE
    }
}
