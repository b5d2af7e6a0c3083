/*
 * Holds only the address a tapped row opens; it has no setter.
 */
package com.fenbevio.iskilibrary.model;

// A target that a row opens: a web address.
public class Dispatch {
    private String url;

    public String getUrl() {
        return url;
    }
}
