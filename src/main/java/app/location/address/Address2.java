/*
 * Immutable value for a postal address split into nine nullable string parts, from locality down
 * to postal code. Equality, hashing and a readable string all cover the nine parts. No constructor
 * argument is checked, so any part, or all of them, may be null.
 */
package app.location.address;

import checks.Preconditions;

import com.google.android.material.datepicker.d_2;
import hashing.HashCombiner;

public final class Address2 {
    public final String administrativeArea;
    public final String country;
    public final String countryCode;
    public final String locality;
    public final String postalCode;
    public final String subAdministrativeArea;
    public final String subLocality;
    public final String subThoroughfare;
    public final String thoroughfare;

    /**
     * Argument order is locality, subLocality, thoroughfare, subThoroughfare, administrativeArea,
     * subAdministrativeArea, country, countryCode, postalCode. All nine are strings, so swapped
     * arguments compile without error.
     */
    public Address2(String locality, String subLocality, String thoroughfare, String subThoroughfare, String administrativeArea, String subAdministrativeArea, String country, String countryCode, String postalCode) {
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.administrativeArea = administrativeArea;
        this.subAdministrativeArea = subAdministrativeArea;
        this.country = country;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address2)) {
            return false;
        }
        Address2 other = (Address2) obj;
        // Compares the nine parts in declaration order through Preconditions.areEqual and stops at
        // the first mismatch.
        if (!Preconditions.areEqual(this.locality, other.locality) || !Preconditions.areEqual(this.subLocality, other.subLocality) || !Preconditions.areEqual(this.thoroughfare, other.thoroughfare) || !Preconditions.areEqual(this.subThoroughfare, other.subThoroughfare) || !Preconditions.areEqual(this.administrativeArea, other.administrativeArea) || !Preconditions.areEqual(this.subAdministrativeArea, other.subAdministrativeArea) || !Preconditions.areEqual(this.country, other.country) || !Preconditions.areEqual(this.countryCode, other.countryCode) || !Preconditions.areEqual(this.postalCode, other.postalCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Holds postalCode's hash, or 0 when postalCode is null. It is added last, with no further
        // multiply.
        int result = 0;
        String locality = this.locality;
        // Each step adds a part's hash, or 0 for null, to the running total and multiplies by 31.
        // Locality therefore ends up weighted by 31 to the eighth power and postalCode by 1, and
        // int overflow simply wraps. With every part null the result is 0, and with only
        // postalCode set it equals postalCode.hashCode().
        int result1 = (locality == null ? 0 : locality.hashCode()) * 31;
        String subLocality = this.subLocality;
        int result2 = (result1 + (subLocality == null ? 0 : subLocality.hashCode())) * 31;
        String thoroughfare = this.thoroughfare;
        int result3 = (result2 + (thoroughfare == null ? 0 : thoroughfare.hashCode())) * 31;
        String subThoroughfare = this.subThoroughfare;
        int result4 = (result3 + (subThoroughfare == null ? 0 : subThoroughfare.hashCode())) * 31;
        String administrativeArea = this.administrativeArea;
        int result5 = (result4 + (administrativeArea == null ? 0 : administrativeArea.hashCode())) * 31;
        String subAdministrativeArea = this.subAdministrativeArea;
        int result6 = (result5 + (subAdministrativeArea == null ? 0 : subAdministrativeArea.hashCode())) * 31;
        String country = this.country;
        int result7 = (result6 + (country == null ? 0 : country.hashCode())) * 31;
        String countryCode = this.countryCode;
        int result8 = (result7 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String postalCode = this.postalCode;
        if (postalCode != null) {
            result = postalCode.hashCode();
        }
        return result8 + result;
    }

    @Override
    public final String toString() {
        // The string is labelled Address( rather than with the class name, and null parts before
        // postalCode print as null.
        StringBuilder sb = new StringBuilder("Address(locality=");
        sb.append(this.locality);
        sb.append(", subLocality=");
        sb.append(this.subLocality);
        sb.append(", thoroughfare=");
        sb.append(this.thoroughfare);
        sb.append(", subThoroughfare=");
        sb.append(this.subThoroughfare);
        sb.append(", administrativeArea=");
        sb.append(this.administrativeArea);
        sb.append(", subAdministrativeArea=");
        sb.append(this.subAdministrativeArea);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", postalCode=");
        return HashCombiner.appendAndBuild(sb, this.postalCode, ")");
    }
}
