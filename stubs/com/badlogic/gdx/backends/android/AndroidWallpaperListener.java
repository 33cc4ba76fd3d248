/*
 * Stand-in for libGDX's live wallpaper listener of its Android back end (gdx-backend-android),
 * which comes with the back end that cannot run here: offsets, preview state, icon dropped.
 */
package com.badlogic.gdx.backends.android;

public interface AndroidWallpaperListener {

    void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset);

    void previewStateChange(boolean isPreview);

    void iconDropped(int x, int y);
}
