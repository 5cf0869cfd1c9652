/*
 * Holds fixed web addresses as public static string constants, each named for the page or file it
 * points to; several end in a lang query parameter, and one points to a PDF file.
 */
package com.evvelor.baselib.mvvm.web;

public class BaseUrlConstant {

    public static final String REMOTE_HOW_CREATE_INVITATION_CODE = "https://assets.example/app/pages/invitation.html?lang=xx";

    //帮助中心
    public static final String HELP_CENTER_URL = "https://support.example/pages/support";

    //AI PDF
    public static final String AI_PDF = "https://files.example/dist/pdf/20230316192639_report.pdf";

    public final static String TERMS_OF_USE="https://portal.example/app/#/document/TermsOfUse?lang=xx";

    public final static String PRIVACY_POLICY="https://portal.example/app/#/document/PrivacyPolicy?lang=xx";

    public final static String FAQ="https://portal.example/app/#/FAQ?lang=xx";

    public final static String BUY_REMOTE_LINKER_URL = "https://shop.example/products/remote-linker";

    /**
     * HELP_CENTER and HELP_CENTER_URL are separate constants with different addresses, so pick by
     * name, not by meaning.
     */
    public final static String HELP_CENTER = "https://shop.example/pages/faqs";

    public final static String VIP_FREEZE_EXPLAIN = "https://assets.example/app/pages/vip.html?lang=xx";
}
