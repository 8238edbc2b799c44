// Stand-in for the ads mediation adapter: only its class object is used, as a key for request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
