package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal 1.x: marks a String field that is stored in an encoded form. With
 * algorithm "AES" the stand-in stores the value Base64-encoded (a reversible storage format, not
 * AES) and decodes it when reading, so the model reads back what it saved while a where() on the
 * plain text does not match. Other algorithms store the value as it is.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    String algorithm();
}
