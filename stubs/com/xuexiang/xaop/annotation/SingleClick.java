// Stand-in for XAOP (com.xuexiang.xaop.annotation.SingleClick): marks a click handler for AspectJ debouncing. No
// weaving happens in this build, so the annotation has no effect.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /** Minimum time between two clicks, in ms. */
    long value() default 1000;

    /** View ids exempt from the check. */
    int[] except() default {};
}
