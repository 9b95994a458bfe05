/*
 * Finds a field by name, makes it accessible even when it is private, and then reads or writes it.
 * Read failures come back as null, while write failures are rethrown as IllegalArgumentException,
 * so only writes report that something went wrong.
 */
package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

/**
 * 按名称读写字段；target 为 Class 时读写静态字段，否则沿父类查找实例字段
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    private static Field findField(Object target, String name) throws NoSuchFieldException {
        // A Class target is also searched from itself up through its superclasses, so an inherited
        // static field is found.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // 查父类
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getFieldValue(Object target, String name) {
        try {
            return findField(target, name).get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            // A null result can mean that the field holds null or that the field was not found.
            return null;
        }
    }

    public static void setFieldValue(Object target, String name, Object value) {
        try {
            findField(target, name).set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
