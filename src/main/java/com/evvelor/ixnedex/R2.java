/*
 * Mirrors sixteen view ids of R.id under the same names in a nested id class.
 */
package com.evvelor.ixnedex;

/**
 * The view ids the ButterKnife bindings of this module name. Each is the constant of R, so it
 * can stand in an annotation.
 */
public final class R2 {
    /**
     * Only the ids listed here can be named through R2. A new binding target needs its own line
     * here, set to the R.id value of the same name; otherwise the binding has no R2 id to name.
     */
    public static final class id {
        public static final int ex_ecg_list = R.id.ex_ecg_list;
        public static final int ex_settings_device_name = R.id.ex_settings_device_name;
        public static final int linear_base_layout = R.id.linear_base_layout;
        public static final int rl_add_no_blue = R.id.rl_add_no_blue;
        public static final int rl_add_remote_view_ixnedex = R.id.rl_add_remote_view_ixnedex;
        public static final int rl_buy_accessories = R.id.rl_buy_accessories;
        public static final int rl_container_about_app = R.id.rl_container_about_app;
        public static final int rl_container_data_source = R.id.rl_container_data_source;
        public static final int rl_container_help_center = R.id.rl_container_help_center;
        public static final int rl_container_visit_wellue = R.id.rl_container_visit_wellue;
        public static final int rl_new_products = R.id.rl_new_products;
        public static final int rl_profile = R.id.rl_profile;
        public static final int setting_tv_cm = R.id.setting_tv_cm;
        public static final int setting_tv_ft = R.id.setting_tv_ft;
        public static final int setting_tv_kg = R.id.setting_tv_kg;
        public static final int setting_tv_lb = R.id.setting_tv_lb;
    }
}
