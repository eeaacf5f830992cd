/*
 * A demo screen that exercises the shared IFileUtils instance: it saves a text file, saves a
 * picked picture as a JPG, puts an asset bitmap in the gallery directly or through a saved path,
 * and copies an asset video into the gallery. The isInited flag is the only state the buttons
 * share. It is set by the init button, and checkInit lets every other action run only after that,
 * except the panel toggle. Storage and camera permissions are requested when the view is built.
 * The picture picker's result comes back through onActivityResult under request code 1.
 */
package com.norrora.tookit.file.demo

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.utils.QuickClickUtils
import com.fenghuajueli.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.IImageType
import com.norrora.tookit.file.demo.databinding.FragmentFileUtilsBinding
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model and binding come from createViewModel and createViewBinding below, and the base
 * class reads them back as binding.
 */
class FileUtilsFragment : BaseViewModelFragment2<FilePageModel, FragmentFileUtilsBinding>() {
    /**
     * All three permissions are checked and requested together under request code 101.
     */
    private val permissions =
        arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    /**
     * Only the init button sets this, and it is never set back to false.
     */
    private var isInited = false

    override fun createViewModel(): FilePageModel {
        return FilePageModel()
    }

    override fun createViewBinding(): FragmentFileUtilsBinding {
        return FragmentFileUtilsBinding.inflate(layoutInflater)
    }

    /**
     * The request is made again each time the view is built while any permission is still missing.
     */
    override fun initView(containerView: View) {
        if (needPermission()) {
            requestPermissions(permissions, 101)
        }
        setOnClick()
    }

    /**
     * Runs the action only after the init button has been pressed; before that it shows a
     * not-initialized toast and drops the action.
     */
    private fun checkInit(action: () -> Unit) {
        if (isInited)
            action()
        else
            ToastUtils.showShort("未初始化")
    }

    /**
     * Stops at the first permission that is not granted and returns true; if all are granted it
     * returns false.
     */
    private fun needPermission(): Boolean {
        var needPermission = false
        for (permission in permissions) {
            val res = requireContext().checkCallingPermission(permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                needPermission = true
                break
            }
        }
        return needPermission
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
        }
    }

    private fun setOnClick() {
        binding.tvInit.setOnClickListener {
            // Of all the buttons, only init and directory path ignore rapid repeat taps.
            if (QuickClickUtils.isFastClick())
                return@setOnClickListener
            if (!isInited) {
                IFileUtils.getInstance().init(requireContext()) // 初始化工具类
                ToastUtils.showShort("初始化成功")
                // The flag is set only after init returns, so if init throws it stays false.
                isInited = true
            } else {
                ToastUtils.showShort("已初始化，无需再初始化")
            }
        }
        binding.tvDirPath.setOnClickListener {
            if (QuickClickUtils.isFastClick())
                return@setOnClickListener
            checkInit {
                ToastUtils.showShort("${IFileUtils.getInstance().appDir}")
            }
        }
        binding.tvSaveTxt.setOnClickListener {
            checkInit {
                val inputStream =
                    "aaaa input stream".byteInputStream()
                // The returned path is used below to open the written file again.
                val filePath = IFileUtils.getInstance().saveTxtFile(inputStream) // 保存 txt 文件

                // The file is read back on the IO dispatcher, and the toast is posted from Main.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        val f = File(filePath)
                        if (!f.exists()) {
                            LogUtils.d("filedemo", "file not exists: $filePath")
                            // If the file is missing, this only logs, and no toast is shown.
                            return@withContext
                        }
                        val content = String(FileInputStream(f).use { it.readBytes() }, Charset.defaultCharset())
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort("save txt file :$filePath")
                        }
                    }
                }
            }
        }
        binding.tvSavePic.setOnClickListener {
            checkInit {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1)
            }
        }
        binding.tvSavePic2Gallery.setOnClickListener {
            // Shows or hides the panel that holds the two save-to-gallery buttons; it needs no
            // init.
            if (binding.llSave2Gallery.visibility == View.GONE) {
                binding.llSave2Gallery.visibility = View.VISIBLE
            } else {
                binding.llSave2Gallery.visibility = View.GONE
            }
        }
        binding.saveBitmap2Gallery.setOnClickListener {
            checkInit {
                // The asset stream is closed once decoding ends, and bitmap!! throws if decoding
                // returned null.
                val assetStream = activity!!.assets.open("image_save.jpg")
                val options = BitmapFactory.Options()
                val bitmap = assetStream.use { BitmapFactory.decodeStream(it, null, options) }
                if (IFileUtils.getInstance().saveBitmap2Gallery(bitmap!!, IImageType.JPG)) {
                    ToastUtils.showShort("save bitmap to gallery success")
                } else {
                    ToastUtils.showShort("save bitmap to gallery failed")
                }
            }
        }
        binding.saveImage2GalleryByPath.setOnClickListener {
            checkInit {
                val assetStream = activity!!.assets.open("image_save.jpg")
                val options = BitmapFactory.Options()
                val bitmap = assetStream.use { BitmapFactory.decodeStream(it, null, options) }
                // Saves in two steps: the bitmap is first written as a JPG, then that file's path
                // goes to the gallery call.
                val saveFile = IFileUtils.getInstance().saveBitmap2Jpg(bitmap!!)
                if (IFileUtils.getInstance().saveImage2GalleryByPath(saveFile)) {
                    ToastUtils.showShort("save bitmap to gallery success")
                } else {
                    ToastUtils.showShort("save bitmap to gallery failed")
                }
            }
        }
        binding.tvSaveVideo2Gallery.setOnClickListener {
            checkInit {
                // The asset stream stays open through the copy and the gallery call, and use
                // closes it afterwards.
                activity!!.assets.open("video_test.mp4").use { inFile ->
                    val saveFile = IFileUtils.getInstance().saveFileForce("video_test.mp4", inFile)
                    if (IFileUtils.getInstance().saveVideo2Gallery(saveFile)) {
                        ToastUtils.showShort("save video to gallery success")
                    } else {
                        ToastUtils.showShort("save video to gallery failed")
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picker (code 1) is handled; a cancelled pick is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // A null result intent or Uri throws here, as does a picture that cannot be read. It
                // lands in the catch below, so nothing is saved and the user is told.
                val uri: Uri = data!!.data!!
                val contentResolver: ContentResolver = requireContext().contentResolver
                val bitmap =
                    contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                // The saved JPG's result is shown in the toast as it is returned.
                val saveRes = IFileUtils.getInstance().saveBitmap2Jpg(bitmap)
                ToastUtils.showShort("save pic :$saveRes")
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("save pic failed")
            }
        }
    }
}
