/*
 * Read-only holder for one planning entry; it has no setters, and its icon is a resource name that
 * Adapter_cehua turns into an id.
 */
package com.example.module_lzq_hunlitwo.bean;

/** A planning entry of hunlicehua.json: its title, how many read it, its icon (a mipmap name) and its article's url. */
public class Cehua_bean {
    private String title;
    private String number;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
