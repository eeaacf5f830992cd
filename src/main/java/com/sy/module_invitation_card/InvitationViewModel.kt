/*
 * Renders an invitation card to a PNG, then either saves it to the gallery or writes it to app
 * storage and opens a share chooser. save decodes the user's photo from its content uri and the
 * background from a resource. It scales a canvas so card-unit coordinates land on background
 * pixels, then draws the rounded photo and five text blocks over the background. The top-level
 * helpers choose the folder, write the PNG and build the share intent. The loading flag covers the
 * work, and the result reaches a toast and the callback on the main thread.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.fenghuajueli.lib_pictureselect.mimetype.MimeUtils
import java.io.File
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.IImageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform


/**
 * True when the path is already a directory or mkdirs creates it; false when a plain file has that
 * name or creation fails.
 */
private fun File.createOrExistsDir(): Boolean =
    if (exists()) isDirectory else mkdirs()

/**
 * Falls back to internal files when getExternalFilesDir returns null, as it does when shared
 * storage is unavailable.
 */
internal fun getInvitationCard(context: Context): File {
    // 获取/data或/Android/data目录
    val dir = File(
        context.getExternalFilesDir(null) ?: context.filesDir, "InvitationCard"
    )
    // 创建或存在
    dir.createOrExistsDir()
    return dir
}

/**
 * Returns true once the PNG is written and the stream is closed by use; any exception, such as a
 * missing folder, is printed and returns false.
 */
internal fun Bitmap.saveToFile(outputFile: File) = try {
    outputFile.outputStream().use { outputStream ->
        compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
    }
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

//分享
internal fun share(file: File, context: Context, packageName: String) {
    // The content uri lets the target app read this private file; the type is guessed only from
    // the extension, and setPackage limits the chooser to that one app.
    val uri = ShareFileProvider.getUriForFile(
        context,
        context.packageName + ".fileProvider",
        file
    )
    val type = MimeUtils.guessMimeTypeFromExtension(file.extension)
    val intent = Intent(Intent.ACTION_SEND)
    intent.setPackage(packageName)
    intent.type = type
    // Assignment replaces any earlier flags. NEW_TASK, here and on the chooser below, lets a
    // non-Activity context start the chooser.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    context.startActivity(Intent.createChooser(intent, file.nameWithoutExtension).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class InvitationViewModel : ViewModel() {

    /**
     *
     * @param context Context
     * @param invitationCardData 喜帖数据
     * @param showLoading 在合成图片时 是否显示loading
     * @param share 是否分享
     * @param packageName 分享APP包名
     */
    fun save(
        context: Context,
        invitationCardData: InvitationCardData,
        showLoading: MutableState<Boolean>,
        share: Boolean = false,
        packageName: String = "",
        saveCallback: (Boolean) -> Unit
    ) {
        // The transform emits once, or catch emits false if it throws, so collectLatest gets one
        // result per call. onStart and onCompletion run on Main through the later flowOn, so the
        // loading flag stays up from before decoding until after that result.
        viewModelScope.launch {
            // 使用flow执行异步
            flowOf(invitationCardData)
                .transform {
                    val userPhoto = context.contentResolver.openInputStream(it.photo.src)?.use { input ->
                        BitmapFactory.decodeStream(input, null, BitmapFactory.Options())
                    }
                    val background = BitmapFactory.decodeResource(context.resources, it.background.src)
                    // A null stream or an undecodable image emits false and ends the block without
                    // drawing.
                    if (userPhoto == null || background == null) {
                        emit(false)
                        return@transform
                    }
                    val bitmapWidth = background.width
                    val bitmapHeight = background.height
                    // scale maps card units to pixels: a background 1080 px wide with a card width
                    // of 360 gives 3, so every offset, size and font size drawn afterwards is
                    // tripled.
                    val scale = bitmapWidth / it.background.width
                    // 创建一个位图
                    val bitmap: Bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

                    val paint = Paint()
                    // 缩放图片
                    val canvas = Canvas(bitmap)
                    canvas.scale(scale, scale)
                    // 绘制背景
                    canvas.drawBitmap(
                        background,
                        null,
                        RectF(0f, 0f, it.background.width, it.background.height),
                        paint
                    )
                    // 绘制用户头像
                    drawUserPhoto(it, canvas, paint, userPhoto)

                    // 绘制新郎文字
                    drawText(it.xiaoJun, it.background, canvas)
                    // 绘制新娘文字
                    drawText(it.xiaoMeng, it.background, canvas)
                    // 绘制日期文字
                    drawText(it.date, it.background, canvas)
                    // 绘制地址文字
                    drawText(it.address, it.background, canvas)
                    // 绘制手机文字
                    drawText(it.phone, it.background, canvas)

                    // 保存到本地
                    val isSuccess = if (share) {
                        // The share result only reflects whether the PNG was written; the chooser
                        // starts on Main, and only after a successful write.
                        val file = File(getInvitationCard(context), "${System.currentTimeMillis()}.png")
                        val saveFile = bitmap.saveToFile(file)
                        if (saveFile) {
                            withContext(Dispatchers.Main) {
                                com.sy.module_invitation_card.share(file, context, packageName)
                            }
                        }
                        saveFile
                    } else {
                        // The file tool is initialised with the context before each gallery save,
                        // and its result is emitted as is.
                        IFileUtils.getInstance().init(context)
                        IFileUtils.getInstance().saveBitmap2Gallery(bitmap, IImageType.PNG)
                    }

                    emit(isSuccess)
                }
                // 使用默认调度器
                .flowOn(Dispatchers.Default)
                // 合成图片开始时显示加载弹框
                .onStart { showLoading.value = true }
                // 下面的方法将用主线程
                .catch { emit(false) }
                // 合成结束时隐藏加载弹框
                .onCompletion { showLoading.value = false }
                .flowOn(Dispatchers.Main)
                // 回调保存结果
                .collectLatest {
                    // A successful share shows no toast; a failure on either path shows the
                    // failure toast, and then the callback gets the result.
                    if (it) {
                        if (!share) {
                            Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
                    }
                    saveCallback(it)
                }
        }
    }

    /**
     * X rule, shared with the date and the photo: a positive left offset is used as is. Otherwise
     * a positive right offset puts the text's right edge that far from the card edge, and
     * otherwise the text is centered, so zero means unset. With card width 360 and text width 100,
     * right 20 gives 240 and no offset gives 130.
     */
    private fun drawText(
        textData: InvitationCardData.TextData,
        cardBackground: InvitationCardData.CardBackground,
        canvas: Canvas,
    ) {
        val textPaint = TextPaint()
        textPaint.color = Color.parseColor(textData.color)
        textPaint.textSize = textData.fontSize
        textPaint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)

        val fontMetricsInt = textPaint.fontMetricsInt
        val textRect = Rect()
        textPaint.getTextBounds(textData.text, 0, textData.text.length, textRect)

        // 计算绘制文字X坐标
        val textX = if (textData.offset.left > 0f) {
            textData.offset.left
        } else if (textData.offset.right > 0f) {
            cardBackground.width - textRect.width() - textData.offset.right
        } else {
            (cardBackground.width - textRect.width()) / 2f
        }

        // 计算baseline与中心点偏移量
        val baselineOffset = -((fontMetricsInt.bottom + fontMetricsInt.top) / 2)
        // offset.top marks the text's vertical center: top -40 and bottom 10 give baselineOffset
        // -(-30 / 2) = 15, so the baseline sits 15 units lower. The Int division rounds odd sums
        // toward zero.
        val textY = textData.offset.top + baselineOffset
        // 渲染文字
        canvas.drawText(textData.text, textX, textY, textPaint)
    }

    /**
     * The date block takes its X from the solar string's width, then centers a lunar line beneath
     * it.
     */
    private fun drawText(
        textData: InvitationCardData.WeddingDate,
        cardBackground: InvitationCardData.CardBackground,
        canvas: Canvas,
    ) {
        val textPaint = TextPaint()
        textPaint.color = Color.parseColor(textData.color)
        textPaint.textSize = textData.fontSize
        textPaint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
 
        val solarStr = LunarUtil.date2SolarStr(textData.date)
        val lunarStr = LunarUtil.getLunarString(textData.date)


        val fontMetricsInt = textPaint.fontMetricsInt
        val textRect = Rect()
        textPaint.getTextBounds(solarStr, 0, solarStr.length, textRect)

        // 计算绘制文字X坐标
        val textX = if (textData.offset.left > 0f) {
            textData.offset.left
        } else if (textData.offset.right > 0f) {
            cardBackground.width - textRect.width() - textData.offset.right
        } else {
            (cardBackground.width - textRect.width()) / 2f
        }

        // 计算baseline与中心点偏移量
        val baselineOffset = -((fontMetricsInt.bottom + fontMetricsInt.top) / 2)
        val textY = textData.offset.top + baselineOffset
        // 渲染公历日期
        val width = textRect.width()
        canvas.drawText(solarStr, textX, textY, textPaint)

        // 农历日期居中绘制在公历日期下方
        textPaint.getTextBounds(lunarStr, 0, lunarStr.length, textRect)
        // width holds the solar width because textRect was just refilled with the lunar bounds:
        // widths of 200 and 120 give adjustX 40. adjustY drops the lunar baseline by one font size
        // plus the descent, e.g. 30 + 8 = 38.
        val adjustX = (width - textRect.width()) / 2
        val adjustY = textData.fontSize + fontMetricsInt.bottom
        canvas.drawText(lunarStr, textX + adjustX, textY + adjustY, textPaint)
    }

    // 绘制用户头像
    fun drawUserPhoto(
        cardData: InvitationCardData,
        canvas: Canvas,
        paint: Paint,
        userPhoto: Bitmap?,
    ) {
        // 计算头像绘制起点x坐标
        val x = if (cardData.photo.offset.left > 0f) {
            cardData.photo.offset.left
        } else if (cardData.photo.offset.right > 0f) {
            cardData.background.width - cardData.photo.width - cardData.photo.offset.right
        } else {
            (cardData.background.width - cardData.photo.width) / 2f
        }
        val userBounds =
            androidx.compose.ui.geometry.Rect(Offset(x, cardData.photo.offset.top), Size(cardData.photo.width, cardData.photo.height))
        val rect = userBounds.toAndroidRectF()
        // The layer confines the mask to the photo rect. The rounded rect is drawn first, and
        // SRC_IN then keeps photo pixels only where that shape is opaque, which rounds the
        // corners.
        canvas.saveLayer(rect, paint)
        canvas.drawRoundRect(
            rect,
            cardData.photo.borderRadius.x,
            cardData.photo.borderRadius.y,
            paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // save calls this only after its null check, so the assertion holds there.
        canvas.drawBitmap(userPhoto!!, null, rect, paint)

        // The caller's paint gets its normal mode back, and restore merges the masked layer onto
        // the card.
        paint.xfermode = null
        canvas.restore()
    }
}
