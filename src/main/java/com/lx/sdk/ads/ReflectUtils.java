/*
 * Static reflection and display helpers. The Safely, ByName and newInstance methods turn every
 * lookup or invocation failure into a null return, so callers can reach classes that may be
 * missing at runtime. The ByName variants resolve the class with Class.forName and pass it to the
 * Safely variants, which call invokeMethod or invokeMethodWithArgs. A null result can mean a
 * failed lookup or a method that returned null or void.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtils {

    public static int getDisplayWidth(Context context) {
        Resources resources;
        // A null context falls back to Resources.getSystem(), so a width is still returned when no
        // Context is at hand.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics().widthPixels;
    }

    public static Object invokeMethodSafely(Class clazz, Object obj,
                                            String method) {
        try {
            return invokeMethod(clazz, obj, method);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeMethod(Class clazz, Object obj, String method)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // getDeclaredMethod finds only methods declared on clazz itself, public or not, so an
        // inherited method throws NoSuchMethodException; setAccessible lets private ones be
        // called, and a null obj works only for static methods.
        Method declaredMethod = clazz.getDeclaredMethod(method);
        declaredMethod.setAccessible(true);
        return declaredMethod.invoke(obj);
    }

    public static Object invokeMethodWithArgsSafely(Class clazz, Object obj,
                                                    String method, Class[] paramTypes,
                                                    Object... args) {
        try {
            return invokeMethodWithArgs(clazz, obj, method, paramTypes, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeMethodWithArgs(Class clazz, Object obj,
                                              String method, Class[] paramTypes, Object... args)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // paramTypes must match the declared signature exactly, e.g. int.class rather than
        // Integer.class, while args may be boxed values that invoke unboxes.
        Method declaredMethod = clazz.getDeclaredMethod(method, paramTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod.invoke(obj, args);
    }

    public static Object newInstance2(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            // getConstructor finds only a public no-argument constructor; catching Error as well
            // covers class loading failures such as NoClassDefFoundError.
            Constructor<?> constructor = clazz.getConstructor();
            return constructor.newInstance();
        } catch (Exception | Error e) {
            return null;
        }
    }

    public static Object invokeMethodByName(String className, Object obj, String method) {
        Class clazz;
        try {
            clazz = Class.forName(className);
            return invokeMethodSafely(clazz, obj, method);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeMethodByNameWithArgs(String className, Object obj,
                                                    String method, Class[] paramTypes,
                                                    Object... args) {
        Class clazz;
        try {
            clazz = Class.forName(className);
            return invokeMethodWithArgsSafely(clazz, obj, method, paramTypes, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object newInstanceWithArgs(
            String className, Class[] paramTypes, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            // As in newInstance2, only public constructors are found, and args must line up with
            // paramTypes in count and order.
            Constructor constructor = clazz.getConstructor(paramTypes);
            return constructor.newInstance(args);
        } catch (Exception | Error e) {
            return null;
        }
    }
}
