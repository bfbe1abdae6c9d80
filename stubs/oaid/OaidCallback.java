/* Stand-in for the OAID client's callback (see OaidClient). */
package oaid;

public interface OaidCallback {

    void onSuccess(String oaid);

    void onError(Exception exception);
}
