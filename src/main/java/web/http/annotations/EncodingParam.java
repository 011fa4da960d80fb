/*
 * Tags a method parameter with an encoding string, "binary" by default, kept at run time so
 * reflection can read it.
 */
package web.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodingParam {
    String encoding() default "binary";
}
