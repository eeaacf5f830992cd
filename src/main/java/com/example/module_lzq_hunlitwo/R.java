package com.example.module_lzq_hunlitwo;

public final class R {

    public static final class attr {
        public static int backgroundColor = 2130903118;
        public static int cornerRadius = 2130903470;
        public static int max = 2130904074;
        public static int progress = 2130904264;
        public static int progressColor = 2130904267;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034148;
        public static int white = 2131035121;

        private color() {
        }
    }

    public static final class drawable {
        public static int cb_bg = 2131165411;
        public static int custom_progress_dialog_content_bg = 2131165414;
        public static int ic_launcher_background = 2131165453;
        public static int ic_launcher_foreground = 2131165454;
        public static int icon_red_circle_progress = 2131165475;
        public static int input_money_bg = 2131165481;
        public static int point_red = 2131165799;
        public static int red_circle_pbar = 2131165882;
        public static int red_soild_r20 = 2131165883;
        public static int red_stroke_r20 = 2131165884;
        public static int white_soild_r10 = 2131166058;
        public static int white_soild_top20 = 2131166059;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131230844;
        public static int cp_itemjindut = 2131230945;
        public static int et_money = 2131231013;
        public static int et_yusuan = 2131231014;
        public static int fl_pintu = 2131231034;
        public static int informationFlowContainer = 2131231091;
        public static int iv_cb = 2131231141;
        public static int iv_cehautwoicon = 2131231142;
        public static int iv_close = 2131231143;
        public static int iv_edit = 2131231145;
        public static int iv_hunlitwo_baike = 2131231146;
        public static int iv_hunlitwo_cehua = 2131231147;
        public static int iv_hunlitwo_cehuaback = 2131231148;
        public static int iv_hunlitwo_pintu = 2131231149;
        public static int iv_hunsan = 2131231150;
        public static int iv_itemcehua_icon = 2131231151;
        public static int iv_itemhunlitwo_icon = 2131231152;
        public static int iv_js = 2131231153;
        public static int iv_listhunliicon = 2131231154;
        public static int iv_pintuback = 2131231155;
        public static int iv_zj = 2131231163;
        public static int line = 2131231788;
        public static int llInput = 2131231800;
        public static int main = 2131231822;
        public static int normalBar = 2131231918;
        public static int return_tb = 2131232047;
        public static int rl_hunlithree = 2131232058;
        public static int rl_hunlithree_cehua = 2131232059;
        public static int rl_yusuan = 2131232066;
        public static int rlcv_hunlithree_yusuan = 2131232067;
        public static int rlcv_hunlitwocehua = 2131232068;
        public static int rv_data = 2131232079;
        public static int rv_plan = 2131232080;
        public static int tab_icon = 2131232209;
        public static int tab_text = 2131232211;
        public static int tb_biaoqingbaomore = 2131232225;
        public static int textView = 2131232236;
        public static int textview = 2131232249;
        public static int title = 2131232252;
        public static int tvProgress = 2131232326;
        public static int tvTips = 2131232337;
        public static int tvTitle = 2131232338;
        public static int tvUnit = 2131232341;
        public static int tv_cancel = 2131232351;
        public static int tv_cehuaname = 2131232352;
        public static int tv_help = 2131232364;
        public static int tv_hunlithree_xiugai = 2131232365;
        public static int tv_hunlithree_zong = 2131232366;
        public static int tv_itemcehua_number = 2131232367;
        public static int tv_itemcehua_title = 2131232368;
        public static int tv_itemhunlitwo_number = 2131232369;
        public static int tv_itemhunlitwo_title = 2131232370;
        public static int tv_itemyusuan_name = 2131232371;
        public static int tv_itemyusuan_qian = 2131232372;
        public static int tv_money = 2131232376;
        public static int tv_ok = 2131232377;
        public static int tv_title = 2131232383;
        public static int tv_total_money = 2131232385;
        public static int tv_yusuan_queding = 2131232389;
        public static int tv_yusuan_quxiao = 2131232390;
        public static int viewContainer = 2131232450;
        public static int vp_biaoqingbaoxq = 2131232462;
        public static int web_view_content = 2131232464;
        public static int web_view_cover = 2131232465;
        public static int web_view_title = 2131232466;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_cehuatwo_layout = 2131427356;
        public static int activity_main = 2131427365;
        public static int activity_pintu_layout = 2131427368;
        public static int activity_yusuan_layout = 2131427372;
        public static int custom_progress_dialog_layout = 2131427386;
        public static int dialog_edit_money = 2131427402;
        public static int dialog_edit_plan = 2131427403;
        public static int dialog_fenpei = 2131427404;
        public static int fragment_fa = 2131427411;
        public static int fragment_hunlithree_layout = 2131427417;
        public static int fragment_hunlitwo_layout = 2131427418;
        public static int item_cehua_layout = 2131427431;
        public static int item_hunlitwo_layout = 2131427437;
        public static int item_plan = 2131427441;
        public static int item_plan2 = 2131427442;
        public static int item_plan3 = 2131427443;
        public static int item_yuuan_layout = 2131427444;
        public static int listfragment_layout = 2131427620;
        public static int qszxactivity_web_view = 2131427742;
        public static int tab_item = 2131427749;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_hlys_1 = 2131623936;
        public static int a_hlys_10 = 2131623937;
        public static int a_hlys_12 = 2131623938;
        public static int a_hlys_2 = 2131623939;
        public static int a_hlys_9 = 2131623940;
        public static int a_jtx_1 = 2131623941;
        public static int a_jtx_12 = 2131623942;
        public static int a_jtx_15 = 2131623943;
        public static int a_jtx_17 = 2131623944;
        public static int a_jtx_18 = 2131623945;
        public static int a_jtx_2 = 2131623946;
        public static int a_lcgl_ban_1 = 2131623947;
        public static int a_shouye_01 = 2131623949;
        public static int a_xl_3 = 2131623968;
        public static int a_xl_4 = 2131623969;
        public static int a_xl_5 = 2131623970;
        public static int baike = 2131623978;
        public static int cb_nor = 2131623980;
        public static int cb_sel = 2131623981;
        public static int hunli1 = 2131623988;
        public static int hunli2 = 2131623989;
        public static int hunli3 = 2131623990;
        public static int hunli4 = 2131623991;
        public static int hunli9 = 2131623992;
        public static int ic_launcher = 2131623993;
        public static int ic_launcher_round = 2131623994;
        public static int icon_cw = 2131623998;
        public static int icon_hlys = 2131623999;
        public static int icon_js = 2131624000;
        public static int icon_scheme_top_bg = 2131624002;
        public static int icon_xiugai = 2131624003;
        public static int icon_zj = 2131624004;
        public static int yusuan_01 = 2131624131;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;

        private string() {
        }
    }

    public static final class style {
        public static int BaseAppTheme = 2131886366;
        public static int BaseFullScreenTheme = 2131886368;
        public static int BaseLauncherTheme = 2131886369;
        public static int Base_Theme_TmpV4 = 2131886198;
        public static int StyleBaseDialog = 2131886524;
        public static int StyleBaseTranslucentDialog = 2131886525;
        public static int StyleBaseTranslucentPassClickDialog = 2131886526;
        public static int Theme_TmpV4 = 2131886757;
        public static int Theme_Transparent = 2131886758;
        public static int TranslucentAppTheme = 2131886873;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomProgressBar_backgroundColor = 0;
        public static int CustomProgressBar_cornerRadius = 1;
        public static int CustomProgressBar_max = 2;
        public static int CustomProgressBar_progress = 3;
        public static int CustomProgressBar_progressColor = 4;
        public static int[] CustomProgressBar = {2130903118, 2130903470, 2130904074, 2130904264, 2130904267};

        private styleable() {
        }
    }

    private R() {
    }
}
