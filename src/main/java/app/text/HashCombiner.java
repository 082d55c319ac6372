package app.text;

/** The outlined toString step under the name DrawableResourceIcon uses: forwards to {@link hashing.HashCombiner}. */
public final class HashCombiner {
    private HashCombiner() {}

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) { return hashing.HashCombiner.appendAndBuild(sb, value, suffix); }
}
