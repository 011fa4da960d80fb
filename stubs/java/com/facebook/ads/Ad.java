/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt: an ad of the network.
 */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
