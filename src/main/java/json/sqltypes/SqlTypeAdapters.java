/*
 * Checks once, at class load, whether java.sql.Date can be loaded. Only if it can are the static
 * date types and adapter factories filled in. Otherwise all five fields stay null, so callers must
 * check for null before registering any of them with Gson.
 */
package json.sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapters for the java.sql types.
 */
public final class SqlTypeAdapters {
  public static final boolean SQL_TYPES_AVAILABLE;

  static {
    boolean sqlTypesSupported;
    try {
      // Any ClassNotFoundException marks the SQL types unavailable; other errors propagate.
      Class.forName("java.sql.Date");
      sqlTypesSupported = true;
    } catch (ClassNotFoundException e) {
      sqlTypesSupported = false;
    }
    SQL_TYPES_AVAILABLE = sqlTypesSupported;
  }

  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateFactory;
  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampFactory;

  public static TypeAdapterFactory sqlDateAdapterFactory;
  public static TypeAdapterFactory sqlTimeAdapterFactory;
  public static TypeAdapterFactory sqlTimestampAdapterFactory;

  static {
    // Static initializers run in source order, so this block depends on SQL_TYPES_AVAILABLE
    // already being set by the block above.
    if (SQL_TYPES_AVAILABLE) {
      // Each DateType tells DefaultDateTypeAdapter how to turn a parsed java.util.Date into the
      // SQL type by copying its millisecond value. No DateType is made for java.sql.Time; that
      // type is covered only by an adapter factory.
      sqlDateFactory = new DefaultDateTypeAdapter.DateType<java.sql.Date>(Date.class) {
        @Override protected java.sql.Date deserialize(java.util.Date date) {
          return new java.sql.Date(date.getTime());
        }
      };
      sqlTimestampFactory = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
        @Override protected Timestamp deserialize(java.util.Date date) {
          return new Timestamp(date.getTime());
        }
      };

      sqlDateAdapterFactory = SqlDateAdapter.FACTORY;
      sqlTimeAdapterFactory = SqlTimeAdapter.FACTORY;
      sqlTimestampAdapterFactory = SqlTimestampAdapter.FACTORY;
    } else {
      sqlDateFactory = null;
      sqlTimestampFactory = null;

      sqlDateAdapterFactory = null;
      sqlTimeAdapterFactory = null;
      sqlTimestampAdapterFactory = null;
    }
  }
}
