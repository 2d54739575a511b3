// Stand-in for zxing-lite: the text of a decoded code.
package com.google.zxinglite;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
