/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoRecorder (native, not served): only its list
 * of built-in filters.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLShortVideoRecorder {
    private static final String[] BUILTIN_FILTERS = {"Candy", "Fresh", "Sunset", "Mono", "Vintage"};

    public PLBuiltinFilter[] getBuiltinFilterList() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[BUILTIN_FILTERS.length];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new PLBuiltinFilter().setName(BUILTIN_FILTERS[i]);
        }
        return filters;
    }
}
