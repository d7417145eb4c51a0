// Stands in for an instance-state helper: keeps a target's plain fields in a Bundle.
package state;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * Copies a target's own non-static, non-final primitive, String and Date fields into a Bundle
 * under class-and-field-name keys, and sets them back later; a null Bundle restores nothing.
 */
public class ViewStateHelper {
    // Restores the fields that saveInstanceState saved.
    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) return;
        for (Field f : fields(target)) {
            String key = key(target, f);
            try {
                if (state.containsKey(key)) f.set(target, state.getSerializable(key));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Saves the target's own non-static, non-final fields of primitive, String or Date type.
    public static void saveInstanceState(Object target, Bundle state) {
        for (Field f : fields(target)) {
            try {
                state.putSerializable(key(target, f), (Serializable) f.get(target));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String key(Object target, Field f) { return target.getClass().getName() + "." + f.getName(); }

    private static java.util.List<Field> fields(Object target) {
        java.util.List<Field> list = new java.util.ArrayList<>();
        for (Field f : target.getClass().getDeclaredFields()) {
            Class<?> t = f.getType();
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0 || f.isSynthetic()) continue;
            if (!t.isPrimitive() && t != String.class && t != Date.class) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }
}
