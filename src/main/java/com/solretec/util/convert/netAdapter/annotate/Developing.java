/*
 * Marker annotation flagging a type, with a free-text description.
 */
package com.solretec.util.convert.netAdapter.annotate;

public @interface Developing{
	public String description() default "Developing";
}
