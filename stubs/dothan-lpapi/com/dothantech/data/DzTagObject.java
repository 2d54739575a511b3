// Stand-in for the Dothan label printer SDK: one tag of a print template (a name, its text
// content, its properties and its child tags).
package com.dothantech.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DzTagObject {
    private final String name;
    private final String content;
    private final Map<String, String> properties;
    private final List<DzTagObject> children;

    public DzTagObject(String name, String content, Map<String, String> properties, List<DzTagObject> children) {
        this.name = name;
        this.content = content;
        this.properties = properties == null ? Collections.emptyMap() : properties;
        this.children = children == null ? Collections.emptyList() : children;
    }

    public String getContent() {
        return content;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    /** The child tags with this name, in order (an empty list when there are none). */
    public List<DzTagObject> getChildren(String childName) {
        List<DzTagObject> found = new ArrayList<>();
        for (DzTagObject child : children) {
            if (child.name.equals(childName)) {
                found.add(child);
            }
        }
        return found;
    }
}
