package com.ixvevel.lg;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's Application under Robolectric (robolectric.properties names it): Robolectric's media
 * player only opens a data source whose media info it was given, so the raw sounds get theirs (an hour long)
 * before AppDelegate creates its players, as a device would open them.
 */
public class TestAppDelegate extends AppDelegate {
    @Override
    public void onCreate() {
        // This must run before super.onCreate, which creates the players. The 3_600_000 ms is the
        // hour; the 0 is the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        super.onCreate();
    }
}
