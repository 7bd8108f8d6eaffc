/*
 * Holds an item's logoFile, title and summary strings. There are no setters, so only reflection
 * fills them.
 */
package com.raldadex.cp.ssc4.entity.model_zcw;

public class TouTiaoBean {
    private String logoFile;
    private String title;
    private String summary;

    public String getLogoFile() {
        return logoFile;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
