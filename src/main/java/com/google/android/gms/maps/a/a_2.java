/*
 * Declares eleven remote operations that each return an f.o and may throw RemoteException. They
 * take a CameraPosition, a LatLng with or without a float, LatLngBounds with a padding or with a
 * width, height and padding, one or two floats, a float with two ints, or nothing.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public abstract interface a_2 extends IInterface {
    public abstract com.google.android.gms.f.o a(CameraPosition cameraPosition) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(LatLng latLng) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(LatLngBounds latLngBounds, int padding) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(LatLng latLng, float zoom) throws RemoteException;
    
    /**
     * The overloads are told apart only by argument types and count: a(1f, 2f) reaches this
     * method, a(1f) reaches a(float), and b(1f) is a separate method.
     */
    public abstract com.google.android.gms.f.o a(float xPixel, float yPixel) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(float amount) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a(float amount, int focusX, int focusY) throws RemoteException;
    
    public abstract com.google.android.gms.f.o a() throws RemoteException;
    
    public abstract com.google.android.gms.f.o b() throws RemoteException;
    
    public abstract com.google.android.gms.f.o b(float zoom) throws RemoteException;
}
