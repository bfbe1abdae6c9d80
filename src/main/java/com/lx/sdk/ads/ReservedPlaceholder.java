/*
 * Declares an empty public class with no fields or methods.
 */
package com.lx.sdk.ads;

public class ReservedPlaceholder {}
