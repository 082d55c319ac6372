/*
 * Intro pages in display order, each carrying its page index.
 */
package app.dravivia.skitracker.presentation.intro.fragment;

public enum IntroPage {
    WELCOME(0),
    QUICK_RIDE(1),
    SOS (2),
    KEEP_DATA_SAFE(3);

    /**
     * Runs from 0 to 3 and equals each constant's ordinal in declaration order.
     */
    private final int page;

    private IntroPage(int page) {
        this.page = page;
    }

    public final int getPage() {
        return page;
    }
}
