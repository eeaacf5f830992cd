package com.sy.module_invitation_card;

public final class R {

    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int invitation_icon_back = 2131165482;
        public static int invitation_icon_close = 2131165483;
        public static int invitation_icon_editor = 2131165484;
        public static int invitation_icon_gb_jc = 2131165485;
        public static int invitation_icon_jxcj = 2131165486;
        public static int invitation_icon_qq = 2131165487;
        public static int invitation_icon_wechat = 2131165488;
        public static int invitation_icon_zycj = 2131165489;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int invitation_01 = 2131624011;
        public static int invitation_02 = 2131624012;
        public static int invitation_03 = 2131624013;
        public static int invitation_04 = 2131624014;
        public static int invitation_05 = 2131624015;
        public static int invitation_06 = 2131624016;
        public static int invitation_07 = 2131624017;
        public static int invitation_08 = 2131624018;
        public static int invitation_09 = 2131624019;
        public static int invitation_10 = 2131624020;
        public static int invitation_11 = 2131624021;
        public static int invitation_12 = 2131624022;
        public static int invitation_13 = 2131624023;
        public static int invitation_14 = 2131624024;
        public static int invitation_15 = 2131624025;
        public static int invitation_16 = 2131624026;
        public static int invitation_17 = 2131624027;
        public static int invitation_18 = 2131624028;
        public static int invitation_19 = 2131624029;
        public static int invitation_20 = 2131624030;
        public static int invitation_bg_01 = 2131624031;
        public static int invitation_cover_01 = 2131624032;
        public static int invitation_cover_02 = 2131624033;
        public static int invitation_cover_03 = 2131624034;
        public static int invitation_cover_04 = 2131624035;
        public static int invitation_cover_05 = 2131624036;
        public static int invitation_cover_06 = 2131624037;
        public static int invitation_cover_07 = 2131624038;
        public static int invitation_cover_08 = 2131624039;
        public static int invitation_cover_09 = 2131624040;
        public static int invitation_cover_10 = 2131624041;
        public static int invitation_cover_11 = 2131624042;
        public static int invitation_cover_12 = 2131624043;
        public static int invitation_cover_13 = 2131624044;
        public static int invitation_cover_14 = 2131624045;
        public static int invitation_cover_15 = 2131624046;
        public static int invitation_cover_16 = 2131624047;
        public static int invitation_cover_17 = 2131624048;
        public static int invitation_cover_18 = 2131624049;
        public static int invitation_cover_19 = 2131624050;
        public static int invitation_cover_20 = 2131624051;
        public static int invitation_img_01 = 2131624052;
        public static int invitation_img_02 = 2131624053;
        public static int invitation_img_03 = 2131624054;
        public static int invitation_img_04 = 2131624055;
        public static int invitation_img_05 = 2131624056;
        public static int invitation_img_06 = 2131624057;
        public static int invitation_img_07 = 2131624058;
        public static int invitation_img_08 = 2131624059;
        public static int invitation_img_09 = 2131624060;
        public static int invitation_img_10 = 2131624061;
        public static int invitation_img_11 = 2131624062;
        public static int invitation_img_12 = 2131624063;
        public static int invitation_img_13 = 2131624064;
        public static int invitation_img_14 = 2131624065;
        public static int invitation_img_15 = 2131624066;
        public static int invitation_img_16 = 2131624067;
        public static int invitation_img_17 = 2131624068;
        public static int invitation_img_18 = 2131624069;
        public static int invitation_img_19 = 2131624070;
        public static int invitation_img_20 = 2131624071;
    }

    public static final class xml {
        private xml() {
        }

        public static int sharefilepaths = 2132017157;
    }
}
