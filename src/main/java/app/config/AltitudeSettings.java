package app.config;

/**
 * The type of AverageAltitudeUi's creator field. That class is not parcelable and nothing reads
 * the field, so the creator holds no members.
 */
public final class AltitudeSettings {
}
