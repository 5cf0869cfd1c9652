/*
 * Turns short device names into display product names, and maps numeric device types to image
 * resource ids. MakeDeviceName scans a name from left to right. It replaces each short name found
 * in oriNames with its entry in tarNames and copies all other characters unchanged.
 * MakeDeviceModelName applies that mapping to the first space-separated token only.
 * GetDeviceImgRes stands apart from the name mapping and uses only the type number.
 */
package com.evvelor.jalrelia.utils;

import com.evvelor.jalrelia.R;

public class NameUtils
{
    private final static String PRODUCT_NAME_CEO2 = "Checkme O2";
    private final static String PRODUCT_NAME_SNO2 = "SnoreO2";
    private final static String PRODUCT_NAME_EX = "Ixnedex EX";
    /**
     * Parallel arrays: entry i of oriNames becomes entry i of tarNames, so both must keep the same
     * length and order. Each position is mapped once, preferring the longest short name that
     * matches there.
     */
    private static String[] oriNames = { "O2", "O2BAND", "Ixnedex" };
    private static String[] tarNames = { PRODUCT_NAME_CEO2, PRODUCT_NAME_SNO2, PRODUCT_NAME_EX };

    /**
     * Example: at position 0 of "O2BAND12", both "O2" and "O2BAND" match, and the longer one wins.
     * That gives "SnoreO2" and moves pos forward six characters, then "1" and "2" are copied one
     * at a time, so the result is "SnoreO212". Inserted text is never scanned again, because pos
     * jumps past the matched input. An empty name returns an empty string.
     */
    public static String MakeDeviceName(String name)
    {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        while (pos < name.length())
        {
            // best stays -1 when no short name starts at pos. If two matches had the same length,
            // the earlier index would win, because the length test is strict.
            int best = -1;
            for (int i = 0; i < oriNames.length; i++)
                if (name.startsWith(oriNames[i], pos)
                        && (best < 0 || oriNames[i].length() > oriNames[best].length()))
                    best = i;
            if (best < 0)
            {
                sb.append(name.charAt(pos));
                pos++;
            }
            else
            {
                sb.append(tarNames[best]);
                pos += oriNames[best].length();
            }
        }
        return sb.toString();
    }

    /**
     * Only the text before the first space is mapped. For example, "Ixnedex 0042" gives "Ixnedex
     * EX". A name with a leading space gives an empty first token.
     */
    public static String MakeDeviceModelName(String deviceName)
    {
        String[] ss = deviceName.split(" ");
        return MakeDeviceName(ss[0]);
    }

    /**
     * Any type without a case, such as 1, 25 or anything above 35, keeps the checko2_device
     * default set before the switch. Some types share an image: 7 and 16 both give
     * drawable_device_er1, and 8 and 33 both give er2_model_img. Types 9, 12, 21, 24 and 32 return
     * mipmap ids, and the rest return drawable ids.
     */
    public static int GetDeviceImgRes(int type)
    {
        int res = R.drawable.checko2_device;
        switch (type)
        {
            case 2:
                res = R.drawable.sno2_device;
                break;
            case 3:
                res = R.drawable.slpo2_device;
                break;
            case 4:
                res = R.drawable.o2ring_device;
                break;
            case 5:
                res = R.drawable.wearo2_device;
                break;
            case 6:
                res = R.drawable.sleepu_device;
                break;
            case 7:
                res = R.drawable.drawable_device_er1;
                break;
            case 8:
                res = R.drawable.er2_model_img;
                break;
            case 9:
                res = R.mipmap.ixnedex_ex_device;
                break;
            case 10:
                res = R.drawable.oxylink_device;
                break;
            case 11:
                res = R.drawable.kidso2_device;
                break;
            case 12:
                res = R.mipmap.fetal_device;
                break;
            case 13:
                res = R.drawable.babyo2_search_img;
                break;
            case 14:
                res = R.drawable.oxysmart;
                break;
            case 15:
                res = R.drawable.fs20f;
                break;
            case 16:
                res = R.drawable.drawable_device_er1;
                break;
            case 17:
                res = R.drawable.pc100;
                break;
            case 18:
                res = R.drawable.aoj20a;
                break;
            case 19:
                res = R.drawable.bp2_device;
                break;
            case 20:
                res = R.drawable.oxyfit_device;
                break;
            case 21:
                res = R.mipmap.ic_vcomin_product;
                break;
            case 22:
                res = R.drawable.checkme_pod;
                break;
            case 23:
                res = R.drawable.bp2a_device;
                break;
            case 24:
                res = R.mipmap.body_fat_scale;
                break;
            case 26:
                res = R.drawable.bmp_device;
                break;
            case 27:
                res = R.drawable.home_neck_img;
                break;
            case 28:
                res = R.drawable.p600l_img;
                break;
            case 29:
                res = R.drawable.babyo2s2_search_img;
                break;
            case 30:
                res = R.drawable.oxy_pc_60fw;
                break;
            case 31:
                res = R.drawable.bp2t_device;
                break;
            case 32:
                res = R.mipmap.bp2w_device;
                break;
            case 33:
                res = R.drawable.er2_model_img;
                break;
            case 34:
                res = R.drawable.babyo2_station_img;
                break;
            case 35:
                res = R.drawable.oxy_pod_2b;
                break;
        }
        return res;
    }
}
