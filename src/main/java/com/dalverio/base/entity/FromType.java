/*
 * A marker annotation with no members, kept only in source and discarded at compile time.
 */
package com.dalverio.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FromType {
}
