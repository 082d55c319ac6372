package holders;

/**
 * Two values under a tag, as the app's generated code bundles them: the activity's view model
 * factory parts are tag 21, its key set first and its component builder second.
 */
public final class TaggedPair {
    public final int tag;
    public final Object first;
    public final Object second;

    public TaggedPair(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
