/* Stand-in for the Vungle SDK, which the Vungle adapters drive:  how ads play. */
package com.vungle.publisher;

public class AdConfig {
    private Orientation mOrientation;
    private boolean mSoundEnabled;
    private boolean mImmersiveMode;

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        mSoundEnabled = soundEnabled;
    }

    public boolean isSoundEnabled() {
        return mSoundEnabled;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        mImmersiveMode = immersiveMode;
    }

    public boolean isImmersiveMode() {
        return mImmersiveMode;
    }
}
