/* Stand-in for the Vungle SDK, which the Vungle adapters drive:  an ad's orientation. */
package com.vungle.publisher;

public enum Orientation {
    /**
     * Only matchVideo here; Vungle's enum also has autoRotate.
     */
    matchVideo
}
