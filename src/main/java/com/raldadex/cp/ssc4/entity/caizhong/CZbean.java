/*
 * Keeps a name and a url set by the constructor. Only the url has a getter.
 */
package com.raldadex.cp.ssc4.entity.caizhong;

public class CZbean {
    private String name;
    private String url;

    public CZbean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
