// Stand-in for the old AdMob SDK, which no registry serves: a request that asks for nothing.
package com.google.ads;

/**
 * Has none of the SDK's request options, such as test devices.
 */
public class AdRequest {
}
