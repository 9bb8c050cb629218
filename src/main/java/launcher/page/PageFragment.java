/*
 * Builds one page of the launcher's view pager and picks its content from an integer page type.
 * newInstance passes that type in, and onCreate reads it back. onCreateView inflates the root
 * layout and captures the context, then onActivityCreated fills it: type 3 gets a NotesController
 * and a package broadcast receiver, type 2 the page made by the home screen, type 0 a notes screen
 * with an add form and a two-column list, and type 1 a quote card with an author image and
 * buttons. Types 0 and 1 reuse container views kept in the home screen's config, so each build
 * detaches or empties them before adding them again. The static isForeground flag, toggled by
 * onResume and onPause, decides whether a package change reloads at once or is stored in
 * preferences for the next onResume of the type 3 page. onBackPressed and onHomePressed return
 * true after closing an open dialog, note form or search, and false otherwise.
 */
package launcher.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.modishlauncher2.Launcher;
import com.lw.modishlauncher2.R;
import com.lw.modishlauncher2.customkeyboard.CustomKeyboard;
import com.lw.modishlauncher2.utils.WrapContentGridLayoutManager;

import app.controller.NotesController;
import app.core.AppState;
import app.core.LauncherLoader;
import app.core.Prefs;
import app.core.ViewUtils;
import app.doodle.Geometry;
import app.db.AppRepository;
import app.notes.CloseNoteFormClickListener;
import app.notes.DeleteNoteLongClickHandler;
import app.notes.EditNoteClickHandler;
import app.notes.NoteItem;
import app.notes.NotesAdapter;
import app.notes.NotesScreenState;
import app.notes.ResetNoteFormClickListener;
import app.notes.SaveNoteClickListener;
import ui.EditTextStyler;
import ui.ViewTextSetter;
import app.widget.CircleView;
import app.widget.RingView;
import launcher.home.HomeScreen;
import launcher.home.LongPressListener;
import widgets.ArrowLabelView;
import widgets.BorderView;
import widgets.NotesView;
import widgets.OutlineIconView;
import widgets.QuoteOnPathView;
import widgets.ZigzagIconView;

import java.util.ArrayList;

/**
 * These are all the fragments and each fragment represents a new screen in view pager.
 */
public class PageFragment extends BaseFragment {
    /**
     * Set true in onResume and false in onPause, and read by packageReceiver to choose between
     * reloading at once and leaving a preference flag for onResume. Being static, it is shared by
     * every PageFragment instance, so it reflects whichever page was resumed or paused last.
     */
    public static boolean isForeground = false;
    /**
     * Selects what onCreateView inflates and what onActivityCreated builds: 0 builds the notes
     * screen, 1 the quote card, 2 the home screen page, and 3 the app_list_layout page driven by
     * NotesController. Any other value gets the fragment_zero root with no content added, but
     * still gets the touch listener.
     */
    public int pageType;
    /**
     * Root view returned from onCreateView and filled in onActivityCreated. Both layouts are cast
     * to RelativeLayout, so each must have a RelativeLayout root or the cast throws
     * ClassCastException.
     */
    public RelativeLayout rootLayout;
    /**
     * Captured in onCreateView. The same object registers packageReceiver in onActivityCreated and
     * unregisters it in onDestroy, so it must not be replaced in between.
     */
    public Context context;
    public Activity activity;
    /**
     * Only created for page type 3. On every other page it stays null, which is why the
     * search-closing paths test it before use.
     */
    public NotesController notesController;
    /**
     * Taken from the hosting Launcher in onActivityCreated. packageReceiver writes the deferred
     * package flags here, and onResume reads them back.
     */
    public Prefs preferences;

    /**
     * Pages should be created through newInstance. A fragment built without arguments falls back
     * to page type 1 in onCreate.
     */
    public PageFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the page type under the key "val" in the argument Bundle, which onCreate reads.
     * Keeping it in the arguments, not a field, lets a fragment recreated by the framework rebuild
     * the same page. For example, newInstance(3) yields the app list page.
     */
    public static PageFragment newInstance(int page) {
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("val", page);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Runs before onCreateView, so pageType is already set when the root layout is chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the page type defaults to 1, which builds the quote card.
        if (getArguments() != null) {
            pageType = getArguments().getInt("val");
        } else {
            pageType = 1;
        }
    }

    /**
     * Page type 3 gets the app_list_layout root, and every other type gets fragment_zero.
     * Inflating with attachToRoot false leaves attaching to the framework, which adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (3 == pageType) {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.app_list_layout, container, false);
        } else {
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_zero, container, false);
        }
        // The receiver registration and the touch listener use this value.
        this.context = getContext();
        return rootLayout;
    }

    /**
     * Fills rootLayout once the activity exists. The hosting activity is cast to Launcher, and
     * pages 0, 1 and 2 rely on the static Launcher.homeScreen, while pages 0 and 1 also rely on
     * Launcher.loader being set before this runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        // Throws ClassCastException if the fragment is hosted by any activity other than Launcher.
        this.preferences = ((Launcher) getActivity()).prefs;

        if (3 == pageType) {
            // The controller works on this page's root, context and activity. It stays the only
            // NotesController this fragment holds, used later by the receiver, onResume and the
            // back and home handlers.
            this.notesController = new NotesController(this.rootLayout, this.context, this.activity);
            LauncherLoader loader = Launcher.loader;
            // With a null loader the controller is still initialised but is not set as the
            // loader's onLoadedCallback.
            if (loader != null) {
                loader.onLoadedCallback = this.notesController;
            }
            this.notesController.init();
            // Registration failures are printed and swallowed, so the page still shows but gets no
            // package updates. The matching unregister in onDestroy is guarded the same way for
            // that case.
            try {
                this.context.registerReceiver(this.packageReceiver, packageFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (2 == pageType) {
            // createPage may return null. Then nothing is added and the root gets no "page2" tag.
            RelativeLayout homePage = Launcher.homeScreen.createPage(null);
            if (homePage != null) {
                this.rootLayout.addView(homePage);
                this.rootLayout.setTag("page" + this.pageType);
            }
        } else if (0 == pageType) {
            // The notes screen is assembled from container views held in config.notesLayout. These
            // objects outlive a single build, which is why several are detached from an old parent
            // or emptied before reuse.
            HomeScreen homeScreen = Launcher.homeScreen;
            // The keyboard is created under the same check that later guards registerEditText for
            // both inputs, so those calls only run when this branch has set homeScreen.keyboard.
            if (ViewUtils.isCustomKeyboardEnabled()) {
                homeScreen.keyboard = new CustomKeyboard(homeScreen.activity, homeScreen.context, R.xml.qwerty_layout);
            }

            RelativeLayout rl = new RelativeLayout(homeScreen.context);
            // Spans the whole page. config.screenWidth is used as the page width and
            // config.screenHeight as the page height throughout this method.
            rl.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, homeScreen.config.screenHeight));

            // Placed enclose zig-zag top and bottom.
            int zigZagHeight = homeScreen.config.screenHeight / 12;
            // Bottom zigzag band, one twelfth of the page height: for a 1920 px high screen that
            // is 160 px, spanning the full width.
            ZigzagIconView zigzagIcon = new ZigzagIconView(homeScreen.context, homeScreen.config.screenWidth, zigZagHeight, homeScreen.config.themeColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, zigZagHeight);
            zigzagIcon.setLayoutParams(params);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            zigzagIcon.setBackgroundColor(Color.TRANSPARENT);
            rl.addView(zigzagIcon);
            Launcher.loader.addTextStyleTarget(zigzagIcon);

            // With no alignment rule this second band sits at the top, and the 180 degree rotation
            // turns it to mirror the bottom one.
            ZigzagIconView zigzagIcon2 = new ZigzagIconView(homeScreen.context, homeScreen.config.screenWidth, zigZagHeight, homeScreen.config.themeColor);
            zigzagIcon2.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, zigZagHeight));
            zigzagIcon2.setRotation(180.0f);
            zigzagIcon2.setBackgroundColor(Color.TRANSPARENT);
            rl.addView(zigzagIcon2);
            Launcher.loader.addTextStyleTarget(zigzagIcon2);

            // Added full screen background.
            RelativeLayout fullScreenColor = homeScreen.config.notesLayout.getNotesFullScreenBV();
            // A View can have only one parent, and addView throws IllegalStateException otherwise.
            // The background is therefore removed from the layout it joined in a previous build
            // before being added to rl.
            fullScreenColor.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, homeScreen.config.screenHeight));
            if (homeScreen.config.notesLayout.getNotesFullScreenBV().getParent() != null) {
                ((ViewGroup) homeScreen.config.notesLayout.getNotesFullScreenBV().getParent()).removeView(homeScreen.config.notesLayout.getNotesFullScreenBV());
            }
            rl.addView(fullScreenColor);

            // Start button for adding the first note.
            RelativeLayout addNotesLayout = homeScreen.config.notesLayout.getAddNoteStartButtonBV();
            // The start button is a square a quarter of the page width, for example 270 x 270 px
            // on a 1080 px wide screen, centred on the page.
            int plusDialogWidth = (homeScreen.config.screenWidth * 25) / 100;
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(plusDialogWidth, plusDialogWidth);
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNotesLayout.setLayoutParams(params2);

            // Created linear layout for 'add' & 'text' and added under create notes layout.
            LinearLayout linearLayout = new LinearLayout(homeScreen.context);
            // Fills the start button and stacks its children vertically and centred: the label
            // first, then the round plus icon.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(homeScreen.config.unit, homeScreen.config.unit, homeScreen.config.unit, homeScreen.config.unit);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            addNotesLayout.addView(linearLayout);

            TextView textView = new TextView(homeScreen.context);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params3.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params3);
            // Top padding is one unit so the label sits a unit below the button's top edge; the
            // other sides use a fixed 5 px.
            textView.setPadding(5, homeScreen.config.unit, 5, 5);
            ViewTextSetter.setText(homeScreen.context, R.string.addnote, textView);
            ViewUtils.styleText(textView, 20, homeScreen.config.fontSizeStep, homeScreen.config.textColor, homeScreen.config.typeface, 1);
            linearLayout.addView(textView);

            // Added circle view.
            CircleView roundBackground = new CircleView(homeScreen.context, (10 * homeScreen.config.screenWidth) / 100, (10 * homeScreen.config.screenWidth) / 100, homeScreen.config.themeColor);
            // The circle is a tenth of the page width, 108 px on a 1080 px screen, and the same
            // size is passed to the CircleView constructor.
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((10 * homeScreen.config.screenWidth) / 100, (10 * homeScreen.config.screenWidth) / 100);
            params4.addRule(RelativeLayout.CENTER_IN_PARENT);
            roundBackground.setLayoutParams(params4);
            roundBackground.setBackgroundColor(Color.TRANSPARENT);
            Launcher.loader.addTextStyleTarget(roundBackground);
            // One unit of padding shrinks the plus image inside the circle.
            int padding = homeScreen.config.unit;
            linearLayout.addView(roundBackground);

            // Created image view and added it to the circle view.
            ImageView addIcon = new ImageView(homeScreen.context);
            // The plus image has the same size as its circle and is centred in it, so only the
            // padding sets its visible size.
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams((10 * homeScreen.config.screenWidth) / 100, (10 * homeScreen.config.screenWidth) / 100);
            params5.addRule(RelativeLayout.CENTER_IN_PARENT);
            addIcon.setLayoutParams(params5);
            addIcon.setImageResource(R.drawable.add);
            addIcon.setPadding(padding, padding, padding, padding);
            roundBackground.addView(addIcon);

            // Added dialog box.
            int rowHeight = homeScreen.config.screenHeight / 10;
            // rowHeight, a tenth of the page height, lays out the form rows. At 1920 px it is 192:
            // the top row holds the rounded box and tick button, the title sits one row down at
            // 192, and the description starts two rows down at 384.
            RelativeLayout dialogBoxLayout = homeScreen.config.notesLayout.getAddNotesDialogBV();
            // The form covers the whole page in black, so the views under it in fullScreenColor
            // are hidden while it is shown.
            dialogBoxLayout.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, homeScreen.config.screenHeight));
            dialogBoxLayout.setBackgroundColor(Color.BLACK);

            // Added background border into parent layout.
            BorderView borderOnDialog = new BorderView(homeScreen.context, homeScreen.config.themeColor);
            // Border drawn over the whole form area in the theme colour. It is the form's first
            // child, so the later rows draw over it.
            borderOnDialog.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, homeScreen.config.screenHeight));
            dialogBoxLayout.addView(borderOnDialog);
            borderOnDialog.setBackgroundColor(Color.TRANSPARENT);
            Launcher.loader.addTextStyleTarget(borderOnDialog);

            // Added main rounded box.
            NotesView innerLayout = new NotesView(homeScreen.context, homeScreen.config.screenWidth - rowHeight, rowHeight, homeScreen.config.typeface);
            // The rounded box leaves exactly one rowHeight free at the right for the tick button:
            // 1080 - 192 = 888 px, plus the 192 px square button, fills a 1080 px row.
            innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth - rowHeight, rowHeight));
            innerLayout.setGravity(Gravity.CENTER_VERTICAL);
            padding = homeScreen.config.unit;
            innerLayout.setBackgroundColor(Color.TRANSPARENT);
            innerLayout.setPadding(padding, padding, padding, padding);
            dialogBoxLayout.addView(innerLayout);
            Launcher.loader.addTextStyleTarget(innerLayout);

            // Save note button.
            RelativeLayout tickLayout = homeScreen.config.notesLayout.getSaveNoteButtonBV();
            // The tick button is a square one row high, aligned to the form's right edge, so it
            // sits beside the rounded box in the top row.
            RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
            tickLayout.setLayoutParams(params7);
            params7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tickLayout.setBackgroundColor(Color.TRANSPARENT);

            // Register tick image.
            ImageView tickIcon = new ImageView(homeScreen.context);
            // The tick image fills the button, and one unit of padding sets its visible size.
            RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params8.addRule(RelativeLayout.CENTER_IN_PARENT);
            tickIcon.setLayoutParams(params8);
            tickIcon.setImageResource(R.drawable.right_check);
            padding = homeScreen.config.unit;
            tickIcon.setPadding(padding, padding, padding, padding);
            tickLayout.addView(tickIcon);

            // Added title edit text.
            homeScreen.config.notesLayout.getTitleEditTextBV().removeAllViews();
            // The container was emptied just before this, so a rebuild does not stack a second
            // border and input on the old ones. initialHeight holds config.screenWidth and is used
            // as the width; the height is one row, placed one row down.
            RelativeLayout editLayout = homeScreen.config.notesLayout.getTitleEditTextBV();
            int initialHeight = homeScreen.config.screenWidth;
            editLayout.setLayoutParams(new RelativeLayout.LayoutParams(initialHeight, rowHeight));
            editLayout.setY(rowHeight);

            BorderView bgView = new BorderView(homeScreen.context, homeScreen.config.themeColor);
            bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Added at index 0 so the border is the container's first, backmost child; the title
            // input is then placed inside the border view itself.
            editLayout.addView(bgView, 0);
            bgView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.loader.addTextStyleTarget(bgView);

            // The input is stored on homeScreen, replacing any input from an earlier build, and
            // the keyboard registration below reads it from there.
            homeScreen.titleInput = new EditText(homeScreen.context);
            LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            homeScreen.titleInput.setLayoutParams(params9);
            EditTextStyler.setHint(homeScreen.context, R.string.title, homeScreen.titleInput);
            homeScreen.titleInput.setHintTextColor(Color.LTGRAY);
            // Nudges the text down by a quarter unit; with a unit of 40 px that is 10 px.
            homeScreen.titleInput.setY(homeScreen.config.unit / 4.0f);
            homeScreen.titleInput.setTypeface(homeScreen.config.typeface);
            homeScreen.titleInput.setBackgroundColor(Color.TRANSPARENT);
            homeScreen.titleInput.setGravity(Gravity.CENTER_VERTICAL);
            // Inputs use double-unit padding, for example 80 px on each side for a 40 px unit.
            padding = homeScreen.config.unit * 2;
            homeScreen.titleInput.setPadding(padding, padding, padding, padding);
            homeScreen.titleInput.setTextColor(Color.WHITE);
            bgView.addView(homeScreen.titleInput, 0);
            if (ViewUtils.isCustomKeyboardEnabled()) {
                homeScreen.keyboard.registerEditText(homeScreen.titleInput);
            }

            // Added description edit text.
            homeScreen.config.notesLayout.getDescriptionEditTextBV().removeAllViews();
            // Emptied above for the same reason as the title container. It spans the page width
            // starting two rows down, with a minimum height of two rows.
            RelativeLayout keyEditLayout = homeScreen.config.notesLayout.getDescriptionEditTextBV();
            keyEditLayout.setLayoutParams(new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
            keyEditLayout.setY(rowHeight + rowHeight);
            keyEditLayout.setMinimumHeight(rowHeight + rowHeight);
            // First step is 71 percent of the page height, 1363 px for a 1920 px screen. That
            // result is then passed through Geometry.subtractPercent, and the status bar height is
            // taken off.
            int totalHeight = (homeScreen.config.screenHeight * 71) / 100;
            // Max height of the description input.
            totalHeight = Geometry.subtractPercent(homeScreen.config.screenWidth, 55, 100, totalHeight) - ViewUtils.getStatusBarHeight(homeScreen.context);

            RelativeLayout layout = new RelativeLayout(homeScreen.context);
            // This wrapper fixes the description area's height at totalHeight, and the input
            // inside may grow only up to that.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, totalHeight));
            keyEditLayout.addView(layout, 0);
            layout.setBackgroundColor(Color.TRANSPARENT);

            homeScreen.descriptionInput = new EditText(homeScreen.context);
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            homeScreen.descriptionInput.setLayoutParams(params10);
            EditTextStyler.setHint(homeScreen.context, R.string.description, homeScreen.descriptionInput);
            homeScreen.descriptionInput.setTypeface(homeScreen.config.typeface);
            homeScreen.descriptionInput.setHintTextColor(Color.LTGRAY);
            homeScreen.descriptionInput.setBackgroundColor(Color.TRANSPARENT);
            homeScreen.descriptionInput.setGravity(Gravity.START);
            padding = homeScreen.config.unit * 2;
            homeScreen.descriptionInput.setPadding(padding, padding, padding, padding);
            homeScreen.descriptionInput.setTextColor(Color.WHITE);
            // The input is at least two rows tall and at most totalHeight, so a long description
            // grows the field until that cap.
            homeScreen.descriptionInput.setMinimumHeight(rowHeight + rowHeight);
            homeScreen.descriptionInput.setMaxHeight(totalHeight);
            layout.addView(homeScreen.descriptionInput, 0);
            homeScreen.descriptionInput.setBackgroundColor(Color.TRANSPARENT);
            if (ViewUtils.isCustomKeyboardEnabled()) {
                homeScreen.keyboard.registerEditText(homeScreen.descriptionInput);
            }

            // Added show notes layout.
            int lineHeight = homeScreen.config.screenHeight / 18;
            // lineHeight, one eighteenth of the page height, sizes the heading button, 106 px on a
            // 1920 px screen. The notes list container is 80 percent of the page height, 1536 px
            // there, at full width and centred.
            RelativeLayout showNotesLayout = homeScreen.config.notesLayout.getShowNotesBV();
            RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(homeScreen.config.screenWidth, (homeScreen.config.screenHeight * 80) / 100);
            showNotesLayout.setLayoutParams(params12);
            params12.addRule(RelativeLayout.CENTER_IN_PARENT);
            showNotesLayout.setBackgroundColor(Color.TRANSPARENT);

            // Add note button in the heading.
            RelativeLayout addNotesLayoutOverlay = homeScreen.config.notesLayout.getAddNoteHeadingButtonBV();
            // The heading add button is a lineHeight square aligned to the right of the
            // background.
            RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(lineHeight, lineHeight);
            addNotesLayoutOverlay.setLayoutParams(params13);
            params13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // For example y 53 for lineHeight 106, and moved left from the right edge by three
            // unit lengths.
            addNotesLayoutOverlay.setY(lineHeight / 2);
            addNotesLayoutOverlay.setX(-homeScreen.config.unit * 3);
            // The roundBackground variable is reused for a new circle; the start button's circle
            // was already added, so reassigning the variable leaves it in place.
            roundBackground = new CircleView(homeScreen.context, lineHeight, lineHeight, homeScreen.config.themeColor);
            RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(lineHeight, lineHeight);
            roundBackground.setLayoutParams(params14);
            params14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params14.addRule(RelativeLayout.CENTER_VERTICAL);
            roundBackground.setBackgroundColor(Color.TRANSPARENT);
            Launcher.loader.addTextStyleTarget(roundBackground);
            // One unit of padding for the plus image in the heading circle.
            padding = homeScreen.config.unit;
            addNotesLayoutOverlay.addView(roundBackground);

            // Added plus background.
            ImageView headerImage = new ImageView(homeScreen.context);
            // Added at index 0 so the plus image is the circle's first child.
            RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            headerImage.setLayoutParams(params15);
            params15.addRule(RelativeLayout.CENTER_IN_PARENT);
            headerImage.setImageResource(R.drawable.add);
            headerImage.setPadding(padding, padding, padding, padding);
            roundBackground.addView(headerImage, 0);

            // The notes list fills the show-notes container; the adapter reads the same list the
            // listeners reload.
            NotesScreenState notesScreen = ((Launcher) this.activity).notesScreen;
            // Each build gives the shared NotesScreenState new views: the repository, the title
            // and description containers, and a fresh adapter over AppState.noteList, the same
            // list whose size decides the visibility below.
            notesScreen.database = AppRepository.getInstance();
            notesScreen.titleContainer = editLayout;
            notesScreen.descriptionContainer = keyEditLayout;
            notesScreen.adapter = new NotesAdapter(homeScreen.context, AppState.noteList, homeScreen.config.screenWidth, homeScreen.config.themeColor, homeScreen.config.textColor, homeScreen.config.fontSizeStep, homeScreen.config.typeface);
            // Two columns, with a grid manager sized to wrap its content.
            notesScreen.layoutManager = new WrapContentGridLayoutManager(homeScreen.context, 2);
            notesScreen.notesList = new RecyclerView(homeScreen.context);
            notesScreen.notesList.setLayoutManager(notesScreen.layoutManager);
            notesScreen.notesList.setAdapter(notesScreen.adapter);
            // Clearing first makes the new RecyclerView replace the one from any earlier build,
            // not sit on top of it.
            showNotesLayout.removeAllViews();
            showNotesLayout.addView(notesScreen.notesList, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // These handlers are static on NotesAdapter, so the last build's notesScreen receives
            // item clicks and long clicks for every adapter instance.
            NotesAdapter.clickHandler = new EditNoteClickHandler(notesScreen);
            NotesAdapter.longClickHandler = new DeleteNoteLongClickHandler(notesScreen);
            // The start button and the heading button get the same reset listener on the same
            // form, so both open an empty form the same way.
            addNotesLayout.setOnClickListener(new ResetNoteFormClickListener(notesScreen, dialogBoxLayout));
            addNotesLayoutOverlay.setOnClickListener(new ResetNoteFormClickListener(notesScreen, dialogBoxLayout));
            // The save listener is given the form, the start button and the list container
            // together with the shared screen state.
            tickLayout.setOnClickListener(new SaveNoteClickListener(notesScreen, dialogBoxLayout, addNotesLayout, showNotesLayout));

            // The form's parts go into the form, the rest over the page background, the form last
            // so it covers them; each is first taken from the layout of an earlier build.
            RelativeLayout[] notesParts = {tickLayout, editLayout, keyEditLayout, showNotesLayout, addNotesLayout, addNotesLayoutOverlay, dialogBoxLayout};
            // Order in the array decides the parent: indices 0 to 2 (tick, title, description) go
            // into dialogBoxLayout, and 3 to 6 into fullScreenColor. dialogBoxLayout is index 6,
            // so it is moved only after its own rows have been added to it, and reordering the
            // array changes which parent each view gets.
            for (int i = 0; i < notesParts.length; i++) {
                if (notesParts[i].getParent() != null) {
                    ((ViewGroup) notesParts[i].getParent()).removeView(notesParts[i]);
                }
                (i < 3 ? dialogBoxLayout : fullScreenColor).addView(notesParts[i]);
            }
            // Everything starts hidden. If AppState.noteList is null, the start button and the
            // list both stay hidden after the check below.
            dialogBoxLayout.setVisibility(View.GONE);
            addNotesLayout.setVisibility(View.GONE);
            showNotesLayout.setVisibility(View.GONE);

            // Show the start button when there are no notes, else the notes list.
            ArrayList<NoteItem> noteList = AppState.noteList;
            // An empty list shows only the start button, and a non-empty list shows only the list
            // container. For example, three saved notes show the grid.
            if (noteList != null) {
                if (noteList.size() == 0) {
                    homeScreen.config.notesLayout.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                } else {
                    homeScreen.config.notesLayout.getShowNotesBV().setVisibility(View.VISIBLE);
                }
            }

            // The page content is added and the root is tagged "page0".
            this.rootLayout.addView(rl);
            this.rootLayout.setTag("page" + this.pageType);
        } else {
            if (1 == pageType) {
                // Quote card page: a bordered card holding the quote, the author's picture and
                // name, and share, copy, previous and next buttons, all sized from the page
                // dimensions.
                HomeScreen homeScreen = Launcher.homeScreen;

                // Quotes page.
                int pagerElementCount = homeScreen.config.unit;
                // imageWidth starts as the page width but is reused as a padding value further
                // down. pagerElementCount holds config.unit and serves as a padding and margin
                // step throughout.
                int imageWidth = homeScreen.config.screenWidth;
                int rl_width = imageWidth;
                int rl_height = homeScreen.config.screenHeight;
                // Index into AppState.cardList, unrelated to config.screenWidth, which is the page
                // width here. It must be a valid index or get() below throws
                // IndexOutOfBoundsException.
                int quoteIndex = homeScreen.launcherPrefs.getQuoteIndex();
                // Created enclose RelativeLayout.
                RelativeLayout rl = new RelativeLayout(homeScreen.context);
                rl.setLayoutParams(new RelativeLayout.LayoutParams(rl_width, rl_height));
                rl.setBackgroundColor(Color.TRANSPARENT);
                // A long press anywhere on the card background goes to LongPressListener with the
                // shared home screen.
                rl.setOnLongClickListener(new LongPressListener(homeScreen));

                // Added text path view.
                int quoteWidth = rl_width * 2 / 3;
                // For a 1080 x 1920 page the quote-path view is 720 x 128 px, centred horizontally
                // and placed at y 256, two of its own heights down.
                int quoteHeight = rl_height / 15;
                QuoteOnPathView quoteView = new QuoteOnPathView(homeScreen.context, quoteWidth, quoteHeight, homeScreen.config.typeface);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(quoteWidth, quoteHeight);
                quoteView.setLayoutParams(params);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                quoteView.setY(quoteHeight * 2);
                quoteView.setBackgroundColor(Color.TRANSPARENT);
                Launcher.loader.addTextStyleTarget(quoteView);
                rl.addView(quoteView);

                // Same top and bottom zigzag bands as the notes page, one twelfth of the page
                // height each.
                int zigzagHeight = rl_height / 12;
                // Placed enclose zig-zag top and bottom.
                ZigzagIconView zigzagIcon = new ZigzagIconView(homeScreen.context, rl_width, zigzagHeight, homeScreen.config.themeColor);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(rl_width, zigzagHeight);
                zigzagIcon.setLayoutParams(params4);
                params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                zigzagIcon.setBackgroundColor(Color.TRANSPARENT);
                rl.addView(zigzagIcon);
                Launcher.loader.addTextStyleTarget(zigzagIcon);

                zigzagIcon = new ZigzagIconView(homeScreen.context, rl_width, zigzagHeight, homeScreen.config.themeColor);
                zigzagIcon.setLayoutParams(new RelativeLayout.LayoutParams(rl_width, zigzagHeight));
                zigzagIcon.setRotation(180.0f);
                zigzagIcon.setBackgroundColor(Color.TRANSPARENT);
                rl.addView(zigzagIcon);
                Launcher.loader.addTextStyleTarget(zigzagIcon);

                // Added outline icon view.
                Context iconContext = homeScreen.context;
                // The outline frame is a square seven eighths of the page width, 945 px on a 1080
                // px screen, centred on the page.
                int size = rl_width - rl_width / 8;
                int outlineWidth = size;
                int outlineHeight = size;
                RelativeLayout relativeLayout = new RelativeLayout(iconContext);
                RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(outlineWidth, outlineHeight);
                relativeLayout.setLayoutParams(params14);
                params14.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                OutlineIconView outlineIcon = new OutlineIconView(iconContext, outlineWidth, outlineHeight, homeScreen.config.themeColor);
                RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(outlineWidth, outlineHeight);
                outlineIcon.setLayoutParams(params15);
                params15.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                outlineIcon.setBackgroundColor(Color.TRANSPARENT);
                relativeLayout.addView(outlineIcon);
                Launcher.loader.addTextStyleTarget(outlineIcon);
                rl.addView(relativeLayout);

                // For 1080 x 1920: totalWidth = 864 + 108 = 972 px, and totalHeight = 1152 - 128 =
                // 1024 px. These two values position the author picture, the quote box and the
                // author name.
                int totalWidth = (rl_width * 4) / 5;
                totalWidth += rl_width / 10;
                int totalHeight = (rl_height * 3) / 5;
                totalHeight -= quoteHeight;

                // Same detaching as the notes background: the held view may still sit in the
                // layout of an earlier build.
                RelativeLayout fullScreenColor = homeScreen.config.quotesLayout.getQuotesFullScreenBV();
                fullScreenColor.setLayoutParams(new RelativeLayout.LayoutParams(rl_width, RelativeLayout.LayoutParams.MATCH_PARENT));
                if (homeScreen.config.quotesLayout.getQuotesFullScreenBV().getParent() != null) {
                    ((ViewGroup) homeScreen.config.quotesLayout.getQuotesFullScreenBV().getParent()).removeView(homeScreen.config.quotesLayout.getQuotesFullScreenBV());
                }
                rl.addView(fullScreenColor);

                // Cleared for the same reason as the notes containers: the quotesLayout views may keep
                // children from an earlier build.
                homeScreen.config.quotesLayout.getAuthorImageBV().removeAllViews();
                // The picture box is a quarter of totalWidth square, 243 px for 972. It is centred
                // and then moved up by totalHeight/2 - totalHeight/3: for 1024 that is -512 + 341
                // = -171 px.
                RelativeLayout images_lauout = homeScreen.config.quotesLayout.getAuthorImageBV();
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(totalWidth / 4, totalWidth / 4);
                images_lauout.setLayoutParams(params3);
                params3.addRule(RelativeLayout.CENTER_IN_PARENT);
                images_lauout.setBackgroundColor(Color.TRANSPARENT);
                images_lauout.setY(-(totalHeight / 2) + totalHeight / 3);

                RelativeLayout images_rel_lauout = new RelativeLayout(homeScreen.context);
                images_rel_lauout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                images_lauout.addView(images_rel_lauout);

                ImageView images = new ImageView(homeScreen.context);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                images.setLayoutParams(params2);
                // One unit of padding on every side of the author picture.
                images.setPadding(pagerElementCount, pagerElementCount, pagerElementCount, pagerElementCount);
                images_rel_lauout.addView(images);
                // equalsIgnoreCase matches whole names regardless of case and returns false for a
                // null author, so an unmatched or null name falls through to the contacts
                // drawable. The index must be valid for AppState.cardList or get() throws.
                String key4 = AppState.cardList.get(quoteIndex).author;
                if ("A. P. J. Abdul Kalam".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_apj);
                else if ("William Shakespeare".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_william_shakespeare);
                else if ("Swami Vivekananda".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_swami_vivekanand);
                else if ("Abraham Lincoln".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_abraham_lincoln);
                else if ("Buddha".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_buddha);
                else if ("Nelson Mandela".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_nelson_mandela);
                else if ("Albert Einstein".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_albert_einstein);
                else if ("Aristotle".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_aristotle);
                else if ("Henry Ford".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_henry_ford);
                else if ("Plato".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_plato);
                else if ("Thomas Edison".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_thomas_edison);
                else if ("Oscar Wilde".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_oscar_wilde);
                else if ("Martin Luther King Jr".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_martin_luther);
                else if ("Mahatma Gandhi".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_gandhi);
                else if ("Mother Teresa".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_mother_teresa);
                else if ("Walt Whitman".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_walt_whitman);
                else if ("Stephen King".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_stephen_king);
                else if ("Napoleon Hill".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_napoleon_hill);
                else if ("Jim Rohn".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_jim_rohn);
                else if ("Robert Frost".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_robert_frost);
                else if ("Steve Jobs".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_steve_jobs);
                else if ("Benjamin Franklin".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_benjamin_franklin);
                else if ("Bruce Lee".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_bruce_lee);
                else if ("Elon Musk".equalsIgnoreCase(key4))
                    images.setImageResource(R.drawable.quote_elon_musk);
                else
                    images.setImageResource(R.drawable.contacts);

                // Emptied for the same reason as the other held containers, so each build leaves
                // exactly one quote text in the box.
                homeScreen.config.quotesLayout.getQuoteDataBV().removeAllViews();
                RelativeLayout quote_background = homeScreen.config.quotesLayout.getQuoteDataBV();
                // Four fifths of totalWidth, e.g. 777 px for 972; the box is then moved down by
                // screenHeight / 20, e.g. 96 px.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((totalWidth * 4) / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
                quote_background.setLayoutParams(params1);
                int quoteLine = homeScreen.config.screenHeight / 20;
                quote_background.setY(quoteLine);
                // parseColor accepts "#AARRGGBB", so config.themeColor must be six hex digits or
                // this throws IllegalArgumentException. The 00 alpha makes the fill fully
                // transparent.
                int quoteColor1 = Color.parseColor("#00" + homeScreen.config.themeColor);
                quote_background.setBackgroundColor(quoteColor1);
                params1.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Inner wrapper matches the box width and wraps its height to the quote text.
                RelativeLayout quote_inner_background = new RelativeLayout(homeScreen.context);
                RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                quote_inner_background.setLayoutParams(scrollParams);
                quote_background.addView(quote_inner_background);

                TextView quote = new TextView(homeScreen.context);
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // One unit of bottom margin, five units of side padding (200 px for a 40 px unit),
                // centred lines, and at most five lines shown.
                params5.setMargins(0, 0, 0, pagerElementCount);
                params5.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                int padx = pagerElementCount * 5;
                quote.setPadding(padx, 0, padx, 0);
                quote.setLayoutParams(params5);
                quote.setGravity(Gravity.CENTER_HORIZONTAL);
                quote.setMaxLines(5);
                quote.setBackgroundColor(Color.TRANSPARENT);
                quote.setTextColor(Color.WHITE);
                quote.setTypeface(homeScreen.config.typeface);
                // Adds 10 dp of extra line spacing converted to pixels, 30 px at a density of 3,
                // and scales the normal spacing by 0.6.
                quote.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, homeScreen.context.getResources().getDisplayMetrics()), .6f);
                // The quote index is read again from launcherPrefs here and for the author name
                // below, instead of reusing quoteIndex.
                String quote_text = AppState.cardList.get(homeScreen.launcherPrefs.getQuoteIndex()).text;
                quote.setText(quote_text);
                quote_inner_background.addView(quote);

                // Added author name.
                homeScreen.config.quotesLayout.getAuthorNameBV().removeAllViews();
                RelativeLayout user_container = homeScreen.config.quotesLayout.getAuthorNameBV();
                // The name box is totalWidth wide and placed totalHeight/2 - totalHeight/5 below
                // centre: for 1024 that is 512 - 204 = 308 px.
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(totalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                user_container.setLayoutParams(params6);
                params6.addRule(RelativeLayout.CENTER_IN_PARENT);
                user_container.setY((totalHeight / 2) - (totalHeight / 5));

                RelativeLayout user_inner_background = new RelativeLayout(homeScreen.context);
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                user_inner_background.setLayoutParams(params8);
                user_container.addView(user_inner_background);

                TextView user = new TextView(homeScreen.context);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params7.addRule(RelativeLayout.CENTER_IN_PARENT);
                user.setGravity(Gravity.END);
                // Right padding is 3.5 unit lengths, and the view is also moved left by two
                // units, so the end-aligned name sits away from the right edge.
                user.setPadding((pagerElementCount * 3), 0, ((pagerElementCount * 7) / 2), 0);
                // Shifted left by two units, 80 px for a 40 px unit; together with the wider right
                // padding this keeps the end-aligned name off the card's right edge.
                int xValue = -(pagerElementCount * 2);
                user.setX(xValue);
                user.setLayoutParams(params7);
                String user_text = AppState.cardList.get(homeScreen.launcherPrefs.getQuoteIndex()).author;
                user.setText(user_text);
                ViewUtils.styleText(user, 10, homeScreen.config.fontSizeStep, homeScreen.config.textColor, homeScreen.config.typeface, 0);
                user_inner_background.addView(user);

                // Added buttons like share,copy,previous and next.
                int sharecopy = imageWidth / 9;
                // sharecopy, a ninth of the page width (120 px for 1080), sizes the share and copy
                // buttons. The share button sits at the bottom, raised by a tenth of the page
                // height (192 px for 1920), at x = 1080 - 154 = 926 px.
                Context context = homeScreen.context;
                RelativeLayout shareContainer = homeScreen.config.quotesLayout.getShareButtonBV();
                // Cleared so a rebuild does not stack a second ring and icon in the held
                // container.
                shareContainer.removeAllViews();
                RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                shareContainer.setLayoutParams(params13);
                params13.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                shareContainer.setY(-homeScreen.config.screenHeight / 10);
                shareContainer.setX(imageWidth - imageWidth / 7);

                //Added share icon background
                RingView reactionsShareRing = new RingView(context, sharecopy, homeScreen.config.themeColor);
                // The ring fills the whole button and is centred in it.
                RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                params10.addRule(RelativeLayout.CENTER_IN_PARENT);
                reactionsShareRing.setLayoutParams(params10);
                reactionsShareRing.setBackgroundColor(Color.TRANSPARENT);
                shareContainer.addView(reactionsShareRing);
                Launcher.loader.addTextStyleTarget(reactionsShareRing);

                // The share icon gets one and a half units of padding, 60 px for a 40 px unit,
                // which sets how large it looks inside the ring.
                int shareMargin = homeScreen.config.unit * 3 / 2;
                ImageView reaction = new ImageView(context);
                RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                params11.addRule(RelativeLayout.CENTER_IN_PARENT);
                reaction.setLayoutParams(params11);
                reaction.setImageResource(R.drawable.set_share);
                reaction.setPadding(shareMargin, shareMargin, shareMargin, shareMargin);
                reactionsShareRing.addView(reaction);

                // Added copy button background
                RelativeLayout copyContainer = homeScreen.config.quotesLayout.getCopyButtonBV();
                // The copy button mirrors the share button on the left: same size and height, two
                // units in from the left edge (80 px for a 40 px unit).
                copyContainer.removeAllViews();
                RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                int copyMargin = homeScreen.config.unit * 2;
                copyContainer.setX(copyMargin);
                params12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                copyContainer.setY(-homeScreen.config.screenHeight / 10);
                copyContainer.setLayoutParams(params12);
                copyContainer.setBackgroundColor(Color.TRANSPARENT);
                RingView reactionsCopyRing = new RingView(context, sharecopy, homeScreen.config.themeColor);
                RelativeLayout.LayoutParams params33 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                params33.addRule(RelativeLayout.CENTER_IN_PARENT);
                reactionsCopyRing.setLayoutParams(params33);
                reactionsCopyRing.setBackgroundColor(Color.TRANSPARENT);
                copyContainer.addView(reactionsCopyRing);
                Launcher.loader.addTextStyleTarget(reactionsCopyRing);

                // imageWidth no longer holds the page width from here on; it now holds one unit,
                // used as the copy icon's padding.
                imageWidth = homeScreen.config.unit;
                ImageView reactionsCopy = new ImageView(context);
                RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                params22.addRule(RelativeLayout.CENTER_IN_PARENT);
                reactionsCopy.setLayoutParams(params22);
                reactionsCopy.setImageResource(R.drawable.copy);
                reactionsCopy.setPadding(imageWidth, imageWidth, imageWidth, imageWidth);
                reactionsCopyRing.addView(reactionsCopy);

                // Added previous and next buttons.
                sharecopy = homeScreen.config.screenWidth / 9;
                // sharecopy is recomputed from config.screenWidth, the value imageWidth held
                // before it was reused. Previous and next are centred at the bottom, shifted by an
                // eighth of the width either way: -135 px and +135 px on a 1080 px screen.
                RelativeLayout previousContainer = homeScreen.config.quotesLayout.getPreviousButtonBV();
                previousContainer.removeAllViews();
                RelativeLayout.LayoutParams params444 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                previousContainer.setLayoutParams(params444);
                int width_margin = homeScreen.config.screenWidth / 8;
                previousContainer.setX(-width_margin);
                previousContainer.setY(-homeScreen.config.screenHeight / 10);
                params444.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params444.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // The arrow view is given the button size and fills its container.
                ArrowLabelView previousReactionsRing = new ArrowLabelView(homeScreen.context, sharecopy, sharecopy, homeScreen.config.themeColor);
                previousReactionsRing.setLayoutParams(new RelativeLayout.LayoutParams(sharecopy, sharecopy));
                previousReactionsRing.setBackgroundColor(Color.TRANSPARENT);
                previousContainer.addView(previousReactionsRing);
                Launcher.loader.addTextStyleTarget(previousReactionsRing);

                RelativeLayout nextContainer = homeScreen.config.quotesLayout.getNextButtonBV();
                nextContainer.removeAllViews();
                RelativeLayout.LayoutParams params4444 = new RelativeLayout.LayoutParams(sharecopy, sharecopy);
                nextContainer.setLayoutParams(params4444);
                params4444.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params4444.addRule(RelativeLayout.CENTER_HORIZONTAL);
                nextContainer.setX(width_margin);
                nextContainer.setY(-homeScreen.config.screenHeight / 10);

                ArrowLabelView nextReactionsRing = new ArrowLabelView(homeScreen.context, sharecopy, sharecopy, homeScreen.config.themeColor);
                nextReactionsRing.setLayoutParams(new RelativeLayout.LayoutParams(sharecopy, sharecopy));
                nextReactionsRing.setBackgroundColor(Color.TRANSPARENT);
                // Rotated 180 degrees so the next arrow mirrors the previous one.
                nextReactionsRing.setRotation(180.0f);
                nextContainer.addView(nextReactionsRing);
                Launcher.loader.addTextStyleTarget(nextReactionsRing);

                // The card is added and the root is tagged "page1".
                this.rootLayout.addView(rl);
                this.rootLayout.setTag("page" + this.pageType);
            }
        }

        // Attached for every page type, including types that got no content, and it receives this
        // fragment and the context captured in onCreateView.
        this.rootLayout.setOnTouchListener(new PageTouchListener(this, this.context));
    }

    /**
     * This listener listens to package add/remove events
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        // Registered only by the page type 3 branch of onActivityCreated. In the foreground it
        // reloads through the controller at once; otherwise it stores a preference flag that
        // onResume reads.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action may be null; comparing with the constant on the left then just fails both
            // tests, with no exception thrown.
            String action = intent.getAction();
            // Only the two package actions are acted on,
            // anything else is ignored.
            if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                if (isForeground) {
                    // In the foreground a removal reloads at once. The flag is then cleared so
                    // onResume does not reload a second time.
                    if (3 == pageType) {
                        // A removal reloads with true, while an addition below reloads with false.
                        notesController.reloadApps(true);
                        preferences.setPackageRemoved(false);
                    }
                } else {
                    // In the background the removal is only recorded, and the next onResume of the
                    // type 3 page performs the reload.
                    preferences.setPackageRemoved(true);
                }
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                if (isForeground) {
                    if (3 == pageType) {
                        notesController.reloadApps(false);
                    }
                } else {
                    // Deferred addition: onResume finds this key set, clears it, then reloads with
                    // false.
                    preferences.putBoolean(R.string.pref_key__is_package_added, true);
                }
            }
        }
    };
    /**
     * Static and shared by all instances, and completed by the static block below before any
     * registration uses it.
     */
    public static final IntentFilter packageFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    static {
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Package broadcasts carry a "package:" data URI, and a filter needs this scheme to match
        // intents that carry such data.
        packageFilter.addDataScheme("package");
    }

    @Override
    public void onDestroy() {
        // Unregisters only for type 3, the one type that registered. A failed unregister, for
        // example after a failed registration, is printed and ignored.
        if (3 == pageType) {
            try {
                this.context.unregisterReceiver(this.packageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared before the superclass call, so any broadcast after this point is deferred into
        // preferences.
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Set before the pending flags are checked. A broadcast that arrives after this reloads at
        // once and does not add to the stored flags.
        isForeground = true;
        super.onResume();
        if (3 == pageType) {
            // A search left open is closed when the type 3 page comes back.
            if (AppState.isSearching && null != this.notesController) {
                this.notesController.closeSearch();
            }
            // When the removal flag is set and AppState.debugFlag is false, the flag is cleared
            // and apps reload with true. When debugFlag is true, only debugFlag is cleared and the
            // removal flag stays set, so the next resume performs the reload.
            if (this.preferences.getBoolean(R.string.pref_key__is_package_removed, false)) {
                if (!AppState.debugFlag) {
                    this.preferences.setPackageRemoved(false);
                    this.notesController.reloadApps(true);
                } else {
                    AppState.debugFlag = false;
                }
            }
            // The added flag is cleared before reloading with false.
            if (this.preferences.getBoolean(R.string.pref_key__is_package_added, false)) {
                this.preferences.putBoolean(R.string.pref_key__is_package_added,
                        false);
                this.notesController.reloadApps(false);
            }
        }
    }

    /**
     * Returns true when the press was consumed. In order, it closes an open dialog layout, then an
     * open note form on page 0, then an active search; otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (null != AppState.dialogLayout && AppState.dialogLayout.getVisibility() == View.VISIBLE) {
            // The dialog is emptied and hidden, but its tag survives, so the check below still
            // sees which dialog it was.
            AppState.dialogLayout.removeAllViews();
            AppState.dialogLayout.setVisibility(View.GONE);

            // The tag is null-checked before equals. For the folder list dialog, the main view
            // pager is made visible again if the pager state and pager exist.
            if (null != AppState.dialogLayout.getTag(R.string.TAG_WHICH_DIALOG) && AppState.dialogLayout.getTag(R.string.TAG_WHICH_DIALOG).equals("DIALOG_FOLDER_LIST")) {
                // unhide main page view pager
                if (null != AppState.pagerState) {
                    if (null != AppState.pagerState.viewPager) {
                        AppState.pagerState.viewPager.setVisibility(View.VISIBLE);
                    }
                }
            }
            return true;
        }
        // An open note form is left without saving.
        if (0 == pageType && AppState.pagerState.notesLayout.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
            // Calls the close listener's onClick directly with the form as its view, so back on an
            // open form does the same as its close action and discards unsaved input.
            // AppState.pagerState must be non-null here.
            new CloseNoteFormClickListener(((Launcher) getActivity()).notesScreen, AppState.pagerState.notesLayout.getAddNotesDialogBV(), AppState.pagerState.notesLayout.getShowNotesBV()).onClick(AppState.pagerState.notesLayout.getAddNotesDialogBV());
            return true;
        }
        // An active search is closed only on the page that owns a NotesController, the type 3
        // page.
        if (AppState.isSearching && null != this.notesController) {
            this.notesController.closeSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean onHomePressed() {
        // Home closes an active search on the type 3 page and consumes the press; on every other
        // page, or with no search, it returns false.
        if (AppState.isSearching && null != this.notesController) {
            this.notesController.closeSearch();
            return true;
        }
        return false;
    }
}
