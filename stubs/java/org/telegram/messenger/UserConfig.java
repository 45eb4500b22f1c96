// Plain stand-in of the host messenger client: the account in use.
package org.telegram.messenger;

public class UserConfig {
    public static int selectedAccount;
}
