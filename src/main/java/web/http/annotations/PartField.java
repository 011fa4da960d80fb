/*
 * Tags a method parameter with a value string and an encoding string that defaults to "binary",
 * both readable at run time.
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
public @interface PartField {
    String encoding() default "binary";

    String value() default "";
}
