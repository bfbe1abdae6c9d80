/*
 * Static helpers for the request layer: a main-thread Handler through which request callbacks are
 * posted, a conversion from object to tag, and a reflective lookup of the type argument a listener
 * gives OnHttpListener.
 */
package com.rensato.http;

import android.os.Handler;
import android.os.Looper;

import com.rensato.http.listener.OnHttpListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求工具类
 */
public final class EasyHttpUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 在主线程执行，请求的回调都经由这里 */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** 对象转成请求标记 */
    public static String getObjectTag(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof String) {
            return (String) object;
        }
        // Other objects become class name, '@' and hex hashCode, so two objects of one class with
        // equal hashCodes share a tag.
        return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
    }

    public static void removeDelayedRunnable(int what) {
        HANDLER.removeMessages(what);
    }

    public static void removeAllRunnable() {
        // This also drops queued request callbacks, which then never run.
        HANDLER.removeCallbacksAndMessages(null);
    }

    /**
     * 获取监听器的泛型类型（OnHttpListener&lt;T&gt; 里的 T），沿着父类和接口向上查找
     */
    public static Type getGenericType(Object object) {
        if (object == null) {
            return Void.class;
        }
        Type type = findListenerType(object.getClass());
        return type != null ? type : Void.class;
    }

    private static Type findListenerType(Class<?> clazz) {
        // Each class is checked before its superclass, and its own interfaces are checked first.
        // An interface match returns its argument even when that argument is a type variable, so a
        // plain HttpCallbackProxy instance yields T. A superclass match that is a variable is
        // skipped, so an anonymous subclass of HttpCallbackProxy<User> yields User.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
        }
        return null;
    }
}
