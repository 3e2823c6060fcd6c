/*
 * Kept at runtime so ParcelReader's introspector can find it by reflection and register its value
 * as the field's only alias.
 */
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A second JSON key accepted for a field named by JsonName.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonAlternateName {
    String value();
}
