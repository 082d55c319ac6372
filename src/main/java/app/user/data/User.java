/*
 * Profile of one user: identity, personal details, body measurements, photo locations and a
 * nullable connection flag, plus a display name built from the name parts. equals and hashCode
 * cover every field the constructor sets as well as that flag. Because the flag is not final,
 * changing it after construction changes both results, so it must not change while the instance is
 * stored in a hashed collection.
 */
package app.user.data;

import com.quanoria.android.apps.tracker.coremodel.user.Gender;

import checks.Preconditions;

import java.util.Date;

public final class User {

    public final long id;

    public final String name;

    public final String surname;

    public final String email;

    public final Gender gender;

    public final Date birthday;

    public final String photoUrl;

    public final Float height;

    public final Float weight;
    /** Whether the account is linked with Garmin; null while unknown. */
    public Boolean connectedWithGarmin;

    public final String localImageFilePath;

    /**
     * Not final: the constructor always sets it to null and it may be assigned later; it is the
     * last field in equals and hashCode.
     */
    public Boolean isConnectedWithGarmin;

    public User(long id, String name, String surname, String email, Gender gender, Date birthday, String photoUrl, Float height, Float weight, String localImageFilePath) {
        // Only gender goes through the not-null check; hashCode calls gender.hashCode() directly,
        // while every other reference field may be null.
        Preconditions.checkNotNullParameter(gender, "gender");
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.gender = gender;
        this.birthday = birthday;
        this.photoUrl = photoUrl;
        this.height = height;
        this.weight = weight;
        this.localImageFilePath = localImageFilePath;
        this.isConnectedWithGarmin = null;
    }

    /* name and surname joined by a space, or "-" when both are missing */
    public final String displayName() {
        String result;
        String name = this.name;
        // A missing name counts as empty, so a surname then starts the result with no leading
        // space.
        if (name == null) {
            result = "";
        } else {
            result = name;
        }
        String surname = this.surname;
        if (surname != null) {
            int needsSpace = 0;
            if (result.length() > 0) {
                needsSpace = 1;
            }
            // The space goes in only when something precedes the surname: name "Ann" and surname
            // "Lee" give "Ann Lee"; name null and surname "Lee" give "Lee". An empty surname after
            // a name still adds the space, giving "Ann ".
            if (needsSpace != 0) {
                result = result + " ";
            }
            result = result + surname;
        }
        // An empty result, from both parts null or both empty, becomes "-", so the returned text
        // is never empty.
        if (result.length() == 0) {
            return "-";
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (this.id != user.id) {
            return false;
        }
        if (!Preconditions.areEqual(this.name, user.name)) {
            return false;
        }
        if (!Preconditions.areEqual(this.surname, user.surname)) {
            return false;
        }
        if (!Preconditions.areEqual(this.email, user.email)) {
            return false;
        }
        if (this.gender != user.gender) {
            return false;
        }
        if (!Preconditions.areEqual(this.birthday, user.birthday)) {
            return false;
        }
        if (!Preconditions.areEqual(this.photoUrl, user.photoUrl)) {
            return false;
        }
        if (!Preconditions.areEqual(this.height, user.height)) {
            return false;
        }
        if (!Preconditions.areEqual(this.weight, user.weight)) {
            return false;
        }
        if (!Preconditions.areEqual(this.localImageFilePath, user.localImageFilePath)) {
            return false;
        }
        if (!Preconditions.areEqual(this.isConnectedWithGarmin, user.isConnectedWithGarmin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int nameHash;
        int surnameHash;
        int emailHash;
        int birthdayHash;
        int photoUrlHash;
        int heightHash;
        int weightHash;
        int pathHash;
        int garminHash;
        // Long.hashCode folds the upper 32 bits into the lower; for id 5 it is 5, so the running
        // hash starts at 155.
        int hashCode = Long.hashCode(this.id) * 31;
        String name = this.name;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // Each nullable field adds 0 when null, then the running sum is multiplied by 31 before
        // the next field; int arithmetic wraps on overflow.
        int withName = (hashCode + nameHash) * 31;
        String surname = this.surname;
        if (surname == null) {
            surnameHash = 0;
        } else {
            surnameHash = surname.hashCode();
        }
        int withSurname = (withName + surnameHash) * 31;
        String email = this.email;
        if (email == null) {
            emailHash = 0;
        } else {
            emailHash = email.hashCode();
        }
        // gender is added after email with no null check, relying on the constructor's check.
        int withGender = (this.gender.hashCode() + ((withSurname + emailHash) * 31)) * 31;
        Date birthday = this.birthday;
        if (birthday == null) {
            birthdayHash = 0;
        } else {
            birthdayHash = birthday.hashCode();
        }
        int withBirthday = (withGender + birthdayHash) * 31;
        String photoUrl = this.photoUrl;
        if (photoUrl == null) {
            photoUrlHash = 0;
        } else {
            photoUrlHash = photoUrl.hashCode();
        }
        int withPhotoUrl = (withBirthday + photoUrlHash) * 31;
        Float height = this.height;
        if (height == null) {
            heightHash = 0;
        } else {
            heightHash = height.hashCode();
        }
        int withHeight = (withPhotoUrl + heightHash) * 31;
        Float weight = this.weight;
        if (weight == null) {
            weightHash = 0;
        } else {
            weightHash = weight.hashCode();
        }
        int withWeight = (withHeight + weightHash) * 31;
        String localImageFilePath = this.localImageFilePath;
        if (localImageFilePath == null) {
            pathHash = 0;
        } else {
            pathHash = localImageFilePath.hashCode();
        }
        int withPath = (withWeight + pathHash) * 31;
        Boolean connected = this.isConnectedWithGarmin;
        if (connected == null) {
            garminHash = 0;
        } else {
            garminHash = connected.hashCode();
        }
        // The flag is added last without a final multiplication; Boolean.hashCode gives 1231 for
        // true and 1237 for false, so setting it from null moves the hash.
        return withPath + garminHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("User(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", surname=");
        builder.append(this.surname);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", birthday=");
        builder.append(this.birthday);
        builder.append(", photoUrl=");
        builder.append(this.photoUrl);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(", localImageFilePath=");
        builder.append(this.localImageFilePath);
        builder.append(", isConnectedWithGarmin=");
        builder.append(this.isConnectedWithGarmin);
        builder.append(")");
        return builder.toString();
    }
}
