// Stand-in for the Facebook Audience Network SDK, which no registry here serves: an ad that was
// asked for. It serves no ads.
package com.facebook.ads;

public interface Ad {
}
