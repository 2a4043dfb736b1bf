// Plain stand-in for Umeng share's UMWeb: a web card to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private final String mTitle;
    private final String mDescription;
    private final UMImage mThumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        mUrl = url;
        mTitle = title;
        mDescription = description;
        mThumb = thumb;
    }

    @Override
    public String toString() {
        return "web " + mUrl + " title=" + mTitle + " description=" + mDescription + " thumb=" + mThumb;
    }
}
