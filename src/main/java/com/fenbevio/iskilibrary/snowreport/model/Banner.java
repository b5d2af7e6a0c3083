/*
 * Banner section: an image address and an optional dispatch, without which BannerViewHolder leaves
 * the row untappable.
 */
package com.fenbevio.iskilibrary.snowreport.model;

import com.fenbevio.iskilibrary.model.Dispatch;

public class Banner {
    private String imageUrl;
    private Dispatch dispatch;

    public String getImageUrl() {
        return imageUrl;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }
}
