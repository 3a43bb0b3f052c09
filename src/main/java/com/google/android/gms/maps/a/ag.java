/*
 * Receives binder calls for the ICancelableCallback descriptor and turns them into calls on af's
 * a() and b(). The constructor registers the object under that descriptor, so the static
 * a(IBinder) can return it directly when the binder lives in the same process. For any other
 * binder, a(IBinder) wraps it in ah. onTransact runs a() for code 1 and b() for code 2, and
 * answers the descriptor query.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ag extends Binder implements af {
    public ag() {
        this.attachInterface(this, "com.google.android.gms.maps.internal.ICancelableCallback");
    }
    
    /**
     * A null binder gives null. A binder whose local interface is an af gives that same object
     * with no marshalling. Any other binder is wrapped in ah.
     */
    public static af a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICancelableCallback");
        // The instanceof test keeps an object that was registered under this descriptor but does
        // not implement af from being cast.
        if (localInterface != null && (localInterface instanceof af)) {
            return ((af)localInterface);
        }
        return new ah(binder);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            case 1: {
                // enforceInterface throws SecurityException when the caller's interface token
                // differs from this descriptor, so the callback is not run.
                data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
                this.a();
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
                this.b();
                reply.writeNoException();
                break;
            }
            case 1598968902: {
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.ICancelableCallback");
                break;
            }
            default: {
                // Codes this switch does not know go to Binder.onTransact, and its return value
                // becomes the result.
                handled = super.onTransact(code, data, reply, flags);
            }
        }
        return handled;
    }
}
