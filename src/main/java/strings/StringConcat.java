package strings;

/** The start of a toString: the parts joined in a builder that the caller goes on appending to. */
public final class StringConcat {
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
