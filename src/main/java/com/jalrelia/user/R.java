package com.jalrelia.user;

public final class R {
  private R() {}

  public static final class drawable {
    public static int baseline_ac_unit_24 = 0x7f0800be;

    public static int bg_page_splash = 0x7f0800c7;

    public static int bg_splash_bottom = 0x7f0800c9;

    public static int cb_checked = 0x7f08010e;

    public static int cb_uncheck = 0x7f08010f;

    public static int diff = 0x7f08017b;

    public static int feedback_default_image = 0x7f0801cd;

    public static int ic_cb_checked = 0x7f08031c;

    public static int ic_cb_unchecked = 0x7f08031d;

    public static int ic_check_box = 0x7f08031e;

    public static int ic_check_box_blue = 0x7f08031f;

    public static int ic_deep_analysis = 0x7f08032a;

    public static int ic_device_membership = 0x7f080336;

    public static int ic_email = 0x7f080342;

    public static int ic_email_checked = 0x7f080343;

    public static int ic_email_grey = 0x7f080344;

    public static int ic_email_unchecked = 0x7f080345;

    public static int ic_faq = 0x7f08034e;

    public static int ic_free_membership_bg = 0x7f080357;

    public static int ic_free_tab_selected = 0x7f080358;

    public static int ic_health_connect_logo = 0x7f08035e;

    public static int ic_line = 0x7f08036b;

    public static int ic_membership_bg = 0x7f08037a;

    public static int ic_mine_feedback = 0x7f08037d;

    public static int ic_mine_member = 0x7f08037e;

    public static int ic_mine_services_3rd = 0x7f08037f;

    public static int ic_mine_settings = 0x7f080380;

    public static int ic_mine_vip = 0x7f080381;

    public static int ic_new = 0x7f080389;

    public static int ic_premium_tab_selected = 0x7f0803a7;

    public static int ic_pwd_lock = 0x7f0803a9;

    public static int ic_pwd_lock_checked = 0x7f0803aa;

    public static int ic_pwd_lock_unchecked = 0x7f0803ab;

    public static int ic_quest = 0x7f0803ad;

    public static int ic_right_big_grey = 0x7f0803b8;

    public static int ic_scan = 0x7f0803bb;

    public static int ic_tag = 0x7f0803ce;

    public static int item_bg_sku = 0x7f080402;

    public static int item_bg_sku_best_value = 0x7f080403;

    public static int item_bg_sku_select = 0x7f080404;

    public static int my_account_background_shape = 0x7f080466;

    public static int show_password_selector = 0x7f080528;

    public static int vector_drawable_earth = 0x7f080547;

    public static int wl_default_icon_img = 0x7f08055e;

    private drawable() {}
  }

  public static final class id {
    public static int action_thirdPartyMoreFragment_to_thirdPartyMoreAuthFragment2 = 0x7f090076;

    public static int againPasswordEdit = 0x7f090084;

    public static int allow_all = 0x7f09008e;

    public static int appCompatImageView = 0x7f090096;

    public static int appCompatImageView1 = 0x7f090097;

    public static int appCompatImageView2 = 0x7f09009d;

    public static int appCompatImageView3 = 0x7f09009e;

    public static int appCompatImageView4 = 0x7f09009f;

    public static int appCompatImageView5 = 0x7f0900a0;

    public static int appCompatImageView6 = 0x7f0900a1;

    public static int appCompatImageView7 = 0x7f0900a2;

    public static int appCompatImageView8 = 0x7f0900a3;

    public static int appCompatTextView7 = 0x7f0900b5;

    public static int appCompatTextView8 = 0x7f0900b6;

    public static int athlete_mode_rl = 0x7f0900bd;

    public static int athlete_mode_switch = 0x7f0900be;

    public static int athlete_module = 0x7f0900bf;

    public static int athlete_name = 0x7f0900c0;

    public static int baby_mode_rl = 0x7f0900ca;

    public static int baby_mode_switch = 0x7f0900cb;

    public static int baby_name = 0x7f0900cc;

    public static int ble_switch = 0x7f0900f4;

    public static int bottom = 0x7f0900fa;

    public static int bp_standard = 0x7f090122;

    public static int btn_cancel = 0x7f090131;

    public static int btn_send_email = 0x7f090138;

    public static int btn_sign_in = 0x7f09013a;

    public static int btn_sign_up = 0x7f09013b;

    public static int btn_sure = 0x7f09013d;

    public static int btn_visitor_mode = 0x7f090144;

    public static int checkUse = 0x7f090169;

    public static int ck_privacy = 0x7f090175;

    public static int clDate = 0x7f090178;

    public static int clHealth = 0x7f09017a;

    public static int cl_1 = 0x7f09017c;

    public static int cl_app_about = 0x7f090181;

    public static int cl_app_dark = 0x7f090182;

    public static int cl_app_lang = 0x7f090183;

    public static int cl_app_privacy = 0x7f090184;

    public static int cl_app_terms = 0x7f090185;

    public static int cl_app_unit = 0x7f090186;

    public static int cl_ble_log = 0x7f09018a;

    public static int cl_bp_standard = 0x7f09018d;

    public static int cl_data_share = 0x7f0901ab;

    public static int cl_deep_analysis = 0x7f0901ad;

    public static int cl_device_section = 0x7f0901b0;

    public static int cl_er3_lead_standard = 0x7f0901b2;

    public static int cl_faq = 0x7f0901b3;

    public static int cl_fitbit = 0x7f0901b4;

    public static int cl_google_fit = 0x7f0901b5;

    public static int cl_input_confirm_pwd = 0x7f0901bb;

    public static int cl_input_email = 0x7f0901bc;

    public static int cl_input_pwd = 0x7f0901bd;

    public static int cl_membership_time = 0x7f0901c5;

    public static int cl_other = 0x7f0901ca;

    public static int cl_oxy_y_axis = 0x7f0901cd;

    public static int cl_region = 0x7f0901d8;

    public static int cl_selected_free = 0x7f0901de;

    public static int cl_selected_membership = 0x7f0901df;

    public static int cl_sleep_hq = 0x7f0901e1;

    public static int cl_user_account = 0x7f0901ed;

    public static int cl_user_feedback = 0x7f0901ee;

    public static int cl_user_members = 0x7f0901ef;

    public static int cl_user_settings = 0x7f0901f0;

    public static int cl_version_update = 0x7f0901f2;

    public static int cl_jalrelia_member = 0x7f0901f5;

    public static int clt1 = 0x7f090201;

    public static int clt2 = 0x7f090202;

    public static int clt3 = 0x7f090203;

    public static int constraintLayout = 0x7f090218;

    public static int container = 0x7f09021f;

    public static int ctl = 0x7f09022e;

    public static int ctl1 = 0x7f090230;

    public static int ctl2 = 0x7f090234;

    public static int date = 0x7f09025d;

    public static int deleteAccount = 0x7f09026d;

    public static int ed_password = 0x7f0902ef;

    public static int email = 0x7f0902f7;

    public static int emailEdit = 0x7f0902f8;

    public static int endTime = 0x7f0902ff;

    public static int et1 = 0x7f090307;

    public static int et2 = 0x7f090308;

    public static int et3 = 0x7f090309;

    public static int et_region = 0x7f09030f;

    public static int feedback_Usage_issues = 0x7f090328;

    public static int feedback_btn_complete = 0x7f090329;

    public static int feedback_email = 0x7f09032a;

    public static int feedback_email_content = 0x7f09032b;

    public static int feedback_email_tv = 0x7f09032c;

    public static int feedback_image = 0x7f09032d;

    public static int feedback_radio_btn = 0x7f09032e;

    public static int feedback_recycler_view = 0x7f09032f;

    public static int feedback_suggestions = 0x7f090330;

    public static int feedback_suggestions_content = 0x7f090331;

    public static int feedback_tv_x = 0x7f090332;

    public static int feedback_tv_x_1 = 0x7f090333;

    public static int feedback_tv_x_2 = 0x7f090334;

    public static int feedback_type = 0x7f090335;

    public static int feedback_type_recycler = 0x7f090336;

    public static int fitbit = 0x7f090350;

    public static int forgetPassword = 0x7f090358;

    public static int google_icon = 0x7f090375;

    public static int googlefit = 0x7f090376;

    public static int header = 0x7f0903ae;

    public static int health_icon = 0x7f0903b0;

    public static int host_switch = 0x7f0903cb;

    public static int icon = 0x7f0903d1;

    public static int img = 0x7f0903e5;

    public static int inputEmail = 0x7f0903f4;

    public static int inputPassword = 0x7f0903f5;

    public static int item_current_user = 0x7f09040c;

    public static int item_delete = 0x7f09040d;

    public static int item_edit_user_img = 0x7f09040e;

    public static int item_image = 0x7f090414;

    public static int item_user_baby_Logo = 0x7f090418;

    public static int item_user_baby_icon = 0x7f090419;

    public static int item_user_cl = 0x7f09041a;

    public static int item_user_edit = 0x7f09041b;

    public static int item_user_height = 0x7f09041c;

    public static int item_user_icon = 0x7f09041d;

    public static int item_user_linear = 0x7f09041e;

    public static int item_user_name = 0x7f09041f;

    public static int item_user_weight = 0x7f090420;

    public static int item_user_year = 0x7f090421;

    public static int iv = 0x7f090423;

    public static int iv1 = 0x7f090424;

    public static int iv2 = 0x7f090425;

    public static int ivClose = 0x7f090427;

    public static int ivNew = 0x7f090429;

    public static int iv_back = 0x7f090436;

    public static int iv_birth = 0x7f09043e;

    public static int iv_confirm_pwd = 0x7f090456;

    public static int iv_data_share = 0x7f09045d;

    public static int iv_deep_analysis = 0x7f09045e;

    public static int iv_device_icon = 0x7f090468;

    public static int iv_email = 0x7f090473;

    public static int iv_faq = 0x7f090479;

    public static int iv_free = 0x7f09047d;

    public static int iv_gender = 0x7f090481;

    public static int iv_hint = 0x7f090489;

    public static int iv_membership = 0x7f09049d;

    public static int iv_promotion = 0x7f0904ba;

    public static int iv_pwd = 0x7f0904bb;

    public static int iv_region = 0x7f0904c0;

    public static int iv_region_quest = 0x7f0904c1;

    public static int iv_right = 0x7f0904c4;

    public static int iv_right1 = 0x7f0904c5;

    public static int iv_selected = 0x7f0904c9;

    public static int iv_user_feedback = 0x7f0904dc;

    public static int iv_user_gender = 0x7f0904dd;

    public static int iv_user_members = 0x7f0904e3;

    public static int iv_user_settings = 0x7f0904e4;

    public static int iv_jalrelia_member = 0x7f0904e7;

    public static int lead_standard = 0x7f090508;

    public static int lepu_dev_host = 0x7f09050e;

    public static int line = 0x7f090518;

    public static int linearLayoutCompat = 0x7f090535;

    public static int linear_start = 0x7f09053f;

    public static int ll_register_policy = 0x7f090575;

    public static int login = 0x7f09058b;

    public static int loginBack = 0x7f09058c;

    public static int loginPwdToggleBtn = 0x7f09058d;

    public static int login_mail_iv = 0x7f09058e;

    public static int login_pwd_iv = 0x7f09058f;

    public static int my_age = 0x7f0905f3;

    public static int my_email = 0x7f0905f4;

    public static int my_email_ll = 0x7f0905f5;

    public static int my_height = 0x7f0905f6;

    public static int my_into_login = 0x7f0905f7;

    public static int my_line_2 = 0x7f0905f8;

    public static int my_line_3 = 0x7f0905f9;

    public static int my_name = 0x7f0905fa;

    public static int my_photo = 0x7f0905fb;

    public static int my_weight = 0x7f0905fc;

    public static int name = 0x7f0905fd;

    public static int nav_host_fragment = 0x7f0905ff;

    public static int navi_third_party_more = 0x7f090602;

    public static int nes_view = 0x7f090611;

    public static int nsv = 0x7f09062a;

    public static int open = 0x7f09063d;

    public static int passwordEdit = 0x7f090677;

    public static int previewView = 0x7f0906c7;

    public static int product = 0x7f0906d6;

    public static int progressBar = 0x7f0906da;

    public static int pwdToggleBtn = 0x7f0906e0;

    public static int qr = 0x7f0906e1;

    public static int rcv_region = 0x7f0906fd;

    public static int recyclerUserList = 0x7f09070a;

    public static int regConfirmPwdToggle = 0x7f09070f;

    public static int registerBtn = 0x7f090710;

    public static int revoke = 0x7f090724;

    public static int rlDateOfBirth = 0x7f09072c;

    public static int rlGender = 0x7f090731;

    public static int rlHeight = 0x7f090732;

    public static int rlWeight = 0x7f090754;

    public static int rlWeightMeasureMode = 0x7f090755;

    public static int rl_container_about = 0x7f090757;

    public static int rl_device_section_content = 0x7f09075b;

    public static int rlv = 0x7f09078c;

    public static int rt = 0x7f090794;

    public static int rt_switch = 0x7f090796;

    public static int rv = 0x7f090799;

    public static int rv_pick = 0x7f0907a4;

    public static int sb_fitbit = 0x7f0907b3;

    public static int sb_google_fit = 0x7f0907b4;

    public static int sb_health = 0x7f0907b5;

    public static int share_scroll_view = 0x7f0907f3;

    public static int side = 0x7f0907fb;

    public static int signOut = 0x7f0907fc;

    public static int sign_in_googlefit = 0x7f0907fd;

    public static int sign_in_health = 0x7f0907fe;

    public static int startLogin = 0x7f090832;

    public static int startRegister = 0x7f090833;

    public static int switchCompat = 0x7f09085b;

    public static int textView = 0x7f090890;

    public static int textView1 = 0x7f090891;

    public static int textView2 = 0x7f090897;

    public static int textView3 = 0x7f0908a3;

    public static int textView4 = 0x7f0908ae;

    public static int tgWeight = 0x7f0908be;

    public static int thirdPartyMoreAuthFragment = 0x7f0908bf;

    public static int thirdPartyMoreFragment = 0x7f0908c0;

    public static int tip = 0x7f0908d7;

    public static int tip1 = 0x7f0908d8;

    public static int tip2 = 0x7f0908d9;

    public static int toolbar = 0x7f0908e4;

    public static int top = 0x7f0908e5;

    public static int tv = 0x7f0908fa;

    public static int tv1 = 0x7f0908fb;

    public static int tv2 = 0x7f09090d;

    public static int tv3 = 0x7f090918;

    public static int tv4 = 0x7f090923;

    public static int tv5 = 0x7f09092e;

    public static int tvBuy = 0x7f090967;

    public static int tvPay = 0x7f090979;

    public static int tvUserName = 0x7f090984;

    public static int tv_active = 0x7f0909a8;

    public static int tv_add = 0x7f0909aa;

    public static int tv_app_slogan = 0x7f0909c6;

    public static int tv_blood_lipids_unit_value = 0x7f0909e9;

    public static int tv_blood_sugar_unit_value = 0x7f0909ea;

    public static int tv_btn_add_device = 0x7f090a0c;

    public static int tv_btn_cancel = 0x7f090a0d;

    public static int tv_change_device = 0x7f090a21;

    public static int tv_data = 0x7f090a3c;

    public static int tv_deep_analysis = 0x7f090a44;

    public static int tv_device_name = 0x7f090a4d;

    public static int tv_device_state = 0x7f090a4f;

    public static int tv_ex = 0x7f090a70;

    public static int tv_free = 0x7f090a95;

    public static int tv_free_s = 0x7f090a96;

    public static int tv_header = 0x7f090aae;

    public static int tv_height_unit_value = 0x7f090ab2;

    public static int tv_hint = 0x7f090aba;

    public static int tv_label_input_email = 0x7f090aea;

    public static int tv_label_input_pwd = 0x7f090aeb;

    public static int tv_label_sign_up = 0x7f090af0;

    public static int tv_letter = 0x7f090b14;

    public static int tv_member = 0x7f090b43;

    public static int tv_member_ex = 0x7f090b44;

    public static int tv_mode = 0x7f090b52;

    public static int tv_name = 0x7f090b79;

    public static int tv_policy_terms = 0x7f090be7;

    public static int tv_premium = 0x7f090bf3;

    public static int tv_premium_n = 0x7f090bf4;

    public static int tv_privacy = 0x7f090bf6;

    public static int tv_region = 0x7f090c06;

    public static int tv_register_pwd_tips = 0x7f090c07;

    public static int tv_setting = 0x7f090c45;

    public static int tv_sn = 0x7f090c5e;

    public static int tv_status = 0x7f090c72;

    public static int tv_submit = 0x7f090c74;

    public static int tv_sum = 0x7f090c75;

    public static int tv_tag = 0x7f090c7a;

    public static int tv_tag_birth = 0x7f090c7c;

    public static int tv_tag_gender = 0x7f090c7d;

    public static int tv_tag_height = 0x7f090c7e;

    public static int tv_tag_measure_mode = 0x7f090c7f;

    public static int tv_tag_tg_weight = 0x7f090c80;

    public static int tv_tag_weight = 0x7f090c81;

    public static int tv_temp_unit_value = 0x7f090c88;

    public static int tv_time = 0x7f090c8e;

    public static int tv_title = 0x7f090c9b;

    public static int tv_title_app_name = 0x7f090c9d;

    public static int tv_uric_acid_unit_value = 0x7f090cb9;

    public static int tv_weight_unit_value = 0x7f090ce2;

    public static int unit_blood_lipids = 0x7f090cf4;

    public static int unit_blood_sugar = 0x7f090cf5;

    public static int unit_height_cl = 0x7f090cf6;

    public static int unit_temp_cl = 0x7f090cf7;

    public static int unit_uric_acid = 0x7f090cf8;

    public static int unit_weight_cl = 0x7f090cf9;

    public static int userAdd = 0x7f090cff;

    public static int userAddSave = 0x7f090d00;

    public static int userBack = 0x7f090d01;

    public static int userDateOfBirth = 0x7f090d02;

    public static int userDelete = 0x7f090d03;

    public static int userEditLl = 0x7f090d04;

    public static int userEditSave = 0x7f090d05;

    public static int userEmail = 0x7f090d06;

    public static int userEmail_image = 0x7f090d07;

    public static int userGender = 0x7f090d08;

    public static int userHeight = 0x7f090d09;

    public static int userIcon = 0x7f090d0a;

    public static int userName = 0x7f090d0b;

    public static int userNoDataImg = 0x7f090d0c;

    public static int userTgWeight = 0x7f090d0d;

    public static int userWeight = 0x7f090d0e;

    public static int userWeightMeasureMode = 0x7f090d0f;

    public static int user_ConstraintLayout = 0x7f090d10;

    public static int user_about_btn_update = 0x7f090d11;

    public static int user_about_content = 0x7f090d12;

    public static int user_about_current_version = 0x7f090d13;

    public static int user_about_image = 0x7f090d14;

    public static int user_about_new_version = 0x7f090d15;

    public static int user_about_update_content = 0x7f090d16;

    public static int user_about_vi_health = 0x7f090d17;

    public static int user_edit_tv = 0x7f090d18;

    public static int user_info_cl = 0x7f090d19;

    public static int user_view_1 = 0x7f090d1a;

    public static int vi_switch = 0x7f090d24;

    public static int view = 0x7f090d29;

    public static int viewfinderView = 0x7f090d3d;

    public static int webView = 0x7f090d52;

    public static int webview = 0x7f090d54;

    public static int y_0_100 = 0x7f090d70;

    public static int y_35_100 = 0x7f090d71;

    public static int y_50_100 = 0x7f090d72;

    public static int y_70_100 = 0x7f090d73;

    private id() {}
  }

  public static final class layout {
    public static int activity_ai_my_account = 0x7f0c0033;

    public static int activity_dark_settings = 0x7f0c0038;

    public static int activity_data_share_other = 0x7f0c003a;

    public static int activity_data_share_platform = 0x7f0c003b;

    public static int activity_data_share_revoke = 0x7f0c003c;

    public static int activity_feedback = 0x7f0c0044;

    public static int activity_feedback_item_type = 0x7f0c0045;

    public static int activity_invite_membership = 0x7f0c0061;

    public static int activity_lang_settings = 0x7f0c0063;

    public static int activity_login_mode = 0x7f0c0064;

    public static int activity_membership = 0x7f0c0065;

    public static int activity_membership_exchange = 0x7f0c0066;

    public static int activity_membership_setting = 0x7f0c0067;

    public static int activity_mine_settings = 0x7f0c0068;

    public static int activity_new_region_layout = 0x7f0c006f;

    public static int activity_oxy_y_setting_layout = 0x7f0c0072;

    public static int activity_password_reset = 0x7f0c0075;

    public static int activity_qr_scan = 0x7f0c007a;

    public static int activity_region_layout = 0x7f0c007b;

    public static int activity_third_party_more = 0x7f0c008c;

    public static int activity_unit_settings = 0x7f0c008e;

    public static int activity_user_about = 0x7f0c0090;

    public static int activity_user_information = 0x7f0c0091;

    public static int activity_user_list = 0x7f0c0092;

    public static int activity_user_login_enter = 0x7f0c0093;

    public static int activity_user_register_enter = 0x7f0c0095;

    public static int activity_web_login_confirm = 0x7f0c0097;

    public static int dialog_environmentpassword = 0x7f0c00d9;

    public static int dialog_login_mode = 0x7f0c00de;

    public static int dialog_membership_buy = 0x7f0c00df;

    public static int dialog_membersip_code = 0x7f0c00e1;

    public static int dialog_membersip_signup = 0x7f0c00e2;

    public static int dialog_membersip_success = 0x7f0c00e3;

    public static int fragment_base_main = 0x7f0c00f9;

    public static int fragment_third_part_more_auth = 0x7f0c0128;

    public static int fragment_third_party_more = 0x7f0c0129;

    public static int item_app_data = 0x7f0c013c;

    public static int item_device_manager_list = 0x7f0c0145;

    public static int item_feedback_image = 0x7f0c014c;

    public static int item_lang_setting = 0x7f0c015d;

    public static int item_more_header = 0x7f0c0163;

    public static int item_sku_data = 0x7f0c0171;

    public static int item_sleep_hq_list = 0x7f0c0173;

    public static int item_sn_data = 0x7f0c0176;

    public static int item_user_list = 0x7f0c017a;

    public static int layout = 0x7f0c0181;

    public static int layout_region_item_header = 0x7f0c018b;

    public static int layout_region_item_normal = 0x7f0c018c;

    private layout() {}
  }

  public static final class mipmap {
    public static int about_image = 0x7f0f0000;

    public static int baby_icon = 0x7f0f0002;

    public static int edit_icon = 0x7f0f002d;

    public static int feedback_select_img = 0x7f0f0036;

    public static int feedback_unselect_img = 0x7f0f0037;

    public static int female_icon = 0x7f0f0038;

    public static int gfit_512dp = 0x7f0f0039;

    public static int google_g_icon = 0x7f0f003a;

    public static int login_background = 0x7f0f0077;

    public static int male_icon = 0x7f0f0079;

    private mipmap() {}
  }

  public static final class navigation {
    public static int navi_third_party_more = 0x7f100001;

    private navigation() {}
  }
}
