/*
 * Shows the album folder list as a full-width bubble dialog placed at the bottom, with the
 * bubble's color, shadow, pointer, radius, padding and border all set to zero and a transparent
 * background. The init block builds the bubble, inflates the folder list into it and wires an
 * AlbumFolderAdapter, which setFolders later fills. A click on a row reports the folder to the
 * listener and then dismisses. show and dismiss each notify the listener after the dialog's own
 * work, so callers hear of both opening and closing.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMediaFolder
import com.obroto.main.R
import com.obroto.main.databinding.MainPopAlbumFolderBinding
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

@SuppressLint("InflateParams")
class AlbumFolderPopup(fragment: Fragment, context: Context) : BubbleDialog(context) {

    /**
     * Any of these can go unheard, since the listener field is nullable and starts unset.
     */
    interface FolderListener {
        fun onItemClick(position: Int, folder: LocalMediaFolder)
        fun onDismissPopupWindow()
        fun onShowPopupWindow()
    }

    lateinit var binding: MainPopAlbumFolderBinding
    var adapter: AlbumFolderAdapter? = null
    private var listener: FolderListener? = null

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

        setTransParentBackground()
        setBubbleLayout(view)

        setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0
        )
        setPosition(BubbleDialog.Position.BOTTOM)

        val ctView = LayoutInflater.from(context).inflate(R.layout.main_pop_album_folder, null)
        binding = MainPopAlbumFolderBinding.bind(ctView)
        addContentView(binding.root)

        adapter = AlbumFolderAdapter(fragment)

        binding.rvFolder.layoutManager = LinearLayoutManager(context)
        binding.rvFolder.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val folder = adapter?.getItemOrNull(position)
            // getItemOrNull returns null for a position outside the list, and in that case nothing
            // is reported and the dialog stays open.
            if (folder != null) {
                this.listener?.onItemClick(position, folder)
                dismiss()
            }
        }
    }

    fun setFolders(list: List<LocalMediaFolder>) {
        adapter?.setList(list)
    }

    fun setListener(listener: FolderListener?) {
        this.listener = listener
    }

    override fun dismiss() {
        super.dismiss()
        this.listener?.onDismissPopupWindow()
    }

    override fun show() {
        super.show()
        this.listener?.onShowPopupWindow()
    }
}
