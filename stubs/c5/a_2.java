// Stands in for the crash-screen library's config, handed to the error screen in its intent.
package c5;

import java.io.Serializable;

public class a_2 implements Serializable {

    // Told when the error screen closes the app; none unless set.
    public a5.c_2.b_2 v;
}
