/*
 * Declares two GET calls on the same endpoint, each returning an untyped AsyncResult.
 */
package app.dravivia.skitracker.api.stations;

import http.GET;
import http.Query;

public interface StationsApi {

    /**
     * Source, request type and format are fixed in the path's query string, so only radialDistance
     * is added per call.
     */
    @GET("adds/dataserver_current/httpparam?dataSource=stations&requestType=retrieve&format=xml")
    reactive.AsyncResult<Object> getAirportStations(
            @Query("radialDistance") String radialDistance
    );

    /**
     * Here every query field is a parameter, and the int argument is sent as hoursBeforeNow.
     */
    @GET("adds/dataserver_current/httpparam")
    reactive.AsyncResult<Object> getAirportStationPressure(
            @Query("dataSource") String dataSource,
            @Query("requestType") String requestType,
            @Query("format") String format,
            @Query("stationString") String stationString,
            @Query("hoursBeforeNow") int radius,
            @Query("MostRecent") String mostRecent
    );

}
