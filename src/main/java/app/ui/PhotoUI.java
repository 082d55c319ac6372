/*
 * Pairs a photo's URL string with a local Uri; either may be null, and equality, hashing and
 * toString use both.
 */
package app.ui;

import android.net.Uri;

import gi.a_2;

public final class PhotoUI {
    public final String photoUrl;
    public final Uri localPhotoUri;

    public PhotoUI(String photoUrl, Uri localPhotoUri) {
        this.photoUrl = photoUrl;
        this.localPhotoUri = localPhotoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoUI)) {
            return false;
        }
        PhotoUI photoUI = (PhotoUI) obj;
        return a_2.g(this.photoUrl, photoUI.photoUrl) && a_2.g(this.localPhotoUri, photoUI.localPhotoUri);
    }

    @Override
    public final int hashCode() {
        String photoUrl = this.photoUrl;
        int hashCode = (photoUrl == null ? 0 : photoUrl.hashCode()) * 31;
        Uri localPhotoUri = this.localPhotoUri;
        // Null parts count as 0: with only photoUrl set the hash is photoUrl.hashCode() * 31, and
        // with only the Uri set it is the Uri's own hash.
        return hashCode + (localPhotoUri != null ? localPhotoUri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PhotoUI(photoUrl=" + this.photoUrl + ", localPhotoUri=" + this.localPhotoUri + ")";
    }
}
