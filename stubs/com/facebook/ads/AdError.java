// Stand-in for the Facebook Audience Network SDK, which no registry here serves: why an ad failed
// to load.
package com.facebook.ads;

public class AdError {
}
