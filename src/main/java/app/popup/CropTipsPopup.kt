/*
 * Shows a crop tips layout in a full-width bubble dialog placed at the top, with a vertical offset
 * of 24 and every bubble decoration set to zero. Unlike the album popup, it does not set a
 * transparent background.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obroto.main.R
import com.obroto.main.databinding.MainPopCropTipsBinding
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

class CropTipsPopup(context: Context) : BubbleDialog(context) {

    lateinit var binding: MainPopCropTipsBinding

    init {
        val view = BubbleLayout(context)

        view.setBubbleColor(0)
        view.setShadowColor(0)
        view.setShadowX(0)
        view.setShadowY(0)
        view.setLookLength(0)
        view.setLookWidth(0)
        view.setBubbleRadius(0)
        view.setBubblePadding(0)
        view.setBubbleBorderSize(0)

        setBubbleLayout(view)
        setOffsetY(24)

        setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0
        )
        setPosition(BubbleDialog.Position.TOP)

        val ctView = LayoutInflater.from(context).inflate(R.layout.main_pop_crop_tips, null)
        binding = MainPopCropTipsBinding.bind(ctView)
        addContentView(binding.root)
        // The listener sits on the inflated root view, so a tap anywhere on the tip's content
        // dismisses it.
        ctView.setOnClickListener { dismiss() }
    }
}
