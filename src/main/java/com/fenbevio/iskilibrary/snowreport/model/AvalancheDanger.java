/*
 * Avalanche section of the report: a numeric level, an icon address, a text and an optional
 * dispatch; ListItem maps levels 1 to 5 onto bundled drawables.
 */
package com.fenbevio.iskilibrary.snowreport.model;

import com.fenbevio.iskilibrary.model.Dispatch;

public class AvalancheDanger {
    private int level;
    private String iconUrl, text;
    private Dispatch dispatch;

    public int getLevel() {
        return level;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getText() {
        return text;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }
}
