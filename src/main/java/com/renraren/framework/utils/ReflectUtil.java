package com.renraren.framework.utils;

import java.lang.reflect.Field;

/**
 * 反射读取字段.
 */
public class ReflectUtil {

    /**
     * Reads a field declared on the object's class or any superclass, whatever its visibility.
     *
     * @return the value, or null when the object is null, no such field exists or it cannot be
     * read
     */
    public static Object getValue(Object obj, String fieldName) {
        if (obj == null || fieldName == null) {
            return null;
        }
        for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
