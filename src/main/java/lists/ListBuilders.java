package lists;

import java.util.List;

import kotlin.collections.builders.ListBuilder;

/** The names the settings sync uses for Kotlin's buildList steps: a new builder, then its read-only list. */
public final class ListBuilders {
    public static ListBuilder create() {
        return new ListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        return (ListBuilder) builder.build();
    }
}
