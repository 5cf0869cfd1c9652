/*
 * Describes one country and keeps the process-wide list of them. load reads the code.json asset,
 * builds each Country with its flag drawable id, translated name and sort key, and replaces the
 * shared list. getAll hands out a copy and destroy empties the list. fromJson and toJson convert a
 * single Country to and from a JSON object with the same six keys.
 */
package com.sahooz.library.countrypicker;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Country implements PyEntity {
    public  int    code;
    public  String name;
    public  String translate;
    public  String pinyin;
    public  String locale;
    public  int    flag;

    public Country(int code, String name, String translate, String pinyin, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.translate = translate;
        this.flag = flag;
        this.locale = locale;
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "Country{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", translate='" + translate + '\'' +
                ", locale='" + locale + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", flag=" + flag +
                '}';
    }

    private static ArrayList<Country> countries = new ArrayList<>();

    public static ArrayList<Country> getAll() {
        // The copy is shallow: the list is new, but the Country objects are shared.
        return new ArrayList<>(countries);
    }

    public static Country fromJson(String json) {
        // Null or empty input gives null, as does text that is not a JSON object. Missing keys
        // become 0 or an empty string through optInt and optString.
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new Country(jsonObject.optInt("code"),
                jsonObject.optString("name"),
                jsonObject.optString("translate"),
                jsonObject.optString("pinyin"),
                jsonObject.optString("locale"),
                jsonObject.optInt("flag"));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null name, translate, pinyin
            // or locale is left out of the result.
            jsonObject.put("name", name);
            jsonObject.put("translate", translate);
            jsonObject.put("code", code);
            jsonObject.put("flag", flag);
            jsonObject.put("pinyin", pinyin);
            jsonObject.put("locale", locale);
            return jsonObject.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static void load(Context context) throws IOException, JSONException {
        // The list is replaced before reading, so an exception partway through leaves only the
        // entries built so far.
        countries = new ArrayList<>();
        String codeFile = "code.json";
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(context.getResources().getAssets().open(codeFile)));
        StringBuilder str = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            str.append(line);
        }
        reader.close();
        JSONArray jsonCodes = new JSONArray(str.toString());
        for (int i = 0; i < jsonCodes.length(); i++) {
            JSONObject item = jsonCodes.getJSONObject(i);
            String name = item.getString("name");
            String translate;
            int drawId = 0;
            String locale = item.getString("locale");
            if (!TextUtils.isEmpty(locale)) {
                // getIdentifier returns 0 when no such drawable exists. For example, locale "CN"
                // looks up flag_cn, and a missing flag leaves drawId at 0.
                drawId = context.getResources()
                    .getIdentifier(
                        "flag_" + locale.toLowerCase(),
                        "drawable",
                        context.getPackageName());
                try {
                    int stringId = context.getResources()
                        .getIdentifier("name_" + locale.toLowerCase(),
                            "string",
                            context.getPackageName());
                    // A missing name_<locale> string gives id 0, and getString(0) throws, so the
                    // catch falls back to the name from the file.
                    translate = context.getString(stringId);
                } catch (Exception e) {
                    translate = name;
                }
            } else {
                translate = name;
            }
            String language = Locale.getDefault().getLanguage();
            // In a Chinese default locale the file's pinyin becomes the sort key; otherwise the
            // name is used.
            boolean isChinese = "zh".equalsIgnoreCase(language);
            countries.add(new Country(item.getInt("code"),
                name,
                translate.replace("[", "")
                    .replace("]", ""),
                isChinese ? item.getString("pinyin") : name,
                locale,
                drawId));
        }
    }

    public static void destroy() {
        // Clears the shared list in place; copies already returned by getAll keep their entries.
        countries.clear();
    }

    @Override
    public int hashCode() {
        // The hash is the code field alone, so countries with equal codes share a bucket.
        return code;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getTranslate() {
        return translate;
    }
}
