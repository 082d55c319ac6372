package util;

import kotlin.collections.CollectionsKt;

/** The name the settings sync uses for Kotlin's collectionSizeOrDefault. */
public final class CollectionUtils {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
