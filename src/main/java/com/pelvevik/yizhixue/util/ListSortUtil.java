/*
 * Sorts a list in place by one named field read through reflection, ascending or, with asc false,
 * descending.
 */
package com.pelvevik.yizhixue.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Sorts a list by one field read by reflection (e.g. "createTime"); asc false = newest first.
 */
public class ListSortUtil {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void sort(List<T> list, String field, boolean asc) {
        // A null list or one with fewer than two items is left as it is.
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, (a, b) -> {
            Comparable x = (Comparable) value(a, field);
            Comparable y = (Comparable) value(b, field);
            // Nulls sort first ascending and last descending; a field value that is not Comparable
            // throws ClassCastException.
            int r = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return asc ? r : -r;
        });
    }

    private static Object value(Object o, String name) {
        // Walks up the superclasses, so inherited private fields are found too.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // An unreadable field counts as null, and so does a name found nowhere.
                return null;
            }
        }
        return null;
    }
}
