/*
 * Declares an empty class that holds an empty nested ImageInfo class.
 */
package com.raldadex.cp.ssc4.widget;

public class ImageCycleView {
    public static class ImageInfo {
    }
}
