/*
 * Offers a bottom dialog with save-to-album, cancel and an optional share action, and reports the
 * choice through savePicInterface. fetchImgUrl only records whether share is shown. That flag is
 * read once in onCreateView, so it must be set before the view is built. Each button dismisses the
 * dialog first and then calls its interface method. A back press or outside touch reports cancel
 * through onCancel. With no listener set, every action just dismisses.
 */
package com.un.base.ui.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.un.base.R

class SavePicFromBottomDialog : DialogFragment() {

    /**
     * This is read only while the view is built, so changing it afterward leaves the share row's
     * visibility as it was.
     */
    private var needShare = false

    var savePicInterface: SavePicInterface? = null

    private fun onShareClick(view: View?) {
        dismiss()
        savePicInterface?.share()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
        savePicInterface?.cancel()
    }

    private fun onSaveAlbumClick(view: View?) {
        dismiss()
        savePicInterface?.saveToAlbum()
    }

    fun fetchImgUrl(needShare: Boolean) {

        this.needShare = needShare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = STYLE_NO_FRAME
        val theme = R.style.MyBootomDialog
        setStyle(style, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_frag_bottom_pic, container, false)
        val saveAlbumView = view.findViewById<TextView>(R.id.save_pic_album)!!
        val cancelView = view.findViewById<TextView>(R.id.save_pic_cancel)!!
        val shareView = view.findViewById<TextView>(R.id.share_pic_album)!!



        // GONE rather than INVISIBLE, so a hidden share row takes no space in the layout.
        if (needShare) {
            shareView.visibility = View.VISIBLE
        } else {
            shareView.visibility = View.GONE
        }

        shareView.setOnClickListener { onShareClick(it) }

        saveAlbumView.setOnClickListener { onSaveAlbumClick(it) }
        cancelView.setOnClickListener { onCancelClick(it) }
        return view
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * onCancel runs for back-press or outside-touch cancels, not for dismiss(), so the cancel
     * button does not report cancel a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        savePicInterface?.cancel()
    }

    interface SavePicInterface {
        fun share()

        fun saveToAlbum()

        fun cancel()
    }
}
