/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk;

/** The outcome of a request, told on the main thread. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    /** The server refused it (its HTTP status). */
    void onFailed(int code);

    /** It could not be made (no server, no network). */
    void onException(Throwable exception);
}
