package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

/**
 * Settings message with fields numbered 1 to 37. Changes go through static setters that take the
 * target instance, so whatever instance is passed in, including the shared default, is changed in
 * place.
 */
public final class UserSettings extends
        GeneratedMessageLite<UserSettings, UserSettingsBuilder> {

    public static final int IMPORTEDLEGACYDATA_FIELD_NUMBER = 1;
    private boolean importedLegacyData_;

    public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
    private String accessToken_ = "";

    public String getAccessToken() {
        return accessToken_;
    }

    /**
     * Both getClass() calls throw NullPointerException on a null instance or value before the
     * assignment, so accessToken_ never becomes null through this setter.
     */
    public static void setAccessToken(UserSettings instance, String value) {
        instance.getClass();
        value.getClass();
        instance.accessToken_ = value;
    }

    public static final int CURRENTUSERID_FIELD_NUMBER = 3;
    private long currentUserId_;

    public long getCurrentUserId() {
        return currentUserId_;
    }

    public static void setCurrentUserId(UserSettings instance, long value) {
        instance.currentUserId_ = value;
    }

    public static final int CHARTTIMEMODE_FIELD_NUMBER = 4;
    private int chartTimeMode_;

    public int getChartTimeMode() {
        return chartTimeMode_;
    }

    public static void setChartTimeMode(UserSettings instance, int value) {
        instance.chartTimeMode_ = value;
    }

    public static final int SPEEDUNIT_FIELD_NUMBER = 5;
    private int speedUnit_;

    public int getSpeedUnit() {
        return speedUnit_;
    }

    public static void setSpeedUnit(UserSettings instance, int value) {
        instance.speedUnit_ = value;
    }

    public static final int ELEVATIONUNIT_FIELD_NUMBER = 6;
    private int elevationUnit_;

    public int getElevationUnit() {
        return elevationUnit_;
    }

    public static void setElevationUnit(UserSettings instance, int value) {
        instance.elevationUnit_ = value;
    }

    public static final int DISTANCEUNIT_FIELD_NUMBER = 7;
    private int distanceUnit_;

    public int getDistanceUnit() {
        return distanceUnit_;
    }

    public static void setDistanceUnit(UserSettings instance, int value) {
        instance.distanceUnit_ = value;
    }

    public static final int TIMESPANOPTION_FIELD_NUMBER = 8;
    private int timeSpanOption_;

    public static void setTimeSpanOption(UserSettings instance, int value) {
        instance.timeSpanOption_ = value;
    }

    public static final int TIMESPANSTARTHOUR_FIELD_NUMBER = 9;
    private long timeSpanStartHour_;

    public static void setTimeSpanStartHour(UserSettings instance, long value) {
        instance.timeSpanStartHour_ = value;
    }

    public static final int TIMESPANENDHOUR_FIELD_NUMBER = 10;
    private long timeSpanEndHour_;

    public static void setTimeSpanEndHour(UserSettings instance, long value) {
        instance.timeSpanEndHour_ = value;
    }

    public static final int TIMESPANACTIVITIES_FIELD_NUMBER = 11;
    /**
     * Starts as the shared empty list. clearTimeSpanActivities puts that same object back rather
     * than emptying the current list.
     */
    private Internal.IntList timeSpanActivities_ = emptyIntList();
    private int timeSpanActivitiesMemoizedSerializedSize = -1;

    /**
     * Returns the stored list object itself, not a copy.
     */
    public List getTimeSpanActivities() {
        return timeSpanActivities_;
    }

    public static void clearTimeSpanActivities(UserSettings instance) {
        instance.getClass();
        instance.timeSpanActivities_ = emptyIntList();
    }

    /**
     * Makes the list mutable if needed, then appends all values.
     */
    public static void addAllTimeSpanActivities(
            UserSettings instance,
            Iterable values) {
        // An unmodifiable list (the shared empty one) is swapped for a mutable copy before
        // anything is appended, so the previous list object is left untouched.
        if (!instance.timeSpanActivities_.isModifiable()) {
            instance.timeSpanActivities_ = mutableCopy(instance.timeSpanActivities_);
        }
        // A null element throws NullPointerException, with what this call appended removed again.
        addAll(values, instance.timeSpanActivities_);
    }

    public static final int MAPDOWNLOADMODE_FIELD_NUMBER = 12;
    private int mapDownloadMode_;

    public int getMapDownloadMode() {
        return mapDownloadMode_;
    }

    public static void setMapDownloadMode(UserSettings instance, int value) {
        instance.mapDownloadMode_ = value;
    }

    public static final int WASFIRSTTIMESETTINGS_FIELD_NUMBER = 13;
    private boolean wasFirstTimeSettings_;

    public boolean getWasFirstTimeSettings() {
        return wasFirstTimeSettings_;
    }

    /**
     * Takes no value, so this setter can only turn the flag on.
     */
    public static void setWasFirstTimeSettings(UserSettings instance) {
        instance.wasFirstTimeSettings_ = true;
    }

    public static final int COORDINATESDISPLAYFORMAT_FIELD_NUMBER = 14;
    private int coordinatesDisplayFormat_;

    public int getCoordinatesDisplayFormat() {
        return coordinatesDisplayFormat_;
    }

    public static void setCoordinatesDisplayFormat(UserSettings instance, int value) {
        instance.coordinatesDisplayFormat_ = value;
    }

    public static final int SMSRESCUENUMBER_FIELD_NUMBER = 15;
    private String smsRescueNumber_ = "";

    public String getSmsRescueNumber() {
        return smsRescueNumber_;
    }

    /**
     * Same null checks as setAccessToken: a null instance or value throws before anything is
     * stored.
     */
    public static void setSmsRescueNumber(UserSettings instance, String value) {
        instance.getClass();
        value.getClass();
        instance.smsRescueNumber_ = value;
    }

    public static final int SMSRESCUEDESCRIPTION_FIELD_NUMBER = 16;
    private String smsRescueDescription_ = "";

    public String getSmsRescueDescription() {
        return smsRescueDescription_;
    }

    /**
     * Same null checks as setAccessToken: a null instance or value throws before anything is
     * stored.
     */
    public static void setSmsRescueDescription(UserSettings instance, String value) {
        instance.getClass();
        value.getClass();
        instance.smsRescueDescription_ = value;
    }

    public static final int SHOWINTRO_FIELD_NUMBER = 17;
    private boolean showIntro_;

    public boolean getShowIntro() {
        return showIntro_;
    }

    public static void setShowIntro(UserSettings instance, boolean value) {
        instance.showIntro_ = value;
    }

    public static final int AUDIOCUESBYDISTANCE_FIELD_NUMBER = 18;
    private int audioCuesByDistance_;

    public int getAudioCuesByDistance() {
        return audioCuesByDistance_;
    }

    public static void setAudioCuesByDistance(UserSettings instance, int value) {
        instance.audioCuesByDistance_ = value;
    }

    public static final int AUDIOCUESBYTIME_FIELD_NUMBER = 19;
    private int audioCuesByTime_;

    public int getAudioCuesByTime() {
        return audioCuesByTime_;
    }

    public static void setAudioCuesByTime(UserSettings instance, int value) {
        instance.audioCuesByTime_ = value;
    }

    public static final int ACTIVITYTYPE_FIELD_NUMBER = 20;
    private int activityType_;

    public int getActivityType() {
        return activityType_;
    }

    public static void setActivityType(UserSettings instance, int value) {
        instance.activityType_ = value;
    }

    public static final int ISAUTOPAUSEON_FIELD_NUMBER = 21;
    private boolean isAutopauseOn_;

    public boolean getIsAutopauseOn() {
        return isAutopauseOn_;
    }

    public static void setIsAutopauseOn(UserSettings instance, boolean value) {
        instance.isAutopauseOn_ = value;
    }

    public static final int ISPHOTOADDRESS_FIELD_NUMBER = 22;
    private boolean isPhotoAddress_;

    public boolean getIsPhotoAddress() {
        return isPhotoAddress_;
    }

    public static void setIsPhotoAddress(UserSettings instance, boolean value) {
        instance.isPhotoAddress_ = value;
    }

    public static final int ISPHOTOALTITUDE_FIELD_NUMBER = 23;
    private boolean isPhotoAltitude_;

    public boolean getIsPhotoAltitude() {
        return isPhotoAltitude_;
    }

    public static void setIsPhotoAltitude(UserSettings instance, boolean value) {
        instance.isPhotoAltitude_ = value;
    }

    public static final int ISPHOTODISTANCE_FIELD_NUMBER = 24;
    private boolean isPhotoDistance_;

    public boolean getIsPhotoDistance() {
        return isPhotoDistance_;
    }

    public static void setIsPhotoDistance(UserSettings instance, boolean value) {
        instance.isPhotoDistance_ = value;
    }

    public static final int ISPHOTOAVGSPEED_FIELD_NUMBER = 25;
    private boolean isPhotoAvgSpeed_;

    public boolean getIsPhotoAvgSpeed() {
        return isPhotoAvgSpeed_;
    }

    public static void setIsPhotoAvgSpeed(UserSettings instance, boolean value) {
        instance.isPhotoAvgSpeed_ = value;
    }

    public static final int ISPHOTOPACE_FIELD_NUMBER = 26;
    private boolean isPhotoPace_;

    public boolean getIsPhotoPace() {
        return isPhotoPace_;
    }

    public static void setIsPhotoPace(UserSettings instance, boolean value) {
        instance.isPhotoPace_ = value;
    }

    public static final int ISPHOTOELEVATIONGAIN_FIELD_NUMBER = 27;
    private boolean isPhotoElevationGain_;

    public boolean getIsPhotoElevationGain() {
        return isPhotoElevationGain_;
    }

    public static void setIsPhotoElevationGain(UserSettings instance, boolean value) {
        instance.isPhotoElevationGain_ = value;
    }

    public static final int ISPHOTOMAXSPEED_FIELD_NUMBER = 28;
    private boolean isPhotoMaxSpeed_;

    public boolean getIsPhotoMaxSpeed() {
        return isPhotoMaxSpeed_;
    }

    public static void setIsPhotoMaxSpeed(UserSettings instance, boolean value) {
        instance.isPhotoMaxSpeed_ = value;
    }

    public static final int ISPHOTOSKIDISTANCE_FIELD_NUMBER = 29;
    private boolean isPhotoSkiDistance_;

    public boolean getIsPhotoSkiDistance() {
        return isPhotoSkiDistance_;
    }

    public static void setIsPhotoSkiDistance(UserSettings instance, boolean value) {
        instance.isPhotoSkiDistance_ = value;
    }

    public static final int GPSFETCHTYPE_FIELD_NUMBER = 30;
    private int gpsFetchType_;

    public int getGpsFetchType() {
        return gpsFetchType_;
    }

    public static void setGpsFetchType(UserSettings instance, int value) {
        instance.gpsFetchType_ = value;
    }

    public static final int PAUSELOWBATTERY_FIELD_NUMBER = 31;
    private boolean pauseLowBattery_;

    public boolean getPauseLowBattery() {
        return pauseLowBattery_;
    }

    public static void setPauseLowBattery(UserSettings instance, boolean value) {
        instance.pauseLowBattery_ = value;
    }

    public static final int CACHEMAPSOURCE_FIELD_NUMBER = 32;
    private String cacheMapSource_ = "";

    public String getCacheMapSource() {
        return cacheMapSource_;
    }

    /**
     * Same null checks as setAccessToken: a null instance or value throws before anything is
     * stored.
     */
    public static void setCacheMapSource(UserSettings instance, String value) {
        instance.getClass();
        value.getClass();
        instance.cacheMapSource_ = value;
    }

    public static final int WASPREVIEWIMAGESYNCED_FIELD_NUMBER = 33;
    private boolean wasPreviewImageSynced_;

    public boolean getWasPreviewImageSynced() {
        return wasPreviewImageSynced_;
    }

    /**
     * Takes no value, so this setter can only turn the flag on.
     */
    public static void setWasPreviewImageSynced(UserSettings instance) {
        instance.wasPreviewImageSynced_ = true;
    }

    public static final int THEMEMODE_FIELD_NUMBER = 34;
    private int themeMode_;

    public int getThemeMode() {
        return themeMode_;
    }

    public static void setThemeMode(UserSettings instance, int value) {
        instance.themeMode_ = value;
    }

    public static final int TRIPUIDISPLAYTYPE_FIELD_NUMBER = 35;
    private int tripUIDisplayType_;

    public int getTripUIDisplayType() {
        return tripUIDisplayType_;
    }

    public static void setTripUIDisplayType(UserSettings instance, int value) {
        instance.tripUIDisplayType_ = value;
    }

    public static final int ADDITIONALSPEEDUNIT_FIELD_NUMBER = 36;
    private int additionalSpeedUnit_;

    public int getAdditionalSpeedUnit() {
        return additionalSpeedUnit_;
    }

    public static void setAdditionalSpeedUnit(UserSettings instance, int value) {
        instance.additionalSpeedUnit_ = value;
    }

    public static final int TEMPERATUREUNIT_FIELD_NUMBER = 37;
    private int temperatureUnit_;

    public int getTemperatureUnit() {
        return temperatureUnit_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches a fixed set of operations. Any other value ends in
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserSettings();
            }
            case NEW_BUILDER: {
                return new UserSettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names appear in field-number order, 1 to 37, and each one is spelled exactly
                // like a field declared above.
                Object[] objects = new Object[] {
                        "importedLegacyData_",
                        "accessToken_",
                        "currentUserId_",
                        "chartTimeMode_",
                        "speedUnit_",
                        "elevationUnit_",
                        "distanceUnit_",
                        "timeSpanOption_",
                        "timeSpanStartHour_",
                        "timeSpanEndHour_",
                        "timeSpanActivities_",
                        "mapDownloadMode_",
                        "wasFirstTimeSettings_",
                        "coordinatesDisplayFormat_",
                        "smsRescueNumber_",
                        "smsRescueDescription_",
                        "showIntro_",
                        "audioCuesByDistance_",
                        "audioCuesByTime_",
                        "activityType_",
                        "isAutopauseOn_",
                        "isPhotoAddress_",
                        "isPhotoAltitude_",
                        "isPhotoDistance_",
                        "isPhotoAvgSpeed_",
                        "isPhotoPace_",
                        "isPhotoElevationGain_",
                        "isPhotoMaxSpeed_",
                        "isPhotoSkiDistance_",
                        "gpsFetchType_",
                        "pauseLowBattery_",
                        "cacheMapSource_",
                        "wasPreviewImageSynced_",
                        "themeMode_",
                        "tripUIDisplayType_",
                        "additionalSpeedUnit_",
                        "temperatureUnit_",
                };
                // Flags, then the counts of fields, oneofs and has-bits, the lowest and highest
                // field number, table entries, map, repeated and check-initialized fields; then
                // each field's number and type: 7 bool, 8 string checked as UTF-8 (0x208),
                // 2 int64, 4 int32, 39 packed repeated int32.
                String info = "\u0000\u0025\u0000\u0000\u0001\u0025\u0025\u0000\u0001\u0000"
                        + "\u0001\u0007\u0002\u0208\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004"
                        + "\u0008\u0004\u0009\u0002\n\u0002\u000b\u0027\u000c\u0004\r\u0007\u000e\u0004"
                        + "\u000f\u0208\u0010\u0208\u0011\u0007\u0012\u0004\u0013\u0004\u0014\u0004\u0015\u0007"
                        + "\u0016\u0007\u0017\u0007\u0018\u0007\u0019\u0007\u001a\u0007\u001b\u0007\u001c\u0007"
                        + "\u001d\u0007\u001e\u0004\u001f\u0007\u0020\u0208\u0021\u0007\"\u0004\u0023\u0004"
                        + "\u0024\u0004\u0025\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation. The first read skips the lock once PARSER is set,
                // and the second read under the class lock stops racing threads from each creating
                // a parser. Because PARSER is volatile, a parser stored by one thread is seen
                // fully built by the others.
                Parser<UserSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (UserSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Every instance reports itself initialized, and the matching set request below is
                // ignored.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Static initializers run in textual order. DEFAULT_INSTANCE is built first and then
     * registered. PARSER has no initializer, so it stays null until first requested.
     */
    private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
    static {
        registerDefaultInstance(UserSettings.class, DEFAULT_INSTANCE);
    }
    /**
     * Both accessors return the same object. A static setter called on it changes what every
     * caller of either method sees.
     */
    public static UserSettings getSharedInstance() {
        return DEFAULT_INSTANCE;
    }
    public static UserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile Parser<UserSettings> PARSER;

    /**
     * Parses a message from the stream; a null stream is read as empty input.
     */
    public static UserSettings parseFrom(
            InputStream input) throws InvalidProtocolBufferException
            {
        try {
            // A null stream is read as empty input.
            return input == null ? parseFrom(DEFAULT_INSTANCE, new byte[0]) : parseFrom(DEFAULT_INSTANCE, input);
        } catch (Throwable undeclared) {
            // The leading throw lets the compiler treat this line as the end of the method. The
            // helper itself never returns.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
