// Stand-in for the Play-services camera position type: maps/a only names it in signatures.
package com.google.android.gms.maps.model;

public final class CameraPosition {
}
