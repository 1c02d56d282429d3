// Stand-in for the old AdMob SDK, which no registry serves: the banner size, in dp.
package com.google.ads;

/**
 * SMART_BANNER is a fixed 50 dp here, whereas the SDK's smart banner height depends on the screen.
 */
public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
