/*
 * Declares one method through which an implementation supplies its entries as a string-to-string
 * map.
 */
package app.config;

import java.util.Map;

public interface StringMapSource {
    Map<String, String> asMap();
}
