/* Stand-in for the RichAuth one-click login SDK's constants (see RichAuth). */
package com.rich.oauth.util;

public final class AuthConstants {

    /** A login tap with the agreement unticked asks the app (onAuthLoginListener) for a second consent. */
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;
}
