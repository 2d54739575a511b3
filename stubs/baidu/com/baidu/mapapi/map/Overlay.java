// Stand-in for the Baidu map SDK: the base of things shown on a Baidu map. The code only
// extends it; nothing draws it.
package com.baidu.mapapi.map;

public abstract class Overlay {
    protected Overlay() {
    }
}
