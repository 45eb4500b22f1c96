// Plain stand-in of the host messenger client: a message as the server sends it; f is its text, g its media, b its sender.
package org.telegram.tgnet;

public class a3_2 {
    public String f;
    public f3_2 g;
    public y2_2 b;
    public int a, c, d, o, e, t, u, h, j, k, l, m, n, p, q, C, K, L, M, N, O, P, Q, R, S, T, U, V, X, B, A;
}
