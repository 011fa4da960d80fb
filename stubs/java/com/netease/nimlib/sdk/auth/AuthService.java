/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.RequestCallback;

public interface AuthService {

    /** Signs the account in with its token (the IM server checks it) and fetches its messages. */
    void login(LoginInfo info, RequestCallback<LoginInfo> callback);

    void logout();
}
