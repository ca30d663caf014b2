// Stand-in for the youth Banner 1.x library (com.youth.banner), which is not served on Maven Central.
package com.youth.banner.listener;

/** Told which page of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
