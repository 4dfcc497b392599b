/*
 * Looks up a public method, inherited ones included, by name and exact parameter types through
 * reflection, and returns it ready to invoke.
 */
package a.a.a.c.i;

import java.lang.reflect.Method;

public class j {

    /**
     * The public method of that name and exact parameter types that an instance of the class
     * answers to, or null. It is made accessible, so it can be invoked on anonymous or non-public
     * classes too.
     */
    public static Method a(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            Method method = cls.getMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // Every caller must test the result before invoking it, since a missing method gives
            // null here rather than an exception.
            return null;
        }
    }
}
