/*
 * An empty interface with no methods, so implementing it adds only the type.
 */
package com.dalverio.base.utils;

public interface MarkerInterface {}
