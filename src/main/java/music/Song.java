/*
 * Holds one MediaStore audio row: its title, artist and album text, a content URI to play, and the
 * duration in milliseconds.
 */
package music;

import android.net.Uri;

/**
 * One song read from the device's MediaStore.
 */
public class Song {
    public String title;
    public String artist;
    public String album;
    public Uri uri;
    public long duration;

    public Song(String title, String artist, String album, Uri uri, long duration) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.uri = uri;
        this.duration = duration;
    }
}
