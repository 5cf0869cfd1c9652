/*
 * Copies field values by name from one object into another using reflection, skipping names the
 * target lacks, and returns the same target instance.
 */
package com.evvelor.common.util.inform;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 该类用于将相同字段的两个实体类中的数据复制
 */
public class EntityCopy {

    /**
     * 调用方式
     * <TT>copyEntity(fromEntity, ToEntity) </TT>
     */
    public static <T, R> R copyEntity(T e, R r) throws IllegalAccessException {
        Class source = e.getClass();
        Class target = r.getClass();
        // getDeclaredFields sees only the fields declared on the exact source and target classes,
        // so inherited fields are not copied; a type mismatch makes Field.set throw
        // IllegalArgumentException.
        Field[] fs = source.getDeclaredFields();
        for (Field f : fs) {
            f.setAccessible(true);
            Field sf = null;
            try {
                sf = target.getDeclaredField(f.getName());
            } catch (NoSuchFieldException nsfe) {
                continue;
            }
            if (Modifier.isStatic(sf.getModifiers()) && Modifier.isFinal(sf.getModifiers())) {
                // A static final field on the target cannot be set and is skipped.
                continue;
            }
            sf.setAccessible(true);
            sf.set(r, f.get(e));

        }
        return r;
    }
}
