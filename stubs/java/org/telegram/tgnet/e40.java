// Plain stand-in of the host messenger client: a kind of media.
package org.telegram.tgnet;

public class e40 extends f3_2 {
}
