package com.google.android.gms.plus.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonBufferTest {

    private static void assertPerson(a_2 person) {
        assertEquals("Ann", person.f());
        assertTrue(person.g());
        assertEquals(3, person.q());
        assertFalse(person.A());
    }

    @Test
    public void bufferGivesPersonFromRowsAndParcels() {
        Bundle person = new Bundle();
        person.putString("f", "Ann");
        person.putBoolean("g", true);
        person.putInt("q", 3);
        assertPerson(new q(new DataHolder(new Bundle[] { new Bundle(), person }, null)).a(1));

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(person);
        Bundle entity = new Bundle();
        entity.putByteArray("data", parcel.marshall());
        parcel.recycle();
        Bundle metadata = new Bundle();
        metadata.putBoolean("com.google.android.gms.plus.IsSafeParcelable", true);
        assertPerson(new q(new DataHolder(new Bundle[] { new Bundle(), entity }, metadata)).a(1));
    }
}
