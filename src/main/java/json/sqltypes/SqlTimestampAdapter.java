/*
 * Gson adapter for Timestamp. It hands reading and writing to whatever adapter the same Gson
 * instance has for java.util.Date, and converts read results into Timestamp. FACTORY fetches that
 * delegate on each create call.
 */
package json.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      if (typeToken.getRawType() != Timestamp.class) {
        return null;
      }

      // Because the delegate comes from the same Gson, any date format or adapter registered there
      // also governs Timestamps.
      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
      return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
    }
  };

  public final TypeAdapter<Date> delegate;

  public SqlTimestampAdapter(TypeAdapter<Date> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    // If the delegate returns null, this method returns null too.
    Date date = delegate.read(in);
    // Only the getTime milliseconds carry over, so nanoseconds finer than a millisecond are not
    // restored.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    // The Timestamp is passed as a plain Date, so the output is whatever the delegate writes for a
    // Date.
    delegate.write(out, value);
  }
}
