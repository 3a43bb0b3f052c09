/*
 * Declares eight remote factory and initialisation calls. Most take an f.o, and the other
 * arguments are an int, a GoogleMapOptions or a StreetViewPanoramaOptions. aj carries out these
 * calls when they arrive over a binder, and ak sends them to a remote binder.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public abstract interface ai extends IInterface {
    public abstract com.google.android.gms.maps.model.a.d b() throws RemoteException;
    
    public abstract a_2 a() throws RemoteException;
    
    public abstract void a(com.google.android.gms.f.o context) throws RemoteException;
    
    public abstract void a(com.google.android.gms.f.o context, int sdkVersion) throws RemoteException;
    
    public abstract j b(com.google.android.gms.f.o context) throws RemoteException;
    
    public abstract m a(com.google.android.gms.f.o context, GoogleMapOptions googleMapOptions) throws RemoteException;
    
    public abstract v c(com.google.android.gms.f.o context) throws RemoteException;
    
    public abstract y a(com.google.android.gms.f.o context, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;
}
