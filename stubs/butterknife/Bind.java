// Stands in for ButterKnife's runtime (7.x and 8.x), written from the app's callers: the 7.x field
// annotation (@Bind) on the views of the X$$ViewBinder generation.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
