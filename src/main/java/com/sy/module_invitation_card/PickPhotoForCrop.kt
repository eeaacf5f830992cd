/*
 * Builds a picture selector for exactly one photo, with no copy to private storage. Once a photo
 * is chosen, it sets showCropViewDialog to true paired with that photo's uri string for the crop
 * dialog.
 */
package com.sy.module_invitation_card

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig

//图片裁剪回调
internal class PickPhotoForCrop(
    private val context: Context,
    private val showCropViewDialog: MutableState<Pair<Boolean, String>>
) : () -> Unit {
    override fun invoke() {
        pickPhoto()
    }

    private fun pickPhoto() {
        // context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        PhotoSelectorBuilder
            .builder(context as Activity)
            .mode(PhotoConfig.Mode.PHOTO)
            .isCopyToPrivate(false)
            .maxCount(1)
            .minCount(1)
            .listener {
                //获取选取图片path
                Log.d("TAG", "请选择照片: ${it.firstOrNull()}")
                val photoPath = it.firstOrNull()?.uri
                // An empty result shows a prompt toast and leaves the dialog state unchanged.
                if (photoPath == null) {
                    Toast.makeText(context, "请选择照片", Toast.LENGTH_SHORT).show()
                    return@listener
                }
                showCropViewDialog.value = true to photoPath
            }
    }
}
