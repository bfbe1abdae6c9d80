/*
 * Runtime-visible annotation for a type or field that names a class through value and carries a
 * nullSafe flag, which is true unless set.
 */
package app.annotation2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    /**
     * 类
     *
     * @return class
     */
    Class<?> value();

    /**
     * 是否空值安全
     *
     * @return 默认 true
     */
    boolean nullSafe() default true;
}
