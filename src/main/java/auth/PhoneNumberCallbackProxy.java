/*
 * Implements the certification callback by passing each failure message and each successful phone
 * number straight to the callback in the given RichAuth's j field, which is read anew on every
 * call.
 */
package auth;

import com.rich.oauth.callback.PhoneNumberCertificationCallback;
import com.rich.oauth.core.RichAuth;

/**
 * Forwards phone number certification results to the callback held by {@link RichAuth}.
 */
public class PhoneNumberCallbackProxy implements PhoneNumberCertificationCallback {
    public final RichAuth richAuth;

    public PhoneNumberCallbackProxy(RichAuth richAuth) {
        this.richAuth = richAuth;
    }

    @Override
    public void onPhoneNumberCertificationFailure(String errorMsg) {
        this.richAuth.j.onPhoneNumberCertificationFailure(errorMsg);
    }

    @Override
    public void onPhoneNumberCertificationSuccess(String phoneNumber) {
        this.richAuth.j.onPhoneNumberCertificationSuccess(phoneNumber);

    }
}
