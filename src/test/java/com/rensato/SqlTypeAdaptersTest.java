/*
 * Registers the three java.sql adapter factories on one Gson and checks three things: each type
 * reads back equal to what it wrote, JSON null maps to null both ways, and unparseable text fails.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import json.sqltypes.SqlTypeAdapters;

/** The java.sql adapters read back what they write, pass null through and refuse bad text. */
public class SqlTypeAdaptersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlDateAdapterFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimeAdapterFactory)
            .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimestampAdapterFactory)
            .create();

    @Test
    public void roundTripsNullAndErrors() {
        Date date = Date.valueOf("2024-03-05");
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        Time time = Time.valueOf("13:45:10");
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        // The Timestamp is built from the date's milliseconds at midnight, so its fraction of a
        // second is zero.
        Timestamp stamp = new Timestamp(date.getTime());
        assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));
        assertNull(gson.fromJson("null", Date.class));
        // A null value with an explicit Date type must be written as the literal null.
        assertEquals("null", gson.toJson(null, Date.class));
        try {
            gson.fromJson("\"not a date\"", Date.class);
            throw new AssertionError("accepted bad text");
        } catch (JsonSyntaxException expected) {
            // The message must contain the rejected input.
            assertEquals(true, expected.getMessage().contains("not a date"));
        }
    }
}
