/*
 * Builds multi-line text from lists of strings and applies small text transforms; the two line
 * builders also log what they return.
 */
package com.evvelor.lib.jalrelia.tools;

import com.evvelor.lib.jalrelia.utils.LogTool;

public class StringTool
{
    /**
     * Each argument becomes one line, in argument order, with a "- " prefix and a trailing
     * newline; a null argument makes concat throw NullPointerException.
     */
    public static String getWordsWithHead(String... args)
    {
        String showText = "";
        for (String s : args)
        {
            showText = showText.concat("- ").concat(s).concat("\n");
        }
        LogTool.wtf("words", showText);
        return showText;
    }

    /**
     * Same as getWordsWithHead, but the lines carry no prefix.
     */
    public static String getWordsInLine(String... args)
    {
        String showText = "";
        for (String s : args)
        {
            showText = showText.concat(s).concat("\n");
        }
        LogTool.wtf("words", showText);
        return showText;
    }

    public static String bold(String string){
        return "" + string + "";
    }

    public static String toHtml(String string)
    {
        string = string.replace("\n", "");
        return string;
    }
}
