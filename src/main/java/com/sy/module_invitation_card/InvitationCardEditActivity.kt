/*
 * Hosts an editor for one wedding invitation card. The activity decodes the card from a JSON
 * intent extra and passes it to the InvitationCardEdit composable. That composable keeps a working
 * copy in currentEditData and draws it live through InvitationCardView. The text fields, the date
 * dialog and the photo crop dialog each write into that copy and mark valueChange. The bottom area
 * moves through four modes (start button, edit form, continue-or-preview choice, save panel),
 * driven by editing, completeState and shareState. Saving goes through InvitationViewModel.save,
 * and saveResultTag together with valueChange decides whether back leaves at once or first asks.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import com.google.gson.GsonBuilder
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase


/**
 * Callers open this screen through start in the companion, so the card arrives in the extra under
 * the key and in the JSON format that onCreate reads back.
 */
class InvitationCardEditActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Both this parser and start register the same Uri adapter, so Uri fields in the card
            // are written and read in one format across the round trip.
            val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriJsonAdapter())
                .create()

            // The extra is read with the key start writes. Any exception thrown while building
            // Gson or parsing lands in the catch below.
            val invitationCardData =
                gson.fromJson(
                    intent?.getStringExtra(INVITATION_CARD_DATA),
                    InvitationCardData::class.java
                )
            // The decoded card seeds the composable once. onBack finishes the activity, and it is
            // the only way the composable ends the screen.
            setContent {
                StatusBarColor(Color.White)
                InvitationCardEdit(
                    invitationCardData,
                    onBack = {
                        finish()
                    }
                )
            }
        } catch (e: Exception) {
            // On a parse failure the exception is logged and a short toast is shown. setContent is
            // not reached in that case, so no content is set.
            Log.d("TAG", "onCreate: " + e)
            Toast.makeText(applicationContext, "模板解析出错", Toast.LENGTH_SHORT).show()
        }

    }

    companion object {

        /**
         * Key shared by start, which writes the extra, and onCreate, which reads it.
         */
        private const val INVITATION_CARD_DATA = "INVITATION_CARD_DATA"

        /**
         * Serializes the card to JSON with a Gson carrying the Uri adapter and starts the activity
         * with that string as an extra. The intent gets no extra flags, so the given context must
         * be one that can start an activity as is.
         */
        @JvmStatic
        fun start(
            context: Context,
            invitationCardData: InvitationCardData,
        ) {
            context.startActivity(
                Intent(context, InvitationCardEditActivity::class.java)
                    .putExtra(
                        INVITATION_CARD_DATA,
                        GsonBuilder().registerTypeAdapter(Uri::class.java, UriJsonAdapter())
                            .create()
                            .toJson(invitationCardData)
                    )
            )
        }
    }

}

/**
 * Design-time preview fed with the sample card from card1. onBack keeps its empty default, so back
 * does nothing here.
 */
@Preview
@Composable
private fun InvitationCardEditPreview() {
    InvitationCardEdit(card1(LocalContext.current))
}

/**
 * All state below is created with remember and no keys, so the first invitationCardData seeds
 * every field once. A different card passed on a later recomposition does not reset them. The
 * values survive recomposition but are not saved across recreation of the activity.
 */
@Composable
fun InvitationCardEdit(
    invitationCardData: InvitationCardData,
    onBack:() -> Unit = {}
) {
    val context = LocalContext.current
    // Resolves the view model from the current owner. If no owner is provided, checkNotNull throws
    // IllegalStateException with the given message.
    val model: InvitationViewModel = viewModel(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )
    // Scroll position of the card view, kept across recompositions so the card does not jump back
    // to the top while fields change.
    val scrollState = rememberScrollState()
    // True while the edit form is shown. The same state object is handed to InvitationCardView.
    val editing = remember { mutableStateOf(false) }
    // Marks that the card differs from the one passed in. Text edits and a confirmed crop set it,
    // and the date dialog content receives it. It also enables the finish button.
    val valueChange = remember { mutableStateOf(false) }
    // True once onCompleteEdit has passed every check. It shows the continue-or-preview row
    // instead of the form.
    val completeState = remember { mutableStateOf(false) }
    // Switches the bottom area to the save panel and overlays the background image on the card.
    // Nothing in this function sets it back to false.
    val shareState = remember { mutableStateOf(false) }
    // Drives LoadingDialog. The save flow sets it after calling save and clears it in the save
    // callback.
    val showLoading = remember { mutableStateOf(false) }
    // This is set when a save starts and stays set, whatever its outcome. Together with valueChange
    // it decides whether back shows the prompt.
    val saveResultTag = remember { mutableStateOf(false) }
    //当填写的数据没有保存时，点击返回键，弹出提示框。
    val showTipDialog = remember { mutableStateOf(false) }
    // Working copy drawn by InvitationCardView and handed to save. The text fields mirror into it
    // through onValueChange, the photo through the crop dialog, and the date through the date
    // dialog content, which receives this state.
    val currentEditData = remember { mutableStateOf(invitationCardData) }
    // The four text field states start from the card's text values. onValueChange copies them back
    // as the first constructor argument of each item, so the field state must be written before
    // onValueChange runs.
    val groomName = remember {
        mutableStateOf(invitationCardData.xiaoJun.text)
    }
    val brideName = remember {
        mutableStateOf(invitationCardData.xiaoMeng.text)
    }
    val weddingAddress = remember {
        mutableStateOf(invitationCardData.address.text)
    }
    val phoneNumber = remember {
        mutableStateOf(invitationCardData.phone.text)
    }
    val weddingDate = remember {
        // Display text for the date row: the solar form of date.date, a line break, then the lunar
        // form of the same value. The date dialog content receives this state to refresh it.
        mutableStateOf(LunarUtil.date2SolarStr(invitationCardData.date.date) + "\n" + LunarUtil.getLunarString(invitationCardData.date.date))
    }
    val showPickDateDialog = remember { mutableStateOf(false) }
    // The first value opens CropDialog. The second is the source image uri as a string, parsed
    // when the dialog shows, and both are reset to false and "" on close.
    val showCropViewDialog = remember { mutableStateOf(false to "") }

    // Example: after typing a name, valueChange is true and saveResultTag is false, so the prompt
    // opens. After the save button has been tapped, saveResultTag is true and back calls onBack
    // directly.
    BackHandler {
        if (valueChange.value && !saveResultTag.value) {
            showTipDialog.value = true
        } else {
            onBack()
        }
    }

    //填写的数据被修改
    val onValueChange = {
        valueChange.value = true
        currentEditData.value = currentEditData.value.copy(
            xiaoJun = currentEditData.value.xiaoJun.copy(groomName.value),
            xiaoMeng = currentEditData.value.xiaoMeng.copy(brideName.value),
            address = currentEditData.value.address.copy(weddingAddress.value),
            phone = currentEditData.value.phone.copy(phoneNumber.value)
        )
    }

    //完成编辑点击
    val onCompleteEdit = {
        when {
            // Fields are checked in this order and only the first empty one is reported. With both
            // names empty, only the groom toast shows, and nothing advances until every check
            // passes.
            groomName.value.isEmpty() -> {
                Toast.makeText(context, "请输入新郎姓名", Toast.LENGTH_SHORT).show()
            }
            brideName.value.isEmpty() -> {
                Toast.makeText(context, "请输入新娘姓名", Toast.LENGTH_SHORT).show()
            }
            weddingDate.value.isEmpty() -> {
                Toast.makeText(context, "请填写日期", Toast.LENGTH_SHORT).show()
            }
            weddingAddress.value.isEmpty() -> {
                Toast.makeText(context, "请填写地址", Toast.LENGTH_SHORT).show()
            }
            phoneNumber.value.isEmpty() -> {
                Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show()
            }
            else -> {
                //可以预览
                completeState.value = true
                // Because the bottom area checks completeState before editing, setting
                // completeState and clearing editing together swaps the form for the
                // continue-or-preview row in one recomposition.
                editing.value = false
            }
        }

    }

    // Only the UserPhoto click type is handled, and other types do nothing. The cast to
    // FragmentActivity holds when the composable runs inside InvitationCardEditActivity, since
    // AppCompatActivity extends FragmentActivity.
    val onInvitationCardClick = { type: InvitationCardClickType ->
        if (type == InvitationCardClickType.UserPhoto) {
            //开启相册
            AllowPermissionUseCase.useGalleryImages(
                context as FragmentActivity
            ) {
                // Runs as the granted-permission callback. PickPhotoForCrop receives
                // showCropViewDialog, the state whose first value opens CropDialog below and whose
                // second value becomes its source uri.
                PickPhotoForCrop(context, showCropViewDialog).invoke()
            }
        }

    }

    // Unsaved-changes prompt, opened only by the system back handler or the toolbar arrow.
    if (showTipDialog.value) {
        Dialog(
            onDismissRequest = { showTipDialog.value = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The platform default width is turned off above, so the prompt sets its own fixed
            // width of 272dp.
            Column(
                modifier = Modifier
                    .requiredWidth(272.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "内容还未保存,是否保存编辑？",
                    modifier = Modifier.padding(
                        start = 70.dp,
                        top = 49.dp,
                        end = 70.dp
                    ),
                    color = color333333,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "取消",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                // Cancel only closes the prompt, and the user stays in the editor
                                // with all edits kept.
                                showTipDialog.value = false
                            }
                            .background(color = colorDEDEDE)
                            .padding(horizontal = 38.dp, vertical = 8.dp),
                        color = color999999,
                        fontSize = 14.sp,    //字体大小
                        fontWeight = FontWeight.Medium
                    )

                    Text(
                        text = "确定",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                showTipDialog.value = false
                                // Confirm does not save by itself. It switches to the save panel,
                                // where the save button starts the actual save.
                                shareState.value = true
                            }
                            .background(color = colorFF658E)
                            .padding(horizontal = 38.dp, vertical = 8.dp),
                        color = Color.White,
                        fontSize = 14.sp,    //字体大小
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

    if (showLoading.value) {
        // Shown while a save request is outstanding. The also block after save shows it and the
        // save callback hides it on either outcome.
        LoadingDialog("正在保存中...")
    }

    if (showPickDateDialog.value) {
        // Remembered inside this branch, so the value leaves composition when the dialog closes.
        // Each opening seeds it again from the working copy's current date, and a value from an
        // earlier opening is not kept.
        val dateTimePick = remember {
            mutableLongStateOf(currentEditData.value.date.date)
        }
        Dialog(
            onDismissRequest = { showPickDateDialog.value = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                shape = RoundedCornerShape(24.dp),
                color = Color.White,
                tonalElevation = 6.dp
            ) {
                // The content gets the picker value, the original card, and the states it may
                // update: dialog visibility, valueChange, the date text and the working copy.
                InvitationCardEditColumnContent(
                    dateTimePick,
                    invitationCardData,
                    showPickDateDialog,
                    valueChange,
                    weddingDate,
                    currentEditData
                )
            }
        }
    }

    if (showCropViewDialog.value.first) {
        // The crop source is the uri parsed from the state's string. The aspect ratio is the card
        // photo's width divided by its height.
        CropDialog(
            onDismiss = { showCropViewDialog.value = false to "" },
            onConfirm = { file ->
                if (file == null) {
                    // A null file leaves the dialog open, so the user can try again or dismiss it.
                    Toast.makeText(context, "裁剪失败", Toast.LENGTH_SHORT).show()
                } else {
                    // On success the dialog closes and the cropped file becomes the photo source
                    // in the working copy. This counts as an edit, so valueChange is set as well.
                    showCropViewDialog.value = false to ""
                    valueChange.value = true
                    currentEditData.value = currentEditData.value.copy(
                        photo = currentEditData.value.photo.copy(src = Uri.fromFile(file))
                    )
                }
            },
            uri = Uri.parse(showCropViewDialog.value.second),
            aspectRatio = currentEditData.value.photo.width / currentEditData.value.photo.height,

            )
    }

    // Layout: a white top bar with the back arrow, then the card area filling the remaining
    // height, then the bottom area whose content depends on the current mode.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Applies the same rule as the BackHandler above. The two copies must be kept in
                // step when that rule changes.
                TextButton(
                    onClick = {
                        if (valueChange.value && !saveResultTag.value) {
                            showTipDialog.value = true
                        } else {
                            onBack()
                        }
                    },
                    modifier = Modifier.padding(start = 18.dp)
                ) {
                    // The arrow icon is the only content of the button and has an empty
                    // contentDescription.
                    Icon(
                        painter = painterResource(R.drawable.invitation_icon_back),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        },
        containerColor = color624949
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this box all height the bottom area leaves free. The card scrolls
            // vertically inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The card draws the working copy, so every accepted edit shows at once. Taps on
                // the card are reported through onInvitationCardClick.
                InvitationCardView(invitationCard = currentEditData.value,
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .fillMaxSize()
                        .padding(start = 18.dp, top = 20.dp, end = 18.dp),
                    editing = editing,
                    onClick = onInvitationCardClick
                )
                // Drawn after the card inside the same box, so in share mode this image sits on
                // top of the card's lower part.
                if (shareState.value) {
                    Image(
                        painter = painterResource(id = R.mipmap.invitation_bg_01),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    )
                }
            }


            // The bottom area's mode is picked in this order: shareState, then completeState, then
            // editing, else the start button. Example: after a passing finish, completeState is
            // true and editing is false, which gives the continue-or-preview row.
            if (shareState.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 246.dp)
                        .background(color = Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Save button of share mode. It hands the activity, the working copy and
                    // showLoading to the view model, and the callback receives the result.
                    Text(
                        text = "保存相册",
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .clip(CircleShape)
                            .clickable(
                                onClick = {

                                    model.save((context as AppCompatActivity), currentEditData.value, showLoading) { success ->
                                        if (success) {
                                            // The card is saved: back leaves the screen without
                                            // the unsaved-changes prompt, as after a failed attempt.
                                            saveResultTag.value = true
                                            // Goes through the back dispatcher to the BackHandler
                                            // above. With saveResultTag now true, that handler
                                            // calls onBack, which finishes the activity. The call
                                            // compiles because the earlier cast to
                                            // AppCompatActivity smart-casts the captured context.
                                            context.onBackPressed()
                                            // The success toast is raised after back has been
                                            // dispatched, using the activity's context.
                                            Toast.makeText(
                                                context,
                                                "保存成功",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        // Loading is hidden on both outcomes; save itself tells
                                        // of a failure.
                                        showLoading.value = false
                                    }.also {
                                        // The also block runs as soon as save has been called.
                                        // The loading dialog and the save-in-progress flag are
                                        // therefore set while the request is outstanding, and the
                                        // callback later clears the loading dialog.
                                        showLoading.value = true
                                        // From here on both back paths skip the prompt.
                                        saveResultTag.value = true
                                    }
                                }
                            )
                            .background(
                                color = colorFF658E
                            )
                            .padding(horizontal = 50.dp, vertical = 14.dp),
                        color = Color.White,
                        fontSize = 15.sp,    //字体大小
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                // Panel with rounded top corners and a soft shadow, at least 124dp tall. It holds
                // the finish-choice row, the edit form or the start button.
                Box(
                    modifier = Modifier
                        .heightIn(min = 124.dp)
                        .fillMaxWidth()
                        .shadow(
                            elevation = 10.dp,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            ambientColor = colorCDB7B7.copy(alpha = 0.3f),
                            spotColor = colorCDB7B7.copy(alpha = 0.3f)
                        )
                        .background(
                            color = Color.White, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Reached only after onCompleteEdit has passed every check.
                    if (completeState.value) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomStart)
                                .padding(bottom = 31.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "继续编辑",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Returns to the form. The field states and working copy
                                        // keep their values, so editing resumes where it stopped.
                                        completeState.value = false
                                        editing.value = true
                                    }
                                    .background(color = colorDEDEDE)
                                    .padding(horizontal = 50.dp, vertical = 14.dp),
                                color = color999999,
                                fontSize = 15.sp,    //字体大小
                                fontWeight = FontWeight.Medium
                            )

                            Text(
                                text = "预览分享",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Enters share mode. Because shareState is checked first,
                                        // the save panel replaces this whole panel.
                                        shareState.value = true
                                    }
                                    .background(color = colorFF658E)
                                    .padding(horizontal = 50.dp, vertical = 14.dp),
                                color = Color.White,
                                fontSize = 15.sp,    //字体大小
                                fontWeight = FontWeight.Medium
                            )
                        }
                    } else {
                        // Edit form, shown while editing is true and the finish choice is not.
                        if (editing.value) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomStart)
                                    .padding(bottom = 31.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Small top gap before the first field inside the panel.
                                Spacer(modifier = Modifier.height(7.dp))
                                //编辑
                                NameInput(
                                    title = "新郎",
                                    hint = "请输入姓名",
                                    name = groomName,
                                    onValueChange = onValueChange
                                )

                                // Both name inputs and the address and phone inputs share
                                // onValueChange. Any one edit refreshes all four text items of the
                                // working copy from their states.
                                NameInput(
                                    title = "新娘",
                                    hint = "请输入姓名",
                                    name = brideName,
                                    onValueChange = onValueChange
                                )

                                // The whole row is the tap target that opens the date dialog. The
                                // date text itself changes only through the dialog content.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 72.dp)
                                        .clickable(
                                            onClick = { showPickDateDialog.value = true }
                                        )
                                        .padding(vertical = 12.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    //日期
                                    Text(
                                        text = "日期",
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = Color.Black.copy(alpha = 0.5f),
                                        fontSize = 16.sp    //字体大小
                                    )

                                    // Shows the two-line solar and lunar text, taking the width
                                    // left after the label.
                                    Text(
                                        text = weddingDate.value,
                                        modifier = Modifier
                                            .padding(start = 65.dp)
                                            .weight(1f),
                                        color = Color.Black,
                                        fontSize = 14.sp,    //字体大小
                                        fontWeight = FontWeight.Medium
                                    )
                                }

                                // Separator between the date row and the address row, inset 16dp
                                // on both sides.
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = colorE7E7E7
                                )

                                Row(
                                    modifier = Modifier
                                        .heightIn(min = 78.dp)
                                    ,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The label dims to half alpha once an address is entered, the
                                    // same rule the name and phone labels use.
                                    Text(
                                        text = "详细地址",
                                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                                        color = if (weddingAddress.value.isNotEmpty()) Color.Black.copy(
                                            alpha = 0.5f
                                        ) else Color.Black,
                                        fontSize = 16.sp    //字体大小
                                    )

                                    // Multi-line address input bound to weddingAddress.
                                    AddressInput(
                                        state = weddingAddress,
                                        onValueChange = onValueChange
                                    )
                                }


                                // Separator between the address row and the phone input.
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = colorE7E7E7
                                )

                                //手机号输入
                                PhoneInput(
                                    state = phoneNumber,
                                    onValueChange = onValueChange
                                )

                                // Separator below the phone input, before the finish button.
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = colorE7E7E7
                                )

                                // Disabled and grey until valueChange is set, so a card with no
                                // edits cannot be finished. Once enabled, a tap runs the
                                // empty-field checks in onCompleteEdit.
                                Text(
                                    text = "完成编辑",
                                    modifier = Modifier
                                        .padding(top = 31.dp)
                                        .align(Alignment.CenterHorizontally)
                                        .clip(CircleShape)
                                        .clickable(
                                            enabled = valueChange.value,
                                            onClick = onCompleteEdit
                                        )
                                        .background(
                                            color = if (valueChange.value) colorFF658E else colorDEDEDE
                                        )
                                        .shadow(
                                            elevation = 2.dp,
                                            shape = CircleShape,
                                            ambientColor = Color.Black.copy(alpha = 0.05f),
                                            spotColor = Color.Black.copy(alpha = 0.05f)
                                        )
                                        .padding(horizontal = 100.dp, vertical = 14.dp),
                                    color = if (valueChange.value) Color.White else color999999,
                                    fontSize = 15.sp,    //字体大小
                                    fontWeight = FontWeight.Medium
                                )

                            }
                        } else {
                            // Initial mode. A tap sets editing, which opens the form and is also
                            // seen by the card view.
                            Text(
                                text = "开始编辑",
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 31.dp)
                                    .clip(CircleShape)
                                    .clickable {
                                        editing.value = true
                                    }
                                    .background(
                                        color = colorFF658E
                                    )
                                    .padding(horizontal = 100.dp, vertical = 14.dp),
                                color = Color.White,
                                fontSize = 15.sp,    //字体大小
                                fontWeight = FontWeight.Medium
                            )
                        }

                    }
                }
            }

        }
    }
}

/**
 * Single-line field bound to a MutableState. Each keystroke stores the text first and then calls
 * onValueChange, which reads that state to rebuild the working copy. The label dims and the clear
 * icon appears only while the text is non-empty.
 */
@Composable
private fun NameInput(
    title: String,
    hint: String,
    name: MutableState<String>,
    onValueChange: () -> Unit
) {
    CustomTextField(
        value = name.value,
        onValueChange = {
            name.value = it
            onValueChange()
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        leadingIcon = { Text(text = title, modifier = Modifier.padding(start = 16.dp), color = if(name.value.isNotEmpty()) Color.Black.copy(alpha = 0.5f) else Color.Black, fontSize = 16.sp)},
        placeholder = { Text(text = hint, color = Color.Black.copy(alpha = 0.5f), fontSize = 14.sp) },
        trailingIcon = {
            if (name.value.isNotEmpty()) {
                // Clear icon, shown only for non-empty text, with a tap target 18dp square.
                Image(
                    painter = painterResource(id = R.drawable.invitation_icon_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .size(18.dp)
                        .clickable {
                            name.value = ""
                        }
                )
            }
        },
        singleLine = true,
        contentPadding = PaddingValues(start = 65.dp, top = 12.dp, end = 54.dp, bottom = 12.dp),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

/**
 * Phone field that keeps only empty or all-digit input, at most 11 characters. It uses the phone
 * keyboard.
 */
@Composable
private fun PhoneInput(
    state: MutableState<String>,
    onValueChange: () -> Unit
) {
    // Remembered, so the pattern is built once while this input stays in composition. matches
    // requires the whole string to be digits.
    val regex = remember { Regex("[0-9]+") }
    CustomTextField(
        value = state.value,
        onValueChange = {
            if (it.isEmpty() || regex.matches(it)) {
                // Example: pasting the 12 digits "123456789012" stores "12345678901". Typing a
                // 12th digit leaves the stored value unchanged.
                state.value = if (it.length > 11) it.substring(0, 11) else it
                // Runs after truncation as well, so a key press that changes nothing still marks
                // the card as changed.
                onValueChange()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        leadingIcon = { Text(text = "联系方式", modifier = Modifier.padding(start = 16.dp), color = if (state.value.isNotEmpty()) Color.Black.copy(alpha = 0.5f) else Color.Black, fontSize = 16.sp) },
        placeholder = { Text(text = "请输入", color = Color.Black.copy(alpha = 0.5f), fontSize = 14.sp) },
        trailingIcon = {
            if (state.value.isNotEmpty()) {
                // Clear icon, drawn only while there is text.
                Image(
                    painter = painterResource(id = R.drawable.invitation_icon_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .size(18.dp)
                        .clickable {
                            state.value = ""
                        }
                )
            }
        },
        singleLine = true,
        contentPadding = PaddingValues(start = 35.dp, top = 12.dp, end = 35.dp, bottom = 12.dp),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

/**
 * Address field without singleLine, so long text wraps onto more lines. Every keystroke is
 * accepted, stored first and then reported through onValueChange.
 */
@Composable
private fun AddressInput(
    state: MutableState<String>,
    onValueChange: () -> Unit
) {
    // The placeholder shows the expected address layout, with asterisks where the details go.
    CustomTextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange()
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        placeholder = { Text(text = "请填写新人居住地等信息，如***小区**号楼*层*号", color = Color.Black.copy(alpha = 0.5f), fontSize = 14.sp) },
        trailingIcon = {
            if (state.value.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.invitation_icon_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .size(18.dp)
                        .clickable {
                            state.value = ""
                        }
                )
            }
        },
        contentPadding = PaddingValues(start = 35.dp, top = 12.dp, end = 35.dp, bottom = 12.dp),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
