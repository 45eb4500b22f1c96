// Plain stand-in of the host messenger client: a kind of message.
package org.telegram.tgnet;

public class s50 extends a3_2 {
}
