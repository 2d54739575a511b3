package provider;

import java.lang.reflect.Field;

/**
 * Finds a declared field by name on an object's class or its superclasses.
 */
public class ReflectionHelper {
    /**
     * Returns the field made accessible; throws NoSuchFieldException when no class in the chain
     * declares it.
     */
    public static Field findField(Object target, String name) throws NoSuchFieldException {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
