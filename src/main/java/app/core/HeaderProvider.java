/*
 * Abstract supplier of a string-to-string map through getHeaders, which subclasses implement.
 */
package app.core;

import java.util.HashMap;

public abstract class HeaderProvider {
    public abstract HashMap<String, String> getHeaders();
}
