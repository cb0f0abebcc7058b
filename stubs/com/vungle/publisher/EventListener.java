/* Stand-in for the Vungle SDK, which the Vungle adapters drive:  what it tells the adapter. */
package com.vungle.publisher;

public interface EventListener {
    void onAdStart();

    void onAdEnd(boolean wasSuccessfulView);

    void onAdUnavailable(String reason);
}
