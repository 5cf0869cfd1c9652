/*
 * Exposes the pinyin key and translated name that Country supplies.
 */
package com.sahooz.library.countrypicker;

public interface PyEntity {
    String getPinyin();

    String getTranslate();
}
