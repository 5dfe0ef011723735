/*
 * Stand-in for Play Services' PlaceAutocompleteFragment (play-services-places is not served
 * here). The app only declares a field of this type.
 */
package com.google.android.gms.location.places.ui;

public class PlaceAutocompleteFragment extends android.app.Fragment {
}
