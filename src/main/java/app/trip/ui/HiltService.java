/*
 * Fills a service's fields from the dependency component when the service is created. The
 * component manager is built lazily on first use of b and reused afterward. onCreate pulls the
 * parent component from it, assigns the repositories, preferences, display helper and a fixed
 * application type, and then calls Service.onCreate.
 */
package app.trip.ui;

import android.app.Service;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.export.TripFlowRepository;
import triprepository.TripsRepository;
import app.flow.Preferences2;

import com.quanoria.android.apps.uitrip.TripService;

import lm.h_2;

import units.format.Display2;

public abstract class HiltService extends Service implements nm.b_2 {
   public volatile h_2 componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   @Override
   public final Object b() {
      // Lazily creates the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               // Created at most once per service; later calls reuse this manager and return its
               // b() result.
               this.componentManager = new h_2(this);
            }
         }
      }
      return this.componentManager.b();
   }

   @Override
   public void onCreate() {
      if (!this.injected) {
         // The flag is set before the lookups, so if injection throws, a later onCreate does not
         // retry it.
         this.injected = true;
         Object injector = this.b();
         TripService service = (TripService) this;
         AppComponent2 component = ((AppComponent) injector).parent;
         service.tripFlowRepository = (TripFlowRepository) component.tripRepository.get();
         service.tripsRepository = (TripsRepository) component.tripDataSource.get();
         service.preferences = (Preferences2) component.accountStore.get();
         service.applicationType = "skitracker";
         service.display = (Display2) component.mapHelper.get();
      }

      super.onCreate();
   }
}
