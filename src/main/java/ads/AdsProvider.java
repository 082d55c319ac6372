/*
 * Gives every implementer a constant reference to the shared AdsInstances instance.
 */
package ads;

public abstract interface AdsProvider  {

    final static AdsInstances instance = AdsInstances.INSTANCE;


}
