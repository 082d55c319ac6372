package com.google.firebase.remoteconfig;

/** Stand-in for a value of Firebase Remote Config (firebase-config), which no registry here serves. */
public interface FirebaseRemoteConfigValue {
    String asString();
}
