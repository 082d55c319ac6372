/*
 * Runs one attempt for a context and decides what happens next. After a guarded call on the event
 * store, it checks for a connected active network. If one is found, it passes the context and the
 * same attempt number to the store's method a. If not, it schedules the context again with the
 * attempt number plus one, inside a database transaction. A SynchronizationException from these
 * steps also reschedules with the next attempt number, and the callback runs last on every path.
 */
package app.transport.config;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import dg.l_2;

public final class d_2 implements Runnable {
   public final h_2 a;
   public final xf.i_2 b;
   public final int c;
   public final Runnable d;

   public d_2(h_2 store, xf.i_2 context, int attemptNumber, Runnable callback) {
      this.a = store;
      this.b = context;
      this.c = attemptNumber;
      this.d = callback;
   }

   @Override
   public final void run() {
      xf.i_2 context = this.b;
      int attemptNumber = this.c;
      Runnable callback = this.d;
      h_2 store = this.a;
      k_2 scheduler = store.d;
      eg.b_2 guard = store.f;

      try {
         try {
            dg.d_2 eventStore = store.c;
            ((l_2) guard).h(new b0.d_2(eventStore, 15));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) store.a.getSystemService("connectivity"))
                  .getActiveNetworkInfo();
            // Connected
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
               store.a(context, attemptNumber);
               // The early return still passes through the outer finally, so the callback runs
               // here too.
               return;
            }
            l_2 storeLock = (l_2) guard;
            SQLiteDatabase database = storeLock.a();
            storeLock.g(new b0.d_2(database, 20), new d8.d_2(27));
            // The transaction is marked successful only if scheduling returns normally;
            // endTransaction runs either way.
            try {
               ((c_2) scheduler).a(context, attemptNumber + 1, false);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } catch (SynchronizationException e) {
            ((c_2) scheduler).a(context, attemptNumber + 1, false);
         }
      } finally {
         callback.run();
      }
   }
}
