package com.google.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * The <code>AdRequest.ErrorCode</code> enum defines the possible error codes that can be returned
 * when an ad request fails.
 */
public enum AdRequest$ErrorCode {
   @RecentlyNonNull INVALID_REQUEST("Invalid Ad request."),

   /**
    * Gets returned when an ad request is successful, but no ad was returned due to lack of ad
    * inventory.
    */
   @RecentlyNonNull NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

   /**
    * Gets returned when an ad request failure was caused by a network error.
    */
   @RecentlyNonNull NETWORK_ERROR("A network error occurred."),

   /**
    * Gets returned when an ad request failure was caused by an internal error.
    */
   @RecentlyNonNull INTERNAL_ERROR("There was an internal error."),
   ;

   /**
    * Set once per constant and never null for the four declared codes.
    */
   private final String message;

   private AdRequest$ErrorCode(String message) {
      this.message = message;
   }

   @RecentlyNonNull
   @Override
   public String toString() {
      // Returns the readable message, not the constant name, so code needing the identifier, such
      // as for valueOf, must call name() instead.
      return message;
   }
}
