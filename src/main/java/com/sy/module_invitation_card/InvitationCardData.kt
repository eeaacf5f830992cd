package com.sy.module_invitation_card

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect

/**
 * 모바일 청첩장 데이터 클래스
 *
 * 모바일 청첩장 데이터 클래스를 사용하여 모바일 청첩장 데이터를 생성하고 관리합니다.
 */
data class InvitationCardData(
    /**
     * 카드 이름
     */
    val id: String,

    /**
     * 카드 공유 시 보여지는 카드 커버 리소스 값
     */
    @param:DrawableRes
    val coverImg: Int,
    /**
     * 카드 데이터
     *
     * @see CardBackground for details.
     */
    val background: CardBackground,

    /**
     * 신랑 이름 데이터
     *
     * 신랑 이름 데이터는 [TextData] 데이터 클래스를 사용하여 생성됩니다.
     * @see TextData for detailed information.
     */
    val xiaoJun: TextData,

    /**
     * 신부 이름 데이터
     *
     * 신부 이름 데이터는 [TextData] 데이터 클래스를 사용하여 생성됩니다.
     * @see TextData for detailed information.
     */
    val xiaoMeng: TextData,

    /**
     * 신랑/신부 사진 데이터
     *
     * 신랑/신부 사진 데이터는 [UserPhoto] 데이터 클래스를 사용하여 생성됩니다.
     * @see UserPhoto for detailed information.
     */
    val photo: UserPhoto,

    /**
     * 결혼식 날짜 데이터
     *
     * 결혼식 날짜 데이터는 [WeddingDate] 데이터 클래스를 사용하여 생성됩니다.
     * @see WeddingDate for detailed information.
     */
    val date: WeddingDate,

    /**
     * 결혼식 예식장 데이터
     *
     * 결혼식 예식장 데이터는 [TextData] 데이터 클래스를 사용하여 생성됩니다.
     * @see TextData for detailed information.
     */
    val address: TextData,

    /**
     * 전화번호 데이터
     *
     * 전화번호 데이터는 [TextData] 데이터 클래스를 사용하여 생성됩니다.
     * @see TextData for detailed information.
     */
    val phone: TextData,
) {
    /**
     * The image id is an Int marked DrawableRes, so lint flags ids of other resource types passed
     * here.
     */
    data class CardBackground(
        /**
         * 모바일 청첩장 배경 너비
         */
        val width: Float,
        /**
         * 모바일 청첩장 배경 높이
         */
        val height: Float,
        /**
         * 모바일 청첩장 배경 이미지
         * @param image Drawable Resource Id
         */
        @param:DrawableRes val src: Int,
    )

    /**
     * Units differ by field: fontSize is in sp and padding in dp, while UserPhoto works in px, so
     * convert before mixing them. Padding reuses Rect to carry four side insets.
     */
    data class TextData(
        /**
         * 텍스트 데이터
         */
        val text: String,
        /**
         * 텍스트 데이터 위치
         */
        val offset: Rect,
        /**
         * 텍스트 데이터 색상
         */
        val color: String,
        /**
         * 텍스트 데이터 폰트 사이즈 (sp 단위)
         */
        val fontSize: Float,
        /**
         * 텍스트 데이터 패딩 (dp 단위)
         */
        val padding: Rect,
    )

    /**
     * cornerRadius holds separate x and y radii, so corners may be elliptical; equal values give
     * circular corners.
     */
    data class UserPhoto(
        /**
         * 사진 너비 (px 단위)
         */
        val width: Float,
        /**
         * 사진 높이 (px 단위)
         */
        val height: Float,
        /**
         * 사진이 저장된 경로
         */
        val src: Uri,
        /**
         * 사진이 위치한 위치 (px 단위)
         */
        val offset: Rect,
        /**
         * 사진 모서리 둥금 정도 (px 단위)
         */
        val borderRadius: CornerRadius,
    )

    /**
     * timeInMillis counts milliseconds from the epoch and stores no time zone, so the day shown
     * depends on the zone used to format it; 86,400,000 is exactly one day after the epoch.
     */
    data class WeddingDate(
        /**
         * 결혼 날짜 그리기 함수
         *
         * @param timeInMillis 1970년 1월 1일 자정 0시 0분 0초 기준으로 몇 밀리세컨드가 지났는지
         */
        val date: Long,
        /**
         * [WeddingDate] 위치
         */
        val offset: Rect,
        /**
         * [WeddingDate] 색상
         */
        val color: String,
        /**
         * [WeddingDate] 폰트 사이즈
         */
        val fontSize: Float,
        /**
         * [WeddingDate] 패딩 (dp 단위)
         */
        val padding: Rect,
    )
}
