/*
 * Receives the Dispatch of a tapped banner or avalanche row.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import com.fenbevio.iskilibrary.model.Dispatch;

public interface OnClickListener {
    void onClick(Dispatch dispatch);
}
