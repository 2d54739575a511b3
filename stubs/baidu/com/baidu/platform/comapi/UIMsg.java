// Stand-in for the Baidu map SDK: UI message types. The code only names ResultType as a type
// argument; it carries nothing.
package com.baidu.platform.comapi;

public class UIMsg {
    public static class ResultType {
    }
}
