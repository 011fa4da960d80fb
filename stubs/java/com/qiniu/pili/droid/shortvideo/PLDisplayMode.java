/*
 * Stand-in for the Qiniu short-video SDK's PLDisplayMode (not served): how a picture fills a
 * composed video's frame.
 */
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT, FULL
}
