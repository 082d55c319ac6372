/*
 * Gives a broadcast receiver its dependencies the first time it receives an intent. It finds the
 * application, checks that it exposes a generated component, and copies the trip handler and trips
 * repository from that component into the receiver's fields. Once the flag is set, later calls
 * skip the lock entirely.
 */
package app.trip.ui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent2;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import triprepository.TripsRepository;

import com.quanoria.android.apps.uitrip.StopTrackingBroadcastReceiver;
import com.quanoria.android.apps.uitrip.TripHandler;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
   /**
    * Volatile, so the unlocked read on the fast path sees a true written inside the lock by
    * another thread.
    */
   public volatile boolean injected = false;
   public final Object injectedLock = new Object();

   @Override
   public void onReceive(Context context, Intent intent) {
      // Field injection runs once, guarded by double-checked locking
      if (!this.injected) {
         synchronized (this.injectedLock) {
            if (!this.injected) {
               // The application's class is captured before the type check so that the error
               // message can name it.
               Object[] args = new Object[1];
               Application application = Contexts.getApplication(context.getApplicationContext());
               args[0] = application.getClass();
               // The application must implement GeneratedComponentManager. Otherwise this throws
               // IllegalArgumentException naming the actual Application class.
               if (!(application instanceof GeneratedComponentManager)) {
                  StringBuilder format = new StringBuilder();
                  format.append("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s");
                  throw new IllegalArgumentException(String.format(format.toString(), args));
               }

               AppComponent2 injector = (AppComponent2) ((GeneratedComponentManager) application).generatedComponent();
               // This receiver must be a StopTrackingBroadcastReceiver; any other subclass fails
               // this cast.
               StopTrackingBroadcastReceiver receiver = (StopTrackingBroadcastReceiver) this;
               AppComponent2 component = injector;
               receiver.tripHandler = (TripHandler) component.tripUi.get();
               receiver.tripsRepository = (TripsRepository) component.tripDataSource.get();
               // Set only after both fields are assigned, so if a lookup throws, the flag stays
               // false and the next intent tries injection again.
               this.injected = true;
            }
         }
      }
   }
}
