// Stands in for com.bumptech.glide.annotation.GlideModule (Glide's annotation artifact, not served to this build).
package com.bumptech.glide.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an AppGlideModule (read by Glide's annotation processor; no processing in this build). */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GlideModule {
    String glideName() default "GlideApp";
}
