// Plain stand-in of the host messenger client: holds a type the screen only names.
package org.telegram.ui.Cells;

public class i6_2 {
    public static class i_2 {
    }
}
