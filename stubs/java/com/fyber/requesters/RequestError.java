/*
 * Stand-in for Fyber's request errors (an ad service that is not rebuilt).
 */
package com.fyber.requesters;

public enum RequestError {
    UNKNOWN_ERROR
}
