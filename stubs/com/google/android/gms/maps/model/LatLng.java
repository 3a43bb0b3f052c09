// Stand-in for the Play-services map coordinate type: maps/a only names it in signatures.
package com.google.android.gms.maps.model;

public final class LatLng {
}
