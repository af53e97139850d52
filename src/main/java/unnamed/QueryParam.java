/*
 * Runtime-retained annotation naming a query parameter, with encoded defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {
   String value();

   boolean encoded() default false;
}
