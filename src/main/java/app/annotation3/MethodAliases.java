/*
 * Deprecated string-array annotation for methods; CLASS retention keeps it in class files but
 * hides it from runtime reflection.
 */
package app.annotation3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodAliases
{
    String[] value();
}
