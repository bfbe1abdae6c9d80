/*
 * Modifier kinds usable by ModifierConstraint; FINAL is the only one.
 */
package modifier;

/**
 * 字段修饰符
 */
public enum ModifierType {
    FINAL
}
