/*
 * Turns raw NMEA messages from the OS into altitude readings. Each message goes to
 * SharedLocationManager.parseAltitude. When that yields a value, the altitude and the message
 * timestamp are stored as the manager's lastPair and offered to the ValueProducer channel.
 * Messages without an altitude are ignored.
 */
package app.location;

import android.location.OnNmeaMessageListener;

import com.google.android.gms.internal.play_billing.t_2;

import channels.ProducerChannel;
import channels.SendResult;
import channels.SendResults;
import channels.ValueProducer;

import common.Preconditions;

import kotlin.Pair;

import com.quanoria.android.apps.corelocation.SharedLocationManager;

/**
 * Native OS nmea message callback.
 */
public final class NmeaListener implements OnNmeaMessageListener {

    public final SharedLocationManager locationService;
    public final ValueProducer callback;

    public NmeaListener(SharedLocationManager locationService, ValueProducer callback) {
        this.locationService = locationService;
        this.callback = callback;
    }

    @Override
    public final void onNmeaMessage(String content, long timestamp) {
        SharedLocationManager locationService = this.locationService;
        ValueProducer callback = this.callback;
        
        // Everything runs in one try block, so an exception from the null check, the parsing or
        // the offer drops that message without reaching the caller.
        try {
            Preconditions.checkNotNull(content);
            Number nmeaAltitude = SharedLocationManager.parseAltitude(locationService, content);

            // A null result means the sentence had no altitude, and lastPair keeps its previous
            // value.
            if (nmeaAltitude != null) {
                float nmeaAltitude_ = nmeaAltitude.floatValue();

                t_2.v("nmeaupdatess", "got nmea from nmea " + nmeaAltitude_);
                // The float is widened to Double, so the stored value keeps float precision: for
                // example, 12.3f becomes about 12.300000190734863.
                locationService.lastPair = new Pair<>(Double.valueOf(nmeaAltitude_), timestamp);
                ((ProducerChannel) callback).offer(locationService.lastPair);
                SendResult result = SendResults.SUCCESS;
            }
        } catch (Exception exception) {
        }
    }
}
