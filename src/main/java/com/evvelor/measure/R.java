package com.evvelor.measure;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int pop_enter_anim              = 2130772022;
    public static int pop_exit_anim               = 2130772023;
  }

  public static final class attr {
    private attr() {}

    public static int backgroundColor             = 2130968658;
    public static int gridColor                   = 2130969159;
    public static int gridColorH                  = 2130969160;
    public static int gridColorV                  = 2130969161;
    public static int h1Color                     = 2130969163;
    public static int h2Color                     = 2130969164;
    public static int indicatorRadius             = 2130969214;
    public static int oxiExampleColor             = 2130969568;
    public static int oxiExampleDimension         = 2130969569;
    public static int oxiExampleDrawable          = 2130969570;
    public static int oxiExampleString            = 2130969571;
    public static int textColor                   = 2130970022;
    public static int textSize                    = 2130970040;
    public static int xLabelColor                 = 2130970236;
    public static int yLabelColor                 = 2130970237;
  }

  public static final class color {
    private color() {}

    public static int color_vb_GreenLight         = 2131099885;
    public static int color_vb_Orange             = 2131099886;
    public static int color_vb_Red                = 2131099887;
    public static int color_vb_dashboard_ecg_grid_1mm = 2131099888;
    public static int color_vb_dashboard_ecg_grid_5mm = 2131099889;
  }

  public static final class dimen {
    private dimen() {}

    public static int blue_rect_h                 = 2131165267;
    public static int blue_rect_w                 = 2131165268;
    public static int bp_text_size                = 2131165269;
    public static int canvas_h                    = 2131165274;
    public static int canvas_w                    = 2131165275;
    public static int circle_radio                = 2131165279;
    public static int dark_red_rect_h             = 2131165288;
    public static int dark_red_rect_w             = 2131165289;
    public static int green_rect_h                = 2131165378;
    public static int green_rect_w                = 2131165379;
    public static int margin                      = 2131165771;
    public static int margin_btm                  = 2131165772;
    public static int orange_rect_h               = 2131166023;
    public static int orange_rect_w               = 2131166024;
    public static int rect_btm                    = 2131166035;
    public static int rect_left                   = 2131166036;
    public static int rect_right                  = 2131166037;
    public static int rect_top                    = 2131166038;
    public static int red_rect_h                  = 2131166039;
    public static int red_rect_w                  = 2131166040;
    public static int yellow_rect_h               = 2131166070;
    public static int yellow_rect_w               = 2131166071;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_ready_btn_group          = 2131230920;
    public static int bp_ic_recording             = 2131230966;
    public static int bp_icon_recording_off       = 2131230967;
    public static int bp_icon_recording_on        = 2131230968;
    public static int bp_vertical_progress_bar    = 2131230969;
    public static int bpm_data_bg                 = 2131230970;
    public static int cam_mask                    = 2131230986;
    public static int empty_data_line_x           = 2131231133;
    public static int empty_lpm311                = 2131231134;
    public static int guide_bloodpress_img        = 2131231441;
    public static int guide_bloodpressright_img   = 2131231442;
    public static int guide_bloodpresswrong1_img  = 2131231443;
    public static int guide_bloodpresswrong2_img  = 2131231444;
    public static int guide_bloodpresswrong3_img  = 2131231445;
    public static int guide_step_bg               = 2131231446;
    public static int guideone_arrow_img          = 2131231447;
    public static int guidethree_arrow_img        = 2131231448;
    public static int guidetwo_arrow_img          = 2131231449;
    public static int ic_video_play               = 2131231715;
    public static int left_8                      = 2131231751;
    public static int oxys_vertical_pb            = 2131231908;
    public static int photograph_icon             = 2131231931;
    public static int qusetionmark_icon           = 2131231947;
    public static int rephotograph_icon           = 2131231994;
    public static int right_icon                  = 2131231995;
    public static int save_bg1                    = 2131231997;
    public static int save_bg2                    = 2131231998;
    public static int scan_scroll                 = 2131231999;
    public static int shape_data1                 = 2131232023;
    public static int shape_data2                 = 2131232024;
    public static int step3_k1                    = 2131232052;
    public static int step4_k1                    = 2131232053;
    public static int vertical_progress_bar       = 2131232077;
    public static int wrong_icon                  = 2131232104;
  }

  public static final class id {
    private id() {}

    public static int a1                          = 2131296310;
    public static int a2                          = 2131296311;
    public static int a3                          = 2131296312;
    public static int back_button                 = 2131296461;
    public static int btn_skip                    = 2131296572;
    public static int cancel                      = 2131296591;
    public static int cl_one_piece_wrap           = 2131296713;
    public static int cl_sock                     = 2131296739;
    public static int cl_split_wrap               = 2131296740;
    public static int cl_video                    = 2131296756;
    public static int comma                       = 2131296774;
    public static int confirm                     = 2131296788;
    public static int container                   = 2131296799;
    public static int date                        = 2131296861;
    public static int dia_content                 = 2131296933;
    public static int et_content                  = 2131297035;
    public static int frameX                      = 2131297118;
    public static int group_step12                = 2131297160;
    public static int group_step_x1               = 2131297161;
    public static int group_step_x2               = 2131297162;
    public static int group_step_x4               = 2131297163;
    public static int guide_help                  = 2131297168;
    public static int guide_imageView             = 2131297169;
    public static int help_icon                   = 2131297206;
    public static int hintTop                     = 2131297212;
    public static int home_time                   = 2131297223;
    public static int imageView                   = 2131297240;
    public static int imageView2                  = 2131297244;
    public static int iv_one_piece_wrap           = 2131297451;
    public static int iv_sock                     = 2131297488;
    public static int iv_split_wrap               = 2131297489;
    public static int iv_video                    = 2131297509;
    public static int iv_video_cover              = 2131297510;
    public static int measurement_instructions_tip = 2131297716;
    public static int note_tit                    = 2131297829;
    public static int note_write                  = 2131297830;
    public static int ocr_main_view               = 2131297841;
    public static int photo_img                   = 2131297958;
    public static int pop_layout                  = 2131297967;
    public static int pulse_content               = 2131298014;
    public static int rl                          = 2131298091;
    public static int save                        = 2131298220;
    public static int save_no                     = 2131298221;
    public static int save_step4                  = 2131298224;
    public static int save_yes                    = 2131298225;
    public static int scanHorizontalLineImageView = 2131298234;
    public static int step12_c                    = 2131298364;
    public static int step12x                     = 2131298365;
    public static int step1_a                     = 2131298366;
    public static int step1_b                     = 2131298367;
    public static int step1_c                     = 2131298368;
    public static int step2_a                     = 2131298369;
    public static int step2_b                     = 2131298370;
    public static int step2_c                     = 2131298371;
    public static int step3_a                     = 2131298372;
    public static int step3_b                     = 2131298373;
    public static int step3_c                     = 2131298374;
    public static int step3_help                  = 2131298375;
    public static int step4_k2                    = 2131298376;
    public static int step4_k3                    = 2131298377;
    public static int step4_k4                    = 2131298378;
    public static int sys_content                 = 2131298398;
    public static int sys_dia                     = 2131298399;
    public static int take                        = 2131298432;
    public static int take_step1                  = 2131298433;
    public static int textView                    = 2131298448;
    public static int texture                     = 2131298493;
    public static int time                        = 2131298510;
    public static int tip                         = 2131298519;
    public static int title                       = 2131298524;
    public static int tv_skip                     = 2131299410;
    public static int usera                       = 2131299611;
    public static int userb                       = 2131299612;
    public static int x1                          = 2131299686;
    public static int x2                          = 2131299687;
    public static int x4                          = 2131299690;
  }

  public static final class layout {
    private layout() {}

    public static int activity_b02_ocr            = 2131492917;
    public static int b02_pick_view               = 2131493022;
    public static int b02_pickbp_view             = 2131493023;
    public static int b02_pop_send_comment        = 2131493024;
    public static int b02_save_window             = 2131493025;
    public static int b02_slider_image_layout     = 2131493026;
    public static int b02_step12                  = 2131493027;
    public static int bp_axis                     = 2131493045;
    public static int bp_axis_2                   = 2131493046;
    public static int dialog_bbsm_use_guide       = 2131493075;
    public static int fragment_b02_camera         = 2131493112;
    public static int wl_dialog_measure_instruction = 2131493428;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bb_sleep_state_0            = 2131689482;
    public static int bb_sleep_state_1            = 2131689483;
    public static int bb_sleep_state_2            = 2131689484;
    public static int bb_sleep_state_3            = 2131689485;
    public static int bbsm_fabric_sock            = 2131689486;
    public static int bbsm_one_piece_wrap         = 2131689487;
    public static int bbsm_split_wrap             = 2131689488;
    public static int bbsm_video_img              = 2131689489;
    public static int bp3_guide_bp1               = 2131689499;
    public static int bp3_guide_bp2               = 2131689500;
    public static int bp3_guide_ecg               = 2131689501;
    public static int bp_ic_error_sign_n          = 2131689505;
    public static int bp_ic_not_save_n            = 2131689506;
    public static int bp_ic_signal_w              = 2131689507;
    public static int bp_new_coordinate_icon      = 2131689508;
    public static int bp_pic_error_01_n           = 2131689509;
    public static int bpw_ic_mark_01              = 2131689510;
    public static int bpw_ic_mark_02b             = 2131689511;
    public static int bpw_ic_mark_02g             = 2131689512;
    public static int bpw_ic_mark_03b             = 2131689513;
    public static int bpw_ic_mark_03g             = 2131689514;
    public static int charged_black               = 2131689515;
    public static int f8_guide_video_cover        = 2131689524;
    public static int fd_heart_beat               = 2131689525;
    public static int ic_heart_beat               = 2131689555;
    public static int icon_shake_bell             = 2131689583;
    public static int intro_ready_bp2t            = 2131689586;
  }

  public static final class style {
    private style() {}

    public static int Widget_AppCompat_ProgressBar_Vertical = 2132017976;
    public static int Widget_AppCompat_ProgressBar_Vertical_Gradient = 2132017977;
    public static int Widget_AppCompat_ProgressBar_Vertical_SPO2 = 2132017978;
    public static int dialog_edit                 = 2132018302;
    public static int take_photo_anim             = 2132018318;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BeEcgView = {
    };
    public static int BeOxiView_oxiExampleColor = 0;
    public static int BeOxiView_oxiExampleDimension = 1;
    public static int BeOxiView_oxiExampleDrawable = 2;
    public static int BeOxiView_oxiExampleString = 3;
    public static int[] BeOxiView = {
      2130969568, 2130969569, 2130969570, 2130969571
    };
    public static int[] EcgView = {
    };
    public static int[] HRTraceBgView = {
      2130968658, 2130969160, 2130969161, 2130969163,
      2130969164, 2130969214, 2130970040, 2130970236,
      2130970237
    };
    public static int HRTraceBgView_backgroundColor = 0;
    public static int HRTraceBgView_gridColorH = 1;
    public static int HRTraceBgView_gridColorV = 2;
    public static int HRTraceBgView_h1Color = 3;
    public static int HRTraceBgView_h2Color = 4;
    public static int HRTraceBgView_indicatorRadius = 5;
    public static int HRTraceBgView_textSize = 6;
    public static int HRTraceBgView_xLabelColor = 7;
    public static int HRTraceBgView_yLabelColor = 8;
    public static int[] OxiView = {
    };
  }

  public static final class xml {
    private xml() {}

    public static int file_path                   = 2132148226;
  }
}
