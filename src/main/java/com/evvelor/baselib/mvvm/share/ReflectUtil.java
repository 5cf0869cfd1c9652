/*
 * Gathers declared fields of a class, then of each superclass in turn, private and static
 * included, into one array; null input yields an empty one.
 */
package com.evvelor.baselib.mvvm.share;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectUtil {

    public static Field[] getAllFields(Class<?> cls) {
        List<Field> fieldList = new ArrayList<>();
        while (cls != null) {
            fieldList.addAll(new ArrayList<>(Arrays.asList(cls.getDeclaredFields())));
            cls = cls.getSuperclass();
        }
        return fieldList.toArray(new Field[fieldList.size()]);
    }
}
