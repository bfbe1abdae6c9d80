/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text in the pattern hh:mm:ss a.
 * FACTORY returns a new adapter only for exactly java.sql.Time and null for other types, so Gson
 * moves on to other factories.
 */
package json.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends TypeAdapter<java.sql.Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is stateful, so every use runs under synchronized(this). The AM/PM marker
   * follows the default locale, and fields missing from the pattern default to the epoch day in
   * the default time zone.
   */
  public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  public SqlTimeAdapter() {
  }

  @Override
  public java.sql.Time read(JsonReader in) throws IOException {
    // JSON null becomes Java null once the token is consumed with nextNull.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        // Example: "02:30:00 PM" parses to 14:30 local time on the epoch day, and Time keeps that
        // millisecond value.
        java.util.Date date = format.parse(s);
        return new java.sql.Time(date.getTime());
      }
    } catch (ParseException e) {
      // Rethrown as JsonSyntaxException carrying the bad text and the JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path "
          + in.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, java.sql.Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = format.format(value);
    }
    out.value(timeString);
  }
}
