/*
 * Receives binder calls for the ICreator descriptor and dispatches each one to the ai method that
 * matches its transaction code. Each case checks the interface token, then reads its arguments in
 * a fixed order: an f.o binder first, then an int or a flag-prefixed options parcel. It then calls
 * the method, writes the no-exception marker and writes back the binder of any result. a(IBinder)
 * returns the local object for an in-process binder and wraps any other binder in ak. Codes 1 to 8
 * must stay paired with the codes that ak sends.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public abstract class aj extends Binder implements ai {
    /**
     * Registering under the descriptor is what lets queryLocalInterface in a(IBinder) find this
     * object in the same process.
     */
    public aj() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.ICreator");
    }
    
    /**
     * A null binder gives null. A local ai is returned as is, and any other binder is wrapped in
     * ak, which marshals each call.
     */
    public static ai a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
        if (localInterface != null && (localInterface instanceof ai)) {
            return ((ai)localInterface);
        }
        return new ak(binder);
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            case 1: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Code 1 calls the one-argument a(o). The binder read from data is passed through
                // f.p.a before the call.
                this.a(com.google.android.gms.f.p.a(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // The result is written back as a binder. A null result is sent as a null binder,
                // so the caller can receive null.
                j result = this.b(com.google.android.gms.f.p.a(data.readStrongBinder()));
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 3: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // A leading int of 0 means no options, and null is passed. Any other value means a
                // GoogleMapOptions follows, read with GoogleMapOptions.a.a. This matches ak, which
                // writes 1 and then the options, or writes only 0.
                m result = this.a(com.google.android.gms.f.p.a(data.readStrongBinder()), data.readInt() != 0 ? GoogleMapOptions.a.a(data) : null);
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 4: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Codes 4 and 5 read only the token, because a() and b() take no arguments.
                a_2 result = this.a();
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 5: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                com.google.android.gms.maps.model.a.d result = this.b();
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 6: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // The binder is read before the int. ak writes them in that order, and reversing
                // either side would misread both values.
                this.a(com.google.android.gms.f.p.a(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                break;
            }
            case 7: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // The StreetViewPanoramaOptions use the same presence flag as code 3: 0 means
                // null, and any other value means the options follow and are read with
                // StreetViewPanoramaOptions.a.a.
                y result = this.a(com.google.android.gms.f.p.a(data.readStrongBinder()), data.readInt() != 0 ? StreetViewPanoramaOptions.a.a(data) : null);
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 8: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Code 8 maps to c(o), not to a method named by its number. The code-to-method
                // pairs must match ak exactly.
                v result = this.c(com.google.android.gms.f.p.a(data.readStrongBinder()));
                reply.writeNoException();
                IBinder binder = null;
                if(result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.ICreator");
                break;
            }
            default: {
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
