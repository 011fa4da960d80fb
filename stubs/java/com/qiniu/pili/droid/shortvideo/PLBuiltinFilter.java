/*
 * Stand-in for the Qiniu short-video SDK's PLBuiltinFilter (native, not served): one of the
 * recorder's built-in beauty filters, known by its name.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private String name;

    public String getName() {
        return name;
    }

    public PLBuiltinFilter setName(String name) {
        this.name = name;
        return this;
    }

}
