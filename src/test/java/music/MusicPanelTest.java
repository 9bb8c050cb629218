/*
 * Checks the music panel end to end: the storage-permission gate, the song list, the play, next
 * and previous controls, seeking, moving on when a song completes, and the hand-over of playback
 * when the activity is rebuilt. SongsProvider, registered under the "media" authority, serves
 * MediaStore's audio rows. ShadowMediaPlayer is told each song URI's duration so that preparing
 * and playing succeed. A create listener collects every MediaPlayer the app makes, in creation
 * order. The steps share one player and one list view, so they must run in this order.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;

import app.core.AppState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The Launcher's music panel, shown by its ring button, over songs offered by a shadowed
 * MediaStore and played by ShadowMediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPanelTest {
    /**
     * Static so that the provider instance Robolectric creates can read it. Set it before the
     * launcher queries.
     */
    static int songCount = 0;

    /** MediaStore's audio table with songCount songs of 1, 2, ... minutes. */
    public static class SongsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values go in by position, so the projection must list id, title, artist, album and
            // duration in that order; a projection of another length makes addRow throw. Song 2's
            // row is 2, "Song 2", "Singer 2", "Album", 120000.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= songCount; i++) {
                cursor.addRow(new Object[]{i, "Song " + i, "Singer " + i, "Album", i * 60000L});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsPlaysAndSeeksTheDevicesSongs() {
        Context context = RuntimeEnvironment.getApplication();
        // "media" is MediaStore's authority, so MediaStore audio URIs resolve to SongsProvider.
        Robolectric.setupContentProvider(SongsProvider.class, "media");
        for (int i = 1; i <= 2; i++) {
            // MediaInfo takes a duration and a preparation delay: song i lasts i minutes and
            // prepares with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, songUri(i)), new ShadowMediaPlayer.MediaInfo(i * 60000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
        // Clears any playlist held in AppState so the songs are read from the provider.
        AppState.playlist = null;
        // Set before the launcher is built, so its first query already sees two rows.
        songCount = 2;
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        MusicPlayer player = launcher.musicPlayer;

        // no storage permission: the music panel says there are no songs and asks for it
        Launcher.homeScreen.musicButton.performClick();
        assertEquals(View.VISIBLE, player.emptyLabel.getVisibility());
        assertEquals(context.getString(R.string.no_song_in_the_list), player.emptyLabel.getText().toString());
        // The launcher is expected to have asked for READ_EXTERNAL_STORAGE when the panel opened
        // without it.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // granted: the panel shows its controls, and the list holds the two songs
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, player.emptyLabel.getVisibility());
        assertEquals(View.VISIBLE, player.getSeekBarView().getVisibility());
        player.getSongsListButtonView().performClick();
        // The list's child 0 is a header bar, and children 1 onward are songs in provider order.
        ViewGroup list = (ViewGroup) ((ViewGroup) player.getMusicSongListBackView().getChildAt(0)).getChildAt(0);
        assertEquals("Song 1", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Song 2", ((TextView) list.getChildAt(2)).getText().toString());
        // The header bar draws, whatever size the panel had when the list opened.
        list.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        list.getChildAt(0).performClick();

        // The first player created is the one every later assertion checks, so the controls reuse
        // it rather than making new ones.
        MediaPlayer mediaPlayer = players.get(0);
        player.getPlayButtonView().performClick();
        // For song 1, assertPlaying expects URI id 1, the started state, "Song 1", "Singer 1" and
        // an end time of "01:00".
        assertPlaying(player, mediaPlayer, context, 1);
        assertTrue(player.getPlayButtonView().isSelected());
        player.getNextButtonView().performClick();
        assertPlaying(player, mediaPlayer, context, 2);
        player.getPreviousButtonView().performClick();
        assertPlaying(player, mediaPlayer, context, 1);

        // paused, so the clock does not move the position on
        player.getPlayButtonView().performClick();
        assertFalse(mediaPlayer.isPlaying() || player.getPlayButtonView().isSelected());
        // Seeking is simulated by calling the listener directly with fromUser true. Because the
        // player is paused, its position still reads 30000 after the looper idles.
        shadowOf(player.getSeekBarView()).getOnSeekBarChangeListener().onProgressChanged(player.getSeekBarView(), 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, mediaPlayer.getCurrentPosition());

        // a tap on a song in the list plays it, and at its end the next one plays
        player.getSongsListButtonView().performClick();
        // Index 2 is Song 2, since index 0 is the header.
        list.getChildAt(2).performClick();
        assertPlaying(player, mediaPlayer, context, 2);
        // Completion at the last of the two songs wraps to song 1.
        shadowOf(mediaPlayer).invokeCompletionListener();
        assertPlaying(player, mediaPlayer, context, 1);

        // a rebuilt Launcher stops the old player, so play in its panel never makes two play
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, playing(players));
        controller.get().musicPlayer.getPlayButtonView().performClick();
        assertEquals(1, playing(players));
    }

    /**
     * Counts the players whose shadow state is STARTED, across the old and the new activity.
     */
    private static int playing(List<MediaPlayer> players) {
        int count = 0;
        for (MediaPlayer mediaPlayer : players) {
            if (shadowOf(mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED) {
                count++;
            }
        }
        return count;
    }

    private static Uri songUri(int id) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    private static void assertPlaying(MusicPlayer player, MediaPlayer mediaPlayer, Context context, int song) {
        assertEquals(DataSource.toDataSource(context, songUri(song)), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
        assertEquals("Song " + song, player.getSongNameView().getText().toString());
        assertEquals("Singer " + song, player.getSingerNameView().getText().toString());
        // Prefixing "0" holds only for songs under ten minutes: song 2, 120000 ms, gives "02:00".
        assertEquals("0" + song + ":00", player.getSongEndTimeView().getText().toString());
    }
}
