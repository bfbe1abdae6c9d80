/*
 * Meta-annotation naming the ModifierType a field must carry when it bears the annotated
 * annotation; runtime retention lets reflection read it.
 */
package modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 元注解：被标注的注解所修饰的字段须带有该修饰符
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierConstraint {

    ModifierType modifier();
}
