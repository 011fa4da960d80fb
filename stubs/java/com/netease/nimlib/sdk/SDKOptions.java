/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * messages are kept on the device and exchanged with the IM server on this machine. See ImClient.
 */
package com.netease.nimlib.sdk;

/** The SDK's options; the stand-in has none to set (its server is a setting, see ImClient). */
public class SDKOptions {
}
