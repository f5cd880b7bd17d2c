/*
 * Holds the app's C2D_MESSAGE permission name as one string constant.
 */
package com.selrolin.chooser.editor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "selvibex.cutout.baackground.permission.C2D_MESSAGE";
    }
}
