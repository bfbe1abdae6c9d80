/*
 * Adapts any Throwable into an AuthException by passing it as the cause.
 */
package auth;

public class WrappedAuthException extends AuthException {
    public WrappedAuthException(Throwable cause) {
        super(cause);
    }
}
