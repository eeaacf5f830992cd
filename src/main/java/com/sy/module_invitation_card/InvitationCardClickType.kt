package com.sy.module_invitation_card

/**
 * Sealed, so an exhaustive when must handle every case; adding a case breaks each such when until
 * it is handled.
 */
sealed interface InvitationCardClickType {
    data object UserPhoto : InvitationCardClickType
    /**
     * 결혼 날짜
     */
    data object WeddingDate : InvitationCardClickType

    /**
     * 결혼 예식 장소
     */
    data object WeddingAddress : InvitationCardClickType

    /**
     * 신랑 이름
     */
    data object GroomName : InvitationCardClickType

    /**
     * 신부 이름
     */
    data object BrideName : InvitationCardClickType

    /**
     * 전화 번호
     */
    data object PhoneNumber : InvitationCardClickType
}
