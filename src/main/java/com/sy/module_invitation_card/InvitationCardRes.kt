/*
 * Builds the invitation card templates as InvitationCardData values. Each cardN function assembles
 * one template from a cover image id, a 375 by 666 background, a photo and five text blocks:
 * xiaoJun, xiaoMeng, date, address and phone. Each text block has its own offset, colour, font
 * size and padding. The photo's mipmap id is turned into a Uri by mipmapToUri, using the Resources
 * of the Context that is passed in. invitationCardList gathers card1 through card10; card11
 * through card20 are built the same way but are not in that list. No state is shared between
 * calls: each call creates new objects and reads the clock for the date.
 */
package com.sy.module_invitation_card

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import java.util.Calendar

/**
 * Returns a new read-only List of ten templates in the order card1 to card10, so index i holds the
 * card whose id ends in i + 1 (index 0 is 简约风婚礼请柬1). Each call rebuilds every card. That means ten
 * mipmapToUri lookups against context.resources and ten separate Calendar readings, so dates taken
 * from two calls differ. If a photo id could not be resolved, the Resources getters in mipmapToUri
 * throw, and no list is returned at all.
 */
fun invitationCardList(context: Context) = listOf<InvitationCardData>(
    card1(context),
    card2(context),
    card3(context),
    card4(context),
    card5(context),
    card6(context),
    card7(context),
    card8(context),
    card9(context),
    card10(context),
)

/**
 * Template 1. Every offset is a Compose Rect taken as left, top, right, bottom, with -1f in each
 * side this function does not set. Unlike the split rows in the other cards, both names here set
 * only a left of 195 and a top, so they stack 37 apart at 350.5 and 387.5. The photo sets only its
 * top, 185. Date, address and phone follow at 461.5, 523.5 and 573.5, all in #D43F45. The date is
 * the current clock time in milliseconds at the moment of the call.
 */
fun card1(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬1",
    coverImg = R.mipmap.invitation_cover_01,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_01
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(195f, 350.5f, -1f, -1f),
        color = "#D43F45",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(195f, 387.5f, -1f, -1f),
        color = "#D43F45",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 228f,
        height = 137f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_01
        ),
        offset = Rect(-1f, 185f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 461.5f, -1f, -1f),
        color = "#D43F45",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 523.5f, -1f, -1f),
        color = "#D43F45",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 573.5f, -1f, -1f),
        color = "#D43F45",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 2 puts both names on one row at top 235.5, split at x = 215. xiaoJun gets a right edge
 * of 215 and xiaoMeng a left edge of 215, so the two edges meet with no gap. The names sit above
 * the 159 by 154 photo, whose top is 291. The size-10 detail lines at 537.5, 577.5 and 602.5 are
 * 40 and then 25 apart. All text is in #C9A276.
 */
fun card2(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬2",
    coverImg = R.mipmap.invitation_cover_02,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_02
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 235.5f, 215f, -1f),
        color = "#C9A276",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(215f, 235.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 159f,
        height = 154f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_02
        ),
        offset = Rect(-1f, 291f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 537.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 577.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 602.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 3 uses card2's colour but splits the names at 214 and 216 on row 397.5, leaving 2 units
 * between the edges. This card sets the photo's left side: 88 plus width 195 ends at 283, leaving
 * 92 on the right of the 375-wide background. That places it 2 units left of the centring value
 * (375 - 195) / 2 = 90. The details sit at 462.5, 516.5 and 555.5 in size 12.
 */
fun card3(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬3",
    coverImg = R.mipmap.invitation_cover_03,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_03
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 397.5f, 214f, -1f),
        color = "#C9A276",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(216f, 397.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 195f,
        height = 137f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_03
        ),
        offset = Rect(88f, 233f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 462.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 516.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 555.5f, -1f, -1f),
        color = "#C9A276",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 4, in #70522E, sets xiaoJun's right edge at 208 and xiaoMeng's left edge at 207 on row
 * 391.5, so the two edges overlap by 1 unit. The 253 by 126 photo sets only its top, 246. The
 * size-10 detail lines at 482.5, 524.5 and 551.5 run date, address, phone from top to bottom.
 */
fun card4(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬4",
    coverImg = R.mipmap.invitation_cover_04,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_04
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 391.5f, 208f, -1f),
        color = "#70522E",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 391.5f, -1f, -1f),
        color = "#70522E",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 253f,
        height = 126f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_04
        ),
        offset = Rect(-1f, 246f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 482.5f, -1f, -1f),
        color = "#70522E",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 524.5f, -1f, -1f),
        color = "#70522E",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 551.5f, -1f, -1f),
        color = "#70522E",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 5 places the names row at 186.5, just 23.5 above the top of the 223 by 99 photo at 210.
 * It is one of three cards, with card2 and card16, whose names sit above the photo. The details
 * move up to match, at 356.5, 426.5 and 478.5. All text is in #E6555C, and the split is 208/207.
 */
fun card5(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬5",
    coverImg = R.mipmap.invitation_cover_05,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_05
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 186.5f, 208f, -1f),
        color = "#E6555C",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 186.5f, -1f, -1f),
        color = "#E6555C",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 223f,
        height = 99f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_05
        ),
        offset = Rect(-1f, 210f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 356.5f, -1f, -1f),
        color = "#E6555C",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 426.5f, -1f, -1f),
        color = "#E6555C",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 478.5f, -1f, -1f),
        color = "#E6555C",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 6 gives the names (#C7A07A) and the details (#000000) different colours. The 191 by 105
 * photo has a corner radius of 53 on both axes, just over half its height (52.5). The name row is
 * at 380.5 with the 208/207 split, and the size-10 details are at 461.5, 507.5 and 538.5.
 */
fun card6(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬6",
    coverImg = R.mipmap.invitation_cover_06,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_06
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 380.5f, 208f, -1f),
        color = "#C7A07A",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 380.5f, -1f, -1f),
        color = "#C7A07A",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 191f,
        height = 105f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_06
        ),
        offset = Rect(-1f, 228f, -1f, -1f),
        borderRadius = CornerRadius(53f, 53f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 461.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 507.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 538.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 7 keeps one colour, #977957, for every text block and uses size 12 for the details. Its
 * detail order differs from most cards: address at 475.5, phone at 508.5 and date lowest at 555.5.
 * Code that assumes the date comes first must read the tops. The photo is 206 by 113 at top 240,
 * and the names split 208/207 on row 394.5.
 */
fun card7(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬7",
    coverImg = R.mipmap.invitation_cover_07,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_07
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 394.5f, 208f, -1f),
        color = "#977957",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 394.5f, -1f, -1f),
        color = "#977957",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 206f,
        height = 113f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_07
        ),
        offset = Rect(-1f, 240f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 555.5f, -1f, -1f),
        color = "#977957",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 475.5f, -1f, -1f),
        color = "#977957",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 508.5f, -1f, -1f),
        color = "#977957",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 8 uses two colours: names in #2E5155 on row 410.5 and details in #AD864F. The photo has
 * the same 195 by 137 size and left of 88 as card3, so it too ends at 283, but its top is 246
 * rather than 233. The size-10 details are at 483.5, 539.5 and 580.5.
 */
fun card8(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬8",
    coverImg = R.mipmap.invitation_cover_08,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_08
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 410.5f, 208f, -1f),
        color = "#2E5155",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 410.5f, -1f, -1f),
        color = "#2E5155",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 195f,
        height = 137f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_08
        ),
        offset = Rect(88f, 246f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 483.5f, -1f, -1f),
        color = "#AD864F",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 539.5f, -1f, -1f),
        color = "#AD864F",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 580.5f, -1f, -1f),
        color = "#AD864F",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 9 puts the 224 by 146 photo high at top 168, so it ends at 314, 50.5 above the names
 * row at 364.5. The names are in #BD865D with the 208/207 split. The black size-10 details reach
 * 607.5 for the phone, 58.5 above the 666 bottom of the background.
 */
fun card9(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬9",
    coverImg = R.mipmap.invitation_cover_09,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_09
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 364.5f, 208f, -1f),
        color = "#BD865D",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(207f, 364.5f, -1f, -1f),
        color = "#BD865D",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 224f,
        height = 146f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_09
        ),
        offset = Rect(-1f, 168f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 470.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 547.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 607.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 10 is the last card in invitationCardList. Its names split with xiaoJun's right edge at
 * 230 and xiaoMeng's left edge at 221 on row 396.5. That is a 9-unit overlap, the largest of any
 * split row in this file. Its 283 by 152 photo at top 207 is also the widest photo here. The names
 * are in #FC7777 and the details in black at 475.5, 542.5 and 589.5.
 */
fun card10(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬10",
    coverImg = R.mipmap.invitation_cover_10,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_10
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 396.5f, 230f, -1f),
        color = "#FC7777",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(221f, 396.5f, -1f, -1f),
        color = "#FC7777",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 283f,
        height = 152f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_10
        ),
        offset = Rect(-1f, 207f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 475.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 542.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 589.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 11 has the lowest names row, 428.5, split 215/216 with a 1-unit gap. Every text block
 * uses #634F34, and the details are size 12 at 495.5, 549.5 and 596.5. The photo is 209 by 112 at
 * top 264.
 */
fun card11(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬11",
    coverImg = R.mipmap.invitation_cover_11,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_11
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 428.5f, 215f, -1f),
        color = "#634F34",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(216f, 428.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 209f,
        height = 112f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_11
        ),
        offset = Rect(-1f, 264f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 495.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 549.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 596.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 12 pairs names in #E890AF, on row 357.5 with a 208/209 split, with details in #634F34.
 * The date and address use the same tops as card13, 464.5 and 535.5, and the phone is at 562.5.
 * The photo is 228 by 123 at top 178.
 */
fun card12(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬12",
    coverImg = R.mipmap.invitation_cover_12,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_12
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 357.5f, 208f, -1f),
        color = "#E890AF",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(209f, 357.5f, -1f, -1f),
        color = "#E890AF",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 228f,
        height = 123f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_12
        ),
        offset = Rect(-1f, 178f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 464.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 535.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 562.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 13 matches card12's detail colour and date and address tops, but its phone is at 578.5
 * rather than 562.5. The names are in #C48F62 on row 383.5, with xiaoJun's right at 209 and
 * xiaoMeng's left at 208, a 1-unit overlap. The photo is 237 by 153 at top 210.
 */
fun card13(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬13",
    coverImg = R.mipmap.invitation_cover_13,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_13
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 383.5f, 209f, -1f),
        color = "#C48F62",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(208f, 383.5f, -1f, -1f),
        color = "#C48F62",
        fontSize = 20f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 237f,
        height = 153f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_13
        ),
        offset = Rect(-1f, 210f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 464.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 535.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 578.5f, -1f, -1f),
        color = "#634F34",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 14 draws the names in #FFFFFF at size 16 and the details in #591010 at size 9, the
 * smallest font here. The phone at 517.5 sits above the address at 555.5, the reverse of most
 * cards. The photo sets its left to 93: 93 plus 183 ends at 276, which is 3 units left of the
 * centring value 96. The names split 225/219, a 6-unit overlap.
 */
fun card14(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬14",
    coverImg = R.mipmap.invitation_cover_14,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_14
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 372.5f, 225f, -1f),
        color = "#FFFFFF",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(219f, 372.5f, -1f, -1f),
        color = "#FFFFFF",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 183f,
        height = 124f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_14
        ),
        offset = Rect(93f, 214f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 466.5f, -1f, -1f),
        color = "#591010",
        fontSize = 9f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 555.5f, -1f, -1f),
        color = "#591010",
        fontSize = 9f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 517.5f, -1f, -1f),
        color = "#591010",
        fontSize = 9f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 15 gives the 157 by 92 photo a corner radius of 50, more than half its height of 46.
 * The names use #C7A07A at size 16 on row 331.5 with a 207/208 split. The black size-12 details
 * run 389.5, 443.5 and 480.5, so this layout ends well above the 666 bottom.
 */
fun card15(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬15",
    coverImg = R.mipmap.invitation_cover_15,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_15
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 331.5f, 207f, -1f),
        color = "#C7A07A",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(208f, 331.5f, -1f, -1f),
        color = "#C7A07A",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 157f,
        height = 92f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_15
        ),
        offset = Rect(-1f, 219f, -1f, -1f),
        borderRadius = CornerRadius(50f, 50f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 389.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 443.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 480.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 16 puts the names highest of all, at 116.5, with the same colour, size and 207/208
 * split as card15. Its 217 by 163 photo at top 231 is the tallest photo here, and it sits below
 * the names. The black size-10 details are at 469.5, 514.5 and 544.5.
 */
fun card16(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬16",
    coverImg = R.mipmap.invitation_cover_16,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_16
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 116.5f, 207f, -1f),
        color = "#C7A07A",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(208f, 116.5f, -1f, -1f),
        color = "#C7A07A",
        fontSize = 16f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 217f,
        height = 163f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_16
        ),
        offset = Rect(-1f, 231f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 469.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 514.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 544.5f, -1f, -1f),
        color = "#000000",
        fontSize = 10f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 17 sets the photo's left to 66: 66 plus 253 ends at 319. That is 5 units right of the
 * centring value (375 - 253) / 2 = 61. The names use #F6796B at size 22 on row 381.5, split
 * 227/228. The black size-12 details are at 472.5, 543.5 and 597.5.
 */
fun card17(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬17",
    coverImg = R.mipmap.invitation_cover_17,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_17
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 381.5f, 227f, -1f),
        color = "#F6796B",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(228f, 381.5f, -1f, -1f),
        color = "#F6796B",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 253f,
        height = 141f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_17
        ),
        offset = Rect(66f, 186f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 472.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 543.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 597.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 18 uses #000000 for every text block, with names at size 22 on row 391.5 split 228/227.
 * The 211 by 108 photo sits at top 247, and the details at 472.5, 523.5 and 557.5. card20 repeats
 * this photo size, photo top and set of detail tops.
 */
fun card18(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬18",
    coverImg = R.mipmap.invitation_cover_18,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_18
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 391.5f, 228f, -1f),
        color = "#000000",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(227f, 391.5f, -1f, -1f),
        color = "#000000",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 211f,
        height = 108f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_18
        ),
        offset = Rect(-1f, 247f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 472.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 523.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 557.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 19 gives the 183 by 94 photo a corner radius of 47 on both axes, exactly half its
 * height. All text is black; the names are size 18 on row 336.5, with xiaoJun's right at 219 and
 * xiaoMeng's left at 214, a 5-unit overlap. The details are at 428.5, 492.5 and 539.5.
 */
fun card19(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬19",
    coverImg = R.mipmap.invitation_cover_19,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_19
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 336.5f, 219f, -1f),
        color = "#000000",
        fontSize = 18f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(214f, 336.5f, -1f, -1f),
        color = "#000000",
        fontSize = 18f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 183f,
        height = 94f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_19
        ),
        offset = Rect(-1f, 222f, -1f, -1f),
        borderRadius = CornerRadius(47f, 47f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 428.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 492.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 539.5f, -1f, -1f),
        color = "#000000",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)

/**
 * Template 20 reuses card18's photo (211 by 108 at top 247) and detail tops (472.5, 523.5, 557.5).
 * It moves the names row up by 1 to 390.5 and splits it 212/213 with a 1-unit gap. The names stay
 * black while the details switch to #A48564.
 */
fun card20(context: Context) = InvitationCardData(
    id = "简约风婚礼请柬20",
    coverImg = R.mipmap.invitation_cover_20,
    background = InvitationCardData.CardBackground(
        width = 375f,
        height = 666f,
        src = R.mipmap.invitation_20
    ),
    xiaoJun = InvitationCardData.TextData(
        text = "小帅",
        offset = Rect(-1f, 390.5f, 212f, -1f),
        color = "#000000",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    xiaoMeng = InvitationCardData.TextData(
        text = "小美",
        offset = Rect(213f, 390.5f, -1f, -1f),
        color = "#000000",
        fontSize = 22f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    photo = InvitationCardData.UserPhoto(
        width = 211f,
        height = 108f,
        src = mipmapToUri(
            r = context.resources,
            resId = R.mipmap.invitation_img_20
        ),
        offset = Rect(-1f, 247f, -1f, -1f),
        borderRadius = CornerRadius(0f, 0f)
    ),
    date = InvitationCardData.WeddingDate(
        date = Calendar.getInstance().timeInMillis,
        offset = Rect(-1f, 472.5f, -1f, -1f),
        color = "#A48564",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    address = InvitationCardData.TextData(
        text = "国际大酒店VIP厅",
        offset = Rect(-1f, 523.5f, -1f, -1f),
        color = "#A48564",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    ),
    phone = InvitationCardData.TextData(
        text = "12345678900",
        offset = Rect(-1f, 557.5f, -1f, -1f),
        color = "#A48564",
        fontSize = 12f,
        padding = Rect(16f, 6f, 16f, 6f)
    )
)


fun mipmapToUri(r: Resources, resId: Int): Uri {
    // The three parts are joined with "/" after the scheme prefix, in the order package, type and
    // entry. The package comes from getResourcePackageName rather than a fixed string, so the URI
    // names whichever package the resource table reports for this id.
    return Uri.parse("android.resource://" + r.getResourcePackageName(resId)
            + "/" + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId))
}
