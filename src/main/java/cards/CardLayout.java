/*
 * Builds the quotes page's container tree in the constructor: one full-screen container with seven
 * child containers, four of which are wired to quote actions. The CardLayout itself only carries
 * these fields. None of the containers is added to it, and each getter returns the same object as
 * its public field. A new CardLayout brings new listeners bound to its context, so a rebuild gets
 * fresh buttons with the same actions.
 */
package cards;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Holds the quotes page's containers, the counterpart of NotesLayout for the notes page. The page
 * adds only the full-screen container, so the others are made here as its children, and the
 * share, copy, previous and next containers get their click listeners here.
 */
public class CardLayout extends RelativeLayout {

    public RelativeLayout quotesFullScreenBV;
    public RelativeLayout authorImageBV;
    public RelativeLayout quoteDataBV;
    public RelativeLayout authorNameBV;
    public RelativeLayout shareButtonBV;
    public RelativeLayout copyButtonBV;
    public RelativeLayout previousButtonBV;
    public RelativeLayout nextButtonBV;

    public CardLayout(Context context) {
        super(context);
        quotesFullScreenBV = new RelativeLayout(context);
        authorImageBV = new RelativeLayout(context);
        quoteDataBV = new RelativeLayout(context);
        authorNameBV = new RelativeLayout(context);
        shareButtonBV = new RelativeLayout(context);
        copyButtonBV = new RelativeLayout(context);
        previousButtonBV = new RelativeLayout(context);
        nextButtonBV = new RelativeLayout(context);
        // Children are added in this order, and a RelativeLayout draws later children over earlier
        // ones, so where they overlap the buttons lie above the portrait and the text.
        quotesFullScreenBV.addView(authorImageBV);
        quotesFullScreenBV.addView(quoteDataBV);
        quotesFullScreenBV.addView(authorNameBV);
        quotesFullScreenBV.addView(shareButtonBV);
        quotesFullScreenBV.addView(copyButtonBV);
        quotesFullScreenBV.addView(previousButtonBV);
        quotesFullScreenBV.addView(nextButtonBV);
        shareButtonBV.setOnClickListener(new ShareQuoteClickListener(context));
        copyButtonBV.setOnClickListener(new CopyQuoteClickListener(context));
        // Previous and next share one listener class and differ only in the step they add to the
        // stored index.
        previousButtonBV.setOnClickListener(new StepQuoteClickListener(context, -1));
        nextButtonBV.setOnClickListener(new StepQuoteClickListener(context, 1));
    }

    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenBV;
    }

    public RelativeLayout getAuthorImageBV() {
        return authorImageBV;
    }

    public RelativeLayout getQuoteDataBV() {
        return quoteDataBV;
    }

    public RelativeLayout getAuthorNameBV() {
        return authorNameBV;
    }

    public RelativeLayout getShareButtonBV() {
        return shareButtonBV;
    }

    public RelativeLayout getCopyButtonBV() {
        return copyButtonBV;
    }

    public RelativeLayout getPreviousButtonBV() {
        return previousButtonBV;
    }

    public RelativeLayout getNextButtonBV() {
        return nextButtonBV;
    }
}
