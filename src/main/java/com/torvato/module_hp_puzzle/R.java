package com.torvato.module_hp_puzzle;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int a_jianju_1 = 2131165227;

    public static int a_pt_2tu_1 = 2131165228;

    public static int a_pt_2tu_10 = 2131165229;

    public static int a_pt_2tu_2 = 2131165230;

    public static int a_pt_2tu_3 = 2131165231;

    public static int a_pt_2tu_4 = 2131165232;

    public static int a_pt_2tu_5 = 2131165233;

    public static int a_pt_2tu_6 = 2131165234;

    public static int a_pt_2tu_7 = 2131165235;

    public static int a_pt_2tu_8 = 2131165236;

    public static int a_pt_2tu_9 = 2131165237;

    public static int a_pt_3tu_1 = 2131165238;

    public static int a_pt_3tu_2 = 2131165239;

    public static int a_pt_3tu_3 = 2131165240;

    public static int a_pt_3tu_4 = 2131165241;

    public static int a_pt_3tu_5 = 2131165242;

    public static int a_pt_3tu_6 = 2131165243;

    public static int a_pt_3tu_7 = 2131165244;

    public static int a_pt_3tu_8 = 2131165245;

    public static int a_pt_3tu_9 = 2131165246;

    public static int a_pt_4tu_1 = 2131165247;

    public static int a_pt_4tu_2 = 2131165248;

    public static int a_pt_4tu_3 = 2131165249;

    public static int a_pt_4tu_4 = 2131165250;

    public static int a_pt_5tu_1 = 2131165251;

    public static int a_pt_5tu_2 = 2131165252;

    public static int a_pt_5tu_3 = 2131165253;

    public static int a_pt_5tu_4 = 2131165254;

    public static int a_pt_5tu_5 = 2131165255;

    public static int a_pt_6tu_1 = 2131165256;

    public static int a_pt_6tu_2 = 2131165257;

    public static int a_pt_6tu_3 = 2131165258;

    public static int a_pt_6tu_4 = 2131165259;

    public static int a_pt_6tu_5 = 2131165260;

    public static int a_pt_6tu_6 = 2131165261;

    public static int a_pt_7tu_1 = 2131165262;

    public static int a_pt_7tu_2 = 2131165263;

    public static int a_pt_7tu_3 = 2131165264;

    public static int a_pt_7tu_4 = 2131165265;

    public static int a_pt_8tu_1 = 2131165266;

    public static int a_pt_8tu_2 = 2131165267;

    public static int a_pt_8tu_3 = 2131165268;

    public static int a_pt_8tu_4 = 2131165269;

    public static int a_pt_8tu_5 = 2131165270;

    public static int a_pt_9tu_1 = 2131165271;

    public static int a_pt_9tu_2 = 2131165272;

    public static int a_pt_9tu_3 = 2131165273;

    public static int a_pt_9tu_4 = 2131165274;

    public static int a_pt_9tu_5 = 2131165275;

    public static int hp_puzzle_biankuan1_shape = 2131165429;

    public static int hp_puzzle_biankuan2_shape = 2131165430;

    public static int hp_puzzle_yuanjiao1_shape = 2131165431;

    public static int hp_puzzle_yuanjiao1_shape2 = 2131165432;

    public static int ic_border_all_white_24dp = 2131165434;

    public static int ic_content_white_24dp = 2131165443;

    public static int ic_flip_horizontal_white_24dp = 2131165444;

    public static int ic_flip_vertical_white_24dp = 2131165445;

    public static int ic_img1_rotate = 2131165446;

    public static int ic_img2_flip = 2131165447;

    public static int ic_img3_flip = 2131165448;

    public static int ic_img4_border = 2131165449;

    public static int ic_img5_rounded = 2131165450;

    public static int ic_img6_margin = 2131165451;

    public static int ic_rotate_right_white_24dp = 2131165464;

    public static int ic_rounded_corner_white_24dp = 2131165465;

    public static int img_down = 2131165480;

    public static int module_hp_puzzle_bg_pic = 2131165721;

    public static int select_bg = 2131165885;
  }

  public static final class id {
    private id() {}

    public static int apps_tb_title = 2131230815;

    public static int bannerContainer = 2131230844;

    public static int degree_seek_bar = 2131230961;

    public static int gridLayout = 2131231056;

    public static int item_puzzle_fl = 2131231107;

    public static int iv_selected = 2131231160;

    public static int iv_used = 2131231162;

    public static int nestedScrollView = 2131231908;

    public static int puzzle = 2131232011;

    public static int puzzle_img_rv = 2131232012;

    public static int puzzle_tab_img = 2131232013;

    public static int puzzle_tab_rv = 2131232014;

    public static int puzzle_tab_tv = 2131232015;

    public static int puzzle_type_rv = 2131232016;

    public static int puzzle_view = 2131232017;

    public static int return_tb = 2131232047;

    public static int save_bt = 2131232092;

    public static int select_file_bt = 2131232132;

    public static int to_gif_bt = 2131232261;

    public static int to_mv_bt = 2131232262;

    public static int to_puzzle_list = 2131232263;

    public static int typeList = 2131232400;

    public static int typeTabList = 2131232401;
  }

  public static final class layout {
    private layout() {}

    public static int activity_hp_puzzle_edit = 2131427361;

    public static int activity_hp_puzzle_main = 2131427362;

    public static int activity_hp_puzzle_type_list = 2131427363;

    public static int fragment_hp_puzzle_main = 2131427414;

    public static int fragment_hp_puzzle_type = 2131427415;

    public static int item_hp_puzzle_edit_type = 2131427434;

    public static int item_hp_puzzle_main_img = 2131427435;

    public static int item_hp_puzzle_main_tab = 2131427436;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a_pingtu_ban_1 = 2131623948;

    public static int a_zhiz_1 = 2131623971;

    public static int img_used = 2131624010;

    public static int module_hp_puzzle_img1 = 2131624079;

    public static int module_hp_puzzle_img2 = 2131624080;

    public static int module_hp_puzzle_img3 = 2131624081;

    public static int module_hp_puzzle_img4 = 2131624082;

    public static int module_hp_puzzle_img5 = 2131624083;

    public static int module_hp_puzzle_img6 = 2131624084;

    public static int module_hp_puzzle_img8 = 2131624085;

    public static int module_hp_puzzle_img9 = 2131624086;
  }

  public static final class string {
    private string() {}

    public static int hello_blank_fragment = 2131820640;
  }
}
