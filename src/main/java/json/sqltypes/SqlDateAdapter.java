/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy. FACTORY
 * returns a new adapter only when the raw type is exactly java.sql.Date. For every other type it
 * returns null, which lets Gson try other factories.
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

public final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat keeps mutable state between calls, so each parse and format runs inside
   * synchronized(this). It also uses the default locale and time zone, so month names and the
   * resulting millisecond value depend on device settings.
   */
  public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  public SqlDateAdapter() {
  }

  @Override
  public java.sql.Date read(JsonReader in) throws IOException {
    // JSON null becomes Java null. nextNull must consume the token so the reader moves past it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        // parse(String) only needs a leading match, so text after the year is ignored rather than
        // rejected.
        java.util.Date utilDate = format.parse(s);
        return new java.sql.Date(utilDate.getTime());
      }
    } catch (ParseException e) {
      // Rethrown as JsonSyntaxException carrying the bad text and the JSON path of the value just
      // read.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path "
          + in.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, java.sql.Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String dateString;
    synchronized (this) {
      dateString = format.format(value);
    }
    out.value(dateString);
  }
}
