/*
 * Builds UserSettings messages one field at a time. Every setter calls copyOnWrite before it
 * changes anything, then passes the working message to a static setter on UserSettings and returns
 * the builder, so calls chain. Getters read the working message directly and see every change made
 * so far. The builder checks no values itself; any check belongs to the UserSettings static
 * setters it calls.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of UserSettings: each setter changes the builder's own copy through the message's
 * static setter.
 */
public final class UserSettingsBuilder extends GeneratedMessageLite.Builder<UserSettings, UserSettingsBuilder> {
    public UserSettingsBuilder() {
        // The working message starts from the default instance, so any field never set here keeps
        // the default instance's value in the built message.
        super(UserSettings.getDefaultInstance());
    }

    public UserSettingsBuilder setAccessToken(String value) {
        // copyOnWrite has to come first in every mutator. After build() the working message may be
        // shared with a message already handed out, and changing it without the copy would alter
        // that message too.
        copyOnWrite();
        UserSettings.setAccessToken(instance, value);
        return this;
    }

    public UserSettingsBuilder setActivityType(int value) {
        copyOnWrite();
        UserSettings.setActivityType(instance, value);
        return this;
    }

    public UserSettingsBuilder setAdditionalSpeedUnit(int value) {
        copyOnWrite();
        UserSettings.setAdditionalSpeedUnit(instance, value);
        return this;
    }

    public UserSettingsBuilder setAudioCuesByDistance(int value) {
        copyOnWrite();
        UserSettings.setAudioCuesByDistance(instance, value);
        return this;
    }

    public UserSettingsBuilder setAudioCuesByTime(int value) {
        copyOnWrite();
        UserSettings.setAudioCuesByTime(instance, value);
        return this;
    }

    public UserSettingsBuilder setCacheMapSource(String value) {
        copyOnWrite();
        UserSettings.setCacheMapSource(instance, value);
        return this;
    }

    public UserSettingsBuilder setChartTimeMode(int value) {
        copyOnWrite();
        UserSettings.setChartTimeMode(instance, value);
        return this;
    }

    public UserSettingsBuilder setCoordinatesDisplayFormat(int value) {
        copyOnWrite();
        UserSettings.setCoordinatesDisplayFormat(instance, value);
        return this;
    }

    /**
     * The boolean setters work the same way as the int ones. Only the value's type differs.
     */
    public UserSettingsBuilder setIsAutopauseOn(boolean value) {
        copyOnWrite();
        UserSettings.setIsAutopauseOn(instance, value);
        return this;
    }

    public UserSettingsBuilder setMapDownloadMode(int value) {
        copyOnWrite();
        UserSettings.setMapDownloadMode(instance, value);
        return this;
    }

    public UserSettingsBuilder setPauseLowBattery(boolean value) {
        copyOnWrite();
        UserSettings.setPauseLowBattery(instance, value);
        return this;
    }

    /**
     * No value is passed. What gets written is decided by UserSettings.setWasPreviewImageSynced,
     * whose name differs from this method's.
     */
    public UserSettingsBuilder setPreviewImageSynced() {
        copyOnWrite();
        UserSettings.setWasPreviewImageSynced(instance);
        return this;
    }

    public UserSettingsBuilder setShowIntro(boolean value) {
        copyOnWrite();
        UserSettings.setShowIntro(instance, value);
        return this;
    }

    public UserSettingsBuilder setSmsRescueDescription(String value) {
        copyOnWrite();
        UserSettings.setSmsRescueDescription(instance, value);
        return this;
    }

    public UserSettingsBuilder setSmsRescueNumber(String value) {
        copyOnWrite();
        UserSettings.setSmsRescueNumber(instance, value);
        return this;
    }

    public UserSettingsBuilder setSpeedUnit(int value) {
        copyOnWrite();
        UserSettings.setSpeedUnit(instance, value);
        return this;
    }

    public UserSettingsBuilder setThemeMode(int value) {
        copyOnWrite();
        UserSettings.setThemeMode(instance, value);
        return this;
    }

    /**
     * The two time-span hours take a long, while the other numeric settings take an int.
     */
    public UserSettingsBuilder setTimeSpanEndHour(long value) {
        copyOnWrite();
        UserSettings.setTimeSpanEndHour(instance, value);
        return this;
    }

    public UserSettingsBuilder setTimeSpanOption(int value) {
        copyOnWrite();
        UserSettings.setTimeSpanOption(instance, value);
        return this;
    }

    public UserSettingsBuilder setTimeSpanStartHour(long value) {
        copyOnWrite();
        UserSettings.setTimeSpanStartHour(instance, value);
        return this;
    }

    /**
     * This also takes no value, and forwards to UserSettings.setWasFirstTimeSettings, a name that
     * differs from this method's.
     */
    public UserSettingsBuilder setWasFirstTimeSetting() {
        copyOnWrite();
        UserSettings.setWasFirstTimeSettings(instance);
        return this;
    }

    /**
     * This still copies before it changes anything, so clearing after build() leaves the built
     * message's list as it was.
     */
    public UserSettingsBuilder clearTimeSpanActivities() {
        copyOnWrite();
        UserSettings.clearTimeSpanActivities(instance);
        return this;
    }

    /**
     * The untyped Iterable goes straight to UserSettings.addAllTimeSpanActivities. To set the list
     * from nothing, chain the two calls, as in
     * builder.clearTimeSpanActivities().addAllTimeSpanActivities(values).
     */
    public UserSettingsBuilder addAllTimeSpanActivities(Iterable values) {
        copyOnWrite();
        UserSettings.addAllTimeSpanActivities(instance, values);
        return this;
    }

    /**
     * Reading needs no copyOnWrite because nothing changes. A caller can read a value back and
     * decide from it whether to call the matching setter.
     */
    public long getCurrentUserId() {
        return instance.getCurrentUserId();
    }

    /**
     * From here on each field has a getter next to its setter, and the setter follows the same
     * copy-then-forward order as those above.
     */
    public UserSettingsBuilder setCurrentUserId(long value) {
        copyOnWrite();
        UserSettings.setCurrentUserId(instance, value);
        return this;
    }

    public int getDistanceUnit() {
        return instance.getDistanceUnit();
    }

    public UserSettingsBuilder setDistanceUnit(int value) {
        copyOnWrite();
        UserSettings.setDistanceUnit(instance, value);
        return this;
    }

    public int getElevationUnit() {
        return instance.getElevationUnit();
    }

    public UserSettingsBuilder setElevationUnit(int value) {
        copyOnWrite();
        UserSettings.setElevationUnit(instance, value);
        return this;
    }

    public int getGpsFetchType() {
        return instance.getGpsFetchType();
    }

    public UserSettingsBuilder setGpsFetchType(int value) {
        copyOnWrite();
        UserSettings.setGpsFetchType(instance, value);
        return this;
    }

    /**
     * The display type is an int that is passed on as given. The builder does not check which
     * values mean anything.
     */
    public int getTripUIDisplayType() {
        return instance.getTripUIDisplayType();
    }

    public UserSettingsBuilder setTripUIDisplayType(int value) {
        copyOnWrite();
        UserSettings.setTripUIDisplayType(instance, value);
        return this;
    }

    /**
     * The photo flags below come in getter and setter pairs, one pair per flag, each stored
     * separately in the working message.
     */
    public boolean getIsPhotoAddress() {
        return instance.getIsPhotoAddress();
    }

    public UserSettingsBuilder setIsPhotoAddress(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoAddress(instance, value);
        return this;
    }

    public boolean getIsPhotoAltitude() {
        return instance.getIsPhotoAltitude();
    }

    public UserSettingsBuilder setIsPhotoAltitude(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoAltitude(instance, value);
        return this;
    }

    public boolean getIsPhotoDistance() {
        return instance.getIsPhotoDistance();
    }

    public UserSettingsBuilder setIsPhotoDistance(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoDistance(instance, value);
        return this;
    }

    public boolean getIsPhotoAvgSpeed() {
        return instance.getIsPhotoAvgSpeed();
    }

    public UserSettingsBuilder setIsPhotoAvgSpeed(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoAvgSpeed(instance, value);
        return this;
    }

    public boolean getIsPhotoPace() {
        return instance.getIsPhotoPace();
    }

    public UserSettingsBuilder setIsPhotoPace(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoPace(instance, value);
        return this;
    }

    public boolean getIsPhotoElevationGain() {
        return instance.getIsPhotoElevationGain();
    }

    public UserSettingsBuilder setIsPhotoElevationGain(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoElevationGain(instance, value);
        return this;
    }

    public boolean getIsPhotoMaxSpeed() {
        return instance.getIsPhotoMaxSpeed();
    }

    public UserSettingsBuilder setIsPhotoMaxSpeed(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoMaxSpeed(instance, value);
        return this;
    }

    public boolean getIsPhotoSkiDistance() {
        return instance.getIsPhotoSkiDistance();
    }

    public UserSettingsBuilder setIsPhotoSkiDistance(boolean value) {
        copyOnWrite();
        UserSettings.setIsPhotoSkiDistance(instance, value);
        return this;
    }
}
