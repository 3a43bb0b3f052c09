package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.f.o;
import com.google.android.gms.f.p;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.a.d;
import com.google.android.gms.maps.model.a.s;
import com.google.android.gms.maps.model.a.t;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsBinderTest {
    private final StringBuilder log = new StringBuilder();
    private final o context = new p() {};
    private final j fragment = new k() {};
    private final m view = new n() {};
    private final v panoramaFragment = new w() {};
    private final y panoramaView = new z() {};
    private final d model = new com.google.android.gms.maps.model.a.e() {};
    private GoogleMapOptions mapOptions;
    private StreetViewPanoramaOptions panoramaOptions;

    private class Creator extends aj {
        @Override public IBinder asBinder() { return this; }
        @Override public d b() { log.append("5 "); return model; }
        @Override public a_2 a() { log.append("4 "); return null; }
        @Override public void a(o c) { assertSame(context, c); log.append("1 "); }
        @Override public void a(o c, int sdk) { assertSame(context, c); log.append("6:" + sdk + " "); }
        @Override public j b(o c) { assertSame(context, c); log.append("2 "); return fragment; }
        @Override public m a(o c, GoogleMapOptions options) { mapOptions = options; log.append("3 "); return view; }
        @Override public v c(o c) { assertSame(context, c); log.append("8 "); return panoramaFragment; }
        @Override public y a(o c, StreetViewPanoramaOptions options) { panoramaOptions = options; log.append("7 "); return panoramaView; }
    }

    @Test
    public void creatorCallsCrossTheBinder() throws Exception {
        ai creator = new ak(new Creator());
        Bundle settings = new Bundle();
        settings.putInt("mapType", 2);

        creator.a(context);
        assertSame(fragment, creator.b(context));
        assertSame(view, creator.a(context, new GoogleMapOptions(settings)));
        assertEquals(2, mapOptions.settings.getInt("mapType"));
        creator.a(context, (GoogleMapOptions) null);
        assertNull(mapOptions);
        assertNull(creator.a());
        assertSame(model, creator.b());
        creator.a(context, 14);
        assertSame(panoramaView, creator.a(context, new StreetViewPanoramaOptions(settings)));
        assertEquals(2, panoramaOptions.settings.getInt("mapType"));
        assertSame(panoramaFragment, creator.c(context));
        assertEquals("1 2 3 3 4 5 6:14 7 8 ", log.toString());
    }

    @Test
    public void listenerStubsDispatchTheirCodes() throws Exception {
        final s marker = new t() {};
        final com.google.android.gms.maps.model.a.m building = new com.google.android.gms.maps.model.a.n() {};
        ag callback = new ag() {
            @Override public void a() { log.append("finish "); }
            @Override public void b() { log.append("cancel "); }
        };
        am adapter = new am() {
            @Override public o a(s m) { assertSame(marker, m); log.append("window "); return context; }
            @Override public o b(s m) { assertSame(marker, m); log.append("contents "); return null; }
        };
        as indoor = new as() {
            @Override public void a() { log.append("focus "); }
            @Override public void a(com.google.android.gms.maps.model.a.m b) { assertSame(building, b); log.append("level "); }
        };
        av click = new av() {
            @Override public void a(s m) { assertSame(marker, m); log.append("click "); }
        };
        ay location = new ay() {
            @Override public IBinder asBinder() { return this; }
            @Override public void a(o l) { assertSame(context, l); log.append("location"); }
        };

        new ah(callback).a();
        new ah(callback).b();
        assertSame(context, new an(adapter).a(marker));
        assertNull(new an(adapter).b(marker));
        new at(indoor).a();
        new at(indoor).a(building);
        new aw(click).a(marker);
        new az(location).a(context);
        assertEquals("finish cancel window contents focus level click location", log.toString());
    }
}
