// Plain stand-in of the host messenger client: the default answers of m0_2.k_2, which do nothing.
package org.telegram.ui.Cells;

import android.os.Bundle;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.g4_2;
import org.telegram.tgnet.y2_2;
import org.telegram.ui.Components.w4_2;

public class n0_2 {
    public static void Q(m0_2.k_2 delegate, int chatID) {
    }

    public static void K(m0_2.k_2 delegate) {
    }

    public static boolean R(m0_2.k_2 delegate, int what, Bundle args) {
        return false;
    }

    public static boolean g(m0_2.k_2 delegate, w4_2 manager) {
        return false;
    }

    public static boolean a(m0_2.k_2 delegate) {
        return false;
    }

    public static void u(m0_2.k_2 delegate, m0_2 cell, g4_2 forward, boolean isChat) {
    }

    public static void z(m0_2.k_2 delegate, m0_2 cell) {
    }

    public static void D(m0_2.k_2 delegate, m0_2 cell, long did) {
    }

    public static void d(m0_2.k_2 delegate, m0_2 cell, y2_2 peer) {
    }

    public static void n(m0_2.k_2 delegate, m0_2 cell, y2_2 peer) {
    }

    public static boolean O(m0_2.k_2 delegate, MessageObject messageObject, boolean longPress) {
        return false;
    }
}
