// Plain stand-in of the host messenger client: the default answers of ChatActivityEnterView.h2_2, which do nothing.
package org.telegram.ui.Components;

import org.telegram.tgnet.gi;

public class tf {
    public static int f(ChatActivityEnterView.h2_2 delegate) {
        return 0;
    }

    public static void g(ChatActivityEnterView.h2_2 delegate) {
    }

    public static boolean d(ChatActivityEnterView.h2_2 delegate) {
        return false;
    }

    public static int b(ChatActivityEnterView.h2_2 delegate) {
        return 0;
    }

    public static void j(ChatActivityEnterView.h2_2 delegate, boolean big) {
    }

    public static void l(ChatActivityEnterView.h2_2 delegate) {
    }

    public static void k(ChatActivityEnterView.h2_2 delegate) {
    }

    public static void m(ChatActivityEnterView.h2_2 delegate) {
    }

    public static void h(ChatActivityEnterView.h2_2 delegate) {
    }

    public static void a(ChatActivityEnterView.h2_2 delegate, float progress) {
    }

    public static gi c(ChatActivityEnterView.h2_2 delegate) {
        return null;
    }

    public static void i(ChatActivityEnterView.h2_2 delegate) {
    }

    public static boolean e(ChatActivityEnterView.h2_2 delegate) {
        return false;
    }
}
