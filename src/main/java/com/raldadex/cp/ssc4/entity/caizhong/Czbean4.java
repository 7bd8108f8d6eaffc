/*
 * Keeps a name, an image resource id and a url from the constructor. Only the name and the image
 * id can be read back.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

public class Czbean4 {
    private String name;
    private int imgID;
    private String url;

    public Czbean4(String name, int imgID, String url) {
        this.name = name;
        this.imgID = imgID;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getImgID() {
        return imgID;
    }
}
