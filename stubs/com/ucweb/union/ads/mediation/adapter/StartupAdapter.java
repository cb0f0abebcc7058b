/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  an ad network's start-up step. */
package com.ucweb.union.ads.mediation.adapter;

public interface StartupAdapter {
    void run();

    String advertiser();
}
