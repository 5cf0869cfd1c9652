/*
 * Collects the web page links and cloud endpoint addresses for shop pages, order handling, legal
 * pages, account actions and usage statistics.
 */
package com.evvelor.lib.jalrelia.constant;

public class UrlConstant {
    /**
     * This is a format string: String.format fills %s with the link text and yields an HTML
     * anchor.
     */
    public static final String SEE_MORE_HREF = "<a href='https://shop.example/pages/babyo2-wearing-ways'>%s</a>";
    public static final String BABY_FAQ = "https://shop.example/pages/faqs-babyo2";

    //Iab
    public static final String ORDER_UPLOAD = "https://cloud.example/order/generate";

    /**
     * The order endpoints share one base path and differ only in the last segment.
     */
    public static final String ORDER_CONSUME = "https://cloud.example/order/consume";

    public static final String ORDER_TRIAL = "https://cloud.example/order/trial";

    public static final String QUERY_ORDER = "https://cloud.example/order/query";

    //Privacy Policy
    public final static String PRIVACY_POLICY = "https://cloud.example/privacy";
    /**
     * The CN variants end in "?" with no parameters, while the EU variants fix a lang value.
     */
    public final static String PRIVACY_POLICY_CN = "https://care.example/care/privacy.html?";
    public final static String PRIVACY_POLICY_EU = "https://care.example/care/privacy.html?lang=3";
    public final static String TERMS_OF_USE = "https://cloud.example/terms";
    public final static String TERMS_OF_USE_CN = "https://care.example/care/termsOfUse.html?";
    public final static String TERMS_OF_USE_EU = "https://care.example/care/termsOfUse.html?lang=3";

    //Forget Pwd
    public final static String FORGET_PASSWORD = "https://cloud.example/password/reset";

    public final static String DELETE_ACCOUNT = "https://cloud.example/user/destory";
    public final static String DELETE_DATA = "https://cloud.example/user/deletedata";

    //User stat
    public final static String STAT_UPLOAD = "https://cloud.example/user/count";
}
