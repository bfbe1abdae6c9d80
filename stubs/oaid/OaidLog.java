/* Stand-in for the OAID client's log switch (see OaidClient): there is nothing to log here. */
package oaid;

public final class OaidLog {

    public static void enable() {
    }
}
