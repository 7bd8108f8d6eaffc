/*
 * Holds a news item's title, publishDate, summary and url strings. It has getters only, so
 * reflection fills the fields.
 */
package com.raldadex.cp.ssc4.entity.news;

public class NewsBean1 {
    private String title;
    private String publishDate;
    private String summary;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }
}
