/*
 * Web addresses the app opens for shop pages, new arrivals, accessories, the remote linker product
 * and its setup help, and three FAQ pages.
 */
package com.evvelor.baselib.constant;

public class BaseUrlConstant {
    public final static String NEW_PRODUCTS_WEBSITE_WELLUE = "https://shop.example/pages/new-arrivals";
    public final static String WEBSITE_WELLUE = "https://shop.example/";
    public final static String FAQ_WEBSITE_WELLUE = "https://shop.example/pages/faqs";
    /**
     * This and FAQ_URL_WELLUE point to hosts other than the shop pages.
     */
    public final static String FAQ_URL = "https://vendor.example/faqs";

    public final static String FAQ_URL_WELLUE = "https://health.example/faqs";
    public final static String BUY_ACCESSORIES_URL = "https://shop.example/pages/accessories";
    public final static String BUY_REMOTE_LINKER_URL = "https://shop.example/products/remote-linker";
    public final static String REMOTE_LINKER_CONFIG_HELP = "https://shop.example/pages/faqs-remote-linker";
}
