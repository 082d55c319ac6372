/*
 * Binder receiver that answers remote queries about a mediated native ad. Every transaction casts
 * this to UnifiedNativeAdMapper and its mappedAd to NativeMappedAd. Most codes then write a plain
 * value (string, double, int, float, Bundle or list) and return at once. Codes 5 and 11 to 15
 * instead set result and break to a shared tail that writes result as a strong interface. Codes 20
 * to 22 read wrapped views from the caller and hand them to the ad, and unknown codes return
 * false.
 */
package ads.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adchoices.AdChoicesInfo;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import mediation.NativeMappedAd;
import nativeads.NativeAd;

public abstract class UnifiedNativeAdMapperStub extends BinderStub
{
  public UnifiedNativeAdMapperStub()
  {
	super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
	IObjectWrapper wrap1;
	IObjectWrapper wrap2;
	IObjectWrapper wrap3;
	IInterface result;
    // Reused by codes 17 and 18 to send a boolean as the int 1 or 0.
    int index = 0;
    switch (code)
    {
    case 2:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).headline);
      return true;
    case 3:
    {
      // Each image becomes a MappedImage. A null list yields an empty list rather than null, so
      // two source images produce a list of two entries.
      List<NativeAd> mappedList = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).images;
      List<MappedImage> imgList = new ArrayList<MappedImage>();
      if(mappedList != null) for (NativeAd ad : mappedList) {
          imgList.add(new MappedImage(ad.getIcon(), ad.getImageUri(), ad.getStarRating(), ad.getPreferredHeight(),
				  ad.getPreferredWidth()));
        }
    	// writeNoException always comes before the payload, because the caller reads the exception
    	// header first.
    	reply.writeNoException();
    	reply.writeList(imgList);
    	return true;
    }
    case 4:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).body);
      return true;
    case 5:
    {
      // A missing icon leaves result null, and the shared tail then writes a null interface.
      NativeAd icon = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).icon;
      if (icon != null) {
        result = new MappedImage(icon.getIcon(), icon.getImageUri(), icon.getStarRating(), icon.getPreferredHeight(), icon.getPreferredWidth());
      } else {
        result = null;
      }
      break;
    }
    case 6:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).callToAction);
      return true;
    case 7:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).advertiser);
      return true;
    case 8:
    {
      Double star = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).starRating;
      // A missing rating is sent as -1.0. For example, null gives -1.0 and 4.5 gives 4.5.
      double s = star != null?star.doubleValue():-1.0D;
      reply.writeNoException();
      reply.writeDouble(s);
      return true;
    }
    case 9:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).store);
      return true;
    case 10:
      reply.writeNoException();
      reply.writeString(((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).price);
      return true;
    case 11:
    {
      AdChoicesInfo info = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).adChoicesInfo;
      if (info != null) {
    	// content is read while holding info.lock, so any writer holding the same lock cannot
    	// change it during the read.
    	Object lock = info.lock;
        synchronized (lock)
        {
          result = info.content;
        }
      } else {
        result = null;
      }
      break;
    }
    case 12:
      // Code 12 answers with a null interface in every case.
      result = null;
      break;
    case 13:
    {
      View media = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).mediaView;
      if (media != null) {
        // Views are wrapped in an ObjectWrapper so they can travel through the parcel as binders.
        result = new ObjectWrapper(media);
      } else {
        result = null;
      }
      break;
    }
    case 14:
    {
      View adChoices = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).adChoicesView;
      if (adChoices != null)
    	result = new ObjectWrapper(adChoices);
      else
        result = null;
      break;
    }
    case 15:
    {
      Object adView = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).adView;
      if (adView != null)
    	result = new ObjectWrapper(adView);
      else
        result = null;
      break;
    }
    case 16:
      reply.writeNoException();
      // extras is written through ParcelUtils.writeBundle rather than directly on the parcel.
      ParcelUtils.writeBundle(reply, ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).extras);
      return true;
    case 17:
    {
      reply.writeNoException();
      // The flag becomes an int, so true is sent as 1 and false as 0.
      index = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).overrideImpressionRecording? 1 : 0;
      ClassLoader loader = ParcelUtils.CLASS_LOADER;
      reply.writeInt(index);
      return true;
    }
    case 18:
    {
      reply.writeNoException();
      index = ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).overrideClickHandling? 1 : 0;
      ClassLoader loader = ParcelUtils.CLASS_LOADER;
      reply.writeInt(index);
      return true;
    }
    case 19:
      ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).getClass();
      reply.writeNoException();
      return true;
    case 20:
    {
      // Reads a single wrapped view, which must be the only data left in the parcel.
      wrap1 = ObjectWrapper.asInterface(data.readStrongBinder());
      ParcelUtils.checkNoDataAvail(data);
      Object mappedAd = ((UnifiedNativeAdMapper) this).mappedAd;
      View view = (View)ObjectWrapper.unwrap(wrap1);
      ((NativeMappedAd)mappedAd).getClass();
      reply.writeNoException();
      return true;
    }
    case 21:
    {
      wrap2 = ObjectWrapper.asInterface(data.readStrongBinder());
      wrap3 = ObjectWrapper.asInterface(data.readStrongBinder());
      // The read order is view, then clickable asset map, then overlay map, and the sender must
      // write them in that same order.
      IObjectWrapper overlayWrapper = ObjectWrapper.asInterface(data.readStrongBinder());
      ParcelUtils.checkNoDataAvail(data);
      Object mappedAd = ((UnifiedNativeAdMapper) this).mappedAd;
      HashMap<String,View> clickableAssetNames = (HashMap<String,View>)ObjectWrapper.unwrap(wrap3);
      HashMap<String,View> impressionOverlays = (HashMap<String,View>)ObjectWrapper.unwrap(overlayWrapper);
      View view = (View)ObjectWrapper.unwrap(wrap2);
      ((NativeMappedAd)mappedAd).trackViews(view, clickableAssetNames);
      reply.writeNoException();
      return true;
    }
    case 22:
    {
      wrap1 = ObjectWrapper.asInterface(data.readStrongBinder());
      ParcelUtils.checkNoDataAvail(data);
      Object mappedAd = ((UnifiedNativeAdMapper) this).mappedAd;
      View view = (View)ObjectWrapper.unwrap(wrap1);
      ((NativeMappedAd)mappedAd).untrackView();
      reply.writeNoException();
      return true;
    }
    case 23:
      ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).getClass();
      reply.writeNoException();
      // Codes 23 to 25 each answer 0.0f without reading anything from the ad.
      reply.writeFloat(0.0F);
      return true;
    case 24:
      ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).getClass();
      reply.writeNoException();
      reply.writeFloat(0.0F);
      return true;
    case 25:
      ((NativeMappedAd) ((UnifiedNativeAdMapper) this).mappedAd).getClass();
      reply.writeNoException();
      reply.writeFloat(0.0F);
      return true;
    default:
      // An unknown code returns false and leaves reply untouched.
      return false;
    }
    // Shared tail for codes 5 and 11 to 15, each of which left its interface, possibly null, in
    // result.
    reply.writeNoException();
    ParcelUtils.writeStrongInterface(reply, result);
    return true;
  }
}
