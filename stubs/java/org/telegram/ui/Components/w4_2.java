// Plain stand-in of the host messenger client: a type the screen only names.
package org.telegram.ui.Components;

public class w4_2 {
}
