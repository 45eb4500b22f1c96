// Plain stand-in of the host messenger client: a peer, a is its id.
package org.telegram.tgnet;

public class y2_2 {
    public long a;
}
