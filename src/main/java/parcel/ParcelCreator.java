package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanoria.android.apps.billing.lib.android.model.data.Icon;
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature;
import com.evritec.osmandcompose.CameraProperty;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

/**
 * Reads the paywall's parcelables back in the order their writeToParcel writes them: kind 8 an
 * {@link Icon} (its id), kind 9 an {@link MFeature} (title, description, then the icon inline);
 * kind 24 the map's {@link CameraProperty} (its point, zoom, speed and box).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 8) {
            return new Icon(parcel.readInt());
        }
        if (kind == 24) {
            return new CameraProperty((GeoPoint) parcel.readParcelable(CameraProperty.class.getClassLoader()), parcel.readDouble(), parcel.readLong(), (BoundingBox) parcel.readParcelable(CameraProperty.class.getClassLoader()));
        }
        return new MFeature(parcel.readString(), parcel.readString(), new Icon(parcel.readInt()));
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new Icon[size] : kind == 24 ? new CameraProperty[size] : new MFeature[size];
    }
}
