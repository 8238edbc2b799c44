// Stand-in for the ads SDK request: it only keeps the extras it was built with and is never sent.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublisherAdRequest {

    private final Map<Class<?>, Bundle> networkExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = new LinkedHashMap<>(networkExtras);
    }

    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(networkExtras);
        }
    }
}
