/*
 * Plays the device's music inside the launcher's music panel. The constructor builds two stacked
 * layers, the player controls and a scrollable song list, and wires every button to playSong.
 * playSong resets the MediaPlayer, loads a song by index and starts it. The current index lives in
 * Prefs and the song list in AppState.playlist, so the state is shared beyond this view.
 * setPlaying keeps the button, AppState.isPlaying and a once-a-second position update in step, and
 * release frees the MediaPlayer.
 */
package music;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.modishlauncher2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import app.core.AppState;
import app.core.Prefs;
import widgets.AllSongsView;

/**
 * The music panel's player. It owns the panel's views (HomeScreen lays them out and leaves the
 * controls GONE), reads the device's songs into AppState.playlist and plays them with a
 * MediaPlayer. The controls show when the panel that holds the player is shown.
 */
public class MusicPlayer extends RelativeLayout {
    /**
     * The request for AppState.storagePermissions; Launcher.onRequestPermissionsResult answers it.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 1;
    /**
     * Must be an Activity, because loadSongs casts it in order to request the storage permission.
     */
    public Context context;
    /**
     * Shows R.string.no_song_in_the_list in place of the album button while there are no songs.
     */
    public TextView emptyLabel;

    /**
     * The two layers; openSongList and closeSongList switch between them, so only one shows at a
     * time.
     */
    private final RelativeLayout musicBaseView, musicSongListBackView;
    private final RelativeLayout albumButtonView, songsListButtonView, previousButtonView, playButtonView, nextButtonView;
    private final TextView songNameView, singerNameView, songStartTimeView, songEndTimeView;
    private final SeekBar seekBarView;
    private final LinearLayout songListLayout;
    /**
     * One MediaPlayer serves the view's whole life: playSong resets and reuses it, and only
     * release frees it.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Bound to the main looper, so the position updates run on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True once a song is in the media player, so play resumes it rather than starting over.
     */
    private boolean loaded = false;

    /**
     * Shows the playback position and reposts itself every second until setPlaying removes it.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            showPosition(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    public MusicPlayer(Context context) {
        super(context);
        this.context = context;

        musicBaseView = new RelativeLayout(context);
        addView(musicBaseView);
        albumButtonView = new RelativeLayout(context);
        songNameView = new TextView(context);
        singerNameView = new TextView(context);
        songsListButtonView = new RelativeLayout(context);
        previousButtonView = new RelativeLayout(context);
        playButtonView = new RelativeLayout(context);
        nextButtonView = new RelativeLayout(context);
        seekBarView = new SeekBar(context);
        songStartTimeView = new TextView(context);
        songEndTimeView = new TextView(context);
        emptyLabel = new TextView(context);
        // Centred in the player layer and hidden at first; showControls shows it when the list is
        // empty.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyLabel.setLayoutParams(params);
        emptyLabel.setText(R.string.no_song_in_the_list);
        emptyLabel.setTextColor(Color.WHITE);
        emptyLabel.setVisibility(View.GONE);
        // Both names read Unknown until showSong writes a real title and artist.
        songNameView.setText(R.string.Unknown);
        singerNameView.setText(R.string.Unknown);
        // Every control goes into musicBaseView, so hiding that one layer hides the whole player.
        for (View view : new View[]{albumButtonView, songNameView, singerNameView, songsListButtonView, previousButtonView,
                playButtonView, nextButtonView, seekBarView, songStartTimeView, songEndTimeView, emptyLabel}) {
            musicBaseView.addView(view);
        }

        // The list of all songs, shown in place of the player by the all-songs button.
        musicSongListBackView = new RelativeLayout(context);
        // Semi-transparent black behind the song list; the list layer starts hidden.
        musicSongListBackView.setBackgroundColor(Color.parseColor("#CC000000"));
        musicSongListBackView.setVisibility(View.GONE);
        // Added after musicBaseView, so it sits on top when shown.
        addView(musicSongListBackView);
        ScrollView songListScroll = new ScrollView(context);
        songListLayout = new LinearLayout(context);
        songListLayout.setOrientation(LinearLayout.VERTICAL);
        songListScroll.addView(songListLayout);
        musicSongListBackView.addView(songListScroll);

        songsListButtonView.setOnClickListener(v -> openSongList());
        // Play works three ways. It pauses while playing, resumes a song already loaded, or starts
        // the stored song from the beginning when nothing is loaded. With an empty list it does
        // nothing.
        playButtonView.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setPlaying(false);
            } else if (loaded) {
                mediaPlayer.start();
                setPlaying(true);
            } else if (!AppState.playlist.isEmpty()) {
                playSong(songIndex());
            }
        });
        previousButtonView.setOnClickListener(v -> {
            if (!AppState.playlist.isEmpty()) {
                int size = AppState.playlist.size();
                // Shuffle picks any index, which may be the current one. Otherwise it steps back
                // with wrap-around: index 0 of 5 gives (0 + 5 - 1) % 5 = 4, the last song.
                playSong(Prefs.instance.isShuffleOn() ? new Random().nextInt(size) : (songIndex() + size - 1) % size);
            }
        });
        nextButtonView.setOnClickListener(v -> {
            if (!AppState.playlist.isEmpty()) {
                playSong(nextIndex());
            }
        });
        seekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a user drag seeks; setProgress from showPosition also calls this, with
                // fromUser false. Without a loaded song there is nothing to seek.
                if (fromUser && loaded) {
                    mediaPlayer.seekTo(progress);
                    songStartTimeView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // At the end of a song, repeat replays the same index; otherwise it moves on exactly as
        // the next button does, shuffle included. playSong then clears the completed flag again.
        mediaPlayer.setOnCompletionListener(player -> {
            Prefs.instance.setPlaySongCompleted(true);
            playSong(Prefs.instance.isRepeatOn() ? songIndex() : nextIndex());
        });
    }

    /**
     * Called when this player or a parent (the music panel) changes visibility, and when it is
     * attached to the window.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is true only when this view and all its ancestors are visible and it is
        // attached, so hiding the panel does nothing here and showing it refreshes the controls.
        if (isShown()) {
            showControls();
        }
    }

    public void showControls() {
        // The list is read again only when it is missing or empty, so every show after a denied
        // permission asks again, while a filled list is kept.
        if (AppState.playlist == null || AppState.playlist.isEmpty()) {
            loadSongs();
        }
        boolean hasSongs = !AppState.playlist.isEmpty();
        for (View view : new View[]{songNameView, singerNameView, songsListButtonView, previousButtonView, playButtonView,
                nextButtonView, seekBarView, songStartTimeView, songEndTimeView}) {
            view.setVisibility(View.VISIBLE);
        }
        // The album button and the empty label take turns: the button shows when there are songs,
        // the label when there are none.
        albumButtonView.setVisibility(hasSongs ? View.VISIBLE : View.GONE);
        emptyLabel.setVisibility(hasSongs ? View.GONE : View.VISIBLE);
        if (hasSongs) {
            showSong(songIndex());
        }
        // When the panel comes back, the seek bar and start time catch up with the playing or
        // paused song.
        if (loaded) {
            showPosition(mediaPlayer.getCurrentPosition());
        }
        // HomeScreen puts a new play image in the button on each build; it takes the button's state.
        playButtonView.dispatchSetSelected(playButtonView.isSelected());
    }

    /**
     * Reads the device's songs into AppState.playlist. Without the storage permission it asks for
     * it, and the list stays empty and the names keep reading Unknown until it is granted.
     */
    private void loadSongs() {
        // Replaced first, so the list is never null after this call, even when the permission is
        // missing or the query returns no cursor.
        AppState.playlist = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is read on this pass. The next showControls finds the list empty and tries
            // again.
            ActivityCompat.requestPermissions((Activity) context, AppState.storagePermissions, STORAGE_PERMISSION_REQUEST);
            return;
        }
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION};
        // Keeps only rows whose IS_MUSIC is not 0, sorted by title, so audio not marked as music
        // is left out.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column numbers follow the projection order: 0 id, 1 title, 2 artist, 3 album, 4
            // duration. The id becomes a content URI that the MediaPlayer can open.
            AppState.playlist.add(new Song(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), cursor.getLong(4)));
        }
        cursor.close();
    }

    /**
     * The stored song index, or 0 when the list has become shorter than it.
     */
    private int songIndex() {
        // For example, a stored 7 with 5 songs gives 0.
        int index = Prefs.instance.getInt(R.string.pref_key__song_index, 0);
        return index < AppState.playlist.size() ? index : 0;
    }

    private int nextIndex() {
        int size = AppState.playlist.size();
        // Wraps past the end, so index 4 of 5 gives 0. The list must not be empty here, because
        // both nextInt(0) and % 0 throw.
        return Prefs.instance.isShuffleOn() ? new Random().nextInt(size) : (songIndex() + 1) % size;
    }

    private void playSong(int index) {
        Song song = AppState.playlist.get(index);
        // The index is stored before the song is opened, so even a song that fails becomes the
        // current one and next or previous move on from it.
        Prefs.instance.setSongIndex(index);
        Prefs.instance.setPlaySongCompleted(false);
        try {
            // reset returns the player to its idle state, which setDataSource needs whether or not
            // a song was loaded before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, song.uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("MusicPlayer", "cannot play " + song.uri, e);
            loaded = false;
            setPlaying(false);
            return;
        }
        loaded = true;
        mediaPlayer.start();
        showSong(index);
        showPosition(0);
        setPlaying(true);
    }

    private void showSong(int index) {
        Song song = AppState.playlist.get(index);
        songNameView.setText(song.title);
        singerNameView.setText(song.artist);
        // The seek bar counts in milliseconds: its maximum is the song's duration and showPosition
        // sets the current millisecond.
        seekBarView.setMax((int) song.duration);
        songEndTimeView.setText(formatTime(song.duration));
    }

    private void showPosition(int position) {
        seekBarView.setProgress(position);
        songStartTimeView.setText(formatTime(position));
    }

    /**
     * The play button shows the pause state (R.drawable.play's selected state) while a song plays.
     */
    private void setPlaying(boolean playing) {
        AppState.isPlaying = playing;
        playButtonView.setSelected(playing);
        // Removing the callback first ensures there is never more than one update chain, however
        // often play is toggled.
        handler.removeCallbacks(positionUpdater);
        if (playing) {
            handler.postDelayed(positionUpdater, 1000);
        }
    }

    /**
     * Stops and releases the media player, when the Launcher that built this player is destroyed.
     */
    public void release() {
        // Stops the position updates first, so the runnable never asks the released player for its
        // position.
        setPlaying(false);
        mediaPlayer.release();
    }

    private static String formatTime(long millis) {
        // Minutes are not capped: 125000 ms gives 02:05 and 3725000 ms gives 62:05. Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private void openSongList() {
        // Rebuilt on every open, so the rows match the current playlist and its indices.
        songListLayout.removeAllViews();
        int width = getWidth();
        // The header is an eighth of the player's width tall (100 px for a width of 800), and
        // clicking it closes the list.
        AllSongsView header = new AllSongsView(context, width, width / 8, AppState.pagerState.themeColor, AppState.pagerState.typeface);
        header.setLayoutParams(new LinearLayout.LayoutParams(width, width / 8));
        header.setBackgroundColor(Color.TRANSPARENT);
        header.setOnClickListener(v -> closeSongList());
        songListLayout.addView(header);
        for (int i = 0; i < AppState.playlist.size(); i++) {
            // Copied to an effectively final local, so each row's click plays its own index.
            int index = i;
            TextView row = new TextView(context);
            row.setText(AppState.playlist.get(i).title);
            row.setTextColor(Color.WHITE);
            row.setTypeface(AppState.pagerState.typeface);
            // The padding scales with the width: 40 px at the sides and 20 px above and below for
            // an 800 px player.
            row.setPadding(width / 20, width / 40, width / 20, width / 40);
            row.setOnClickListener(v -> {
                closeSongList();
                playSong(index);
            });
            songListLayout.addView(row);
        }
        musicBaseView.setVisibility(View.GONE);
        musicSongListBackView.setVisibility(View.VISIBLE);
    }

    private void closeSongList() {
        musicSongListBackView.setVisibility(View.GONE);
        musicBaseView.setVisibility(View.VISIBLE);
    }

    /**
     * These getters hand the inner views out for placing; the views are still created and wired
     * here.
     */
    public RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    public RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public SeekBar getSeekBarView() {
        return seekBarView;
    }
}
