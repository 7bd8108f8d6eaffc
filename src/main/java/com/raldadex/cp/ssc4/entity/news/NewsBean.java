/*
 * Holds a news item's image, title, contents and url strings. It has getters only, so the fields
 * are filled by reflection.
 */
package com.raldadex.cp.ssc4.entity.news;

public class NewsBean {
    private String image;
    private String title;
    private String contents;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getUrl() {
        return url;
    }
}
