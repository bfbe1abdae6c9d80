/*
 * Runtime-retained marker for fields, itself annotated with ModifierConstraint naming
 * ModifierType.FINAL, so reflection on a field can see this marker.
 */
package app.annotation3;

import modifier.ModifierConstraint;
import modifier.ModifierType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ModifierConstraint(modifier = ModifierType.FINAL)
public @interface FinalFieldMarker {
}
