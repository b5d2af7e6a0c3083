/*
 * Binds the banner row: loads its image through the shared Picasso and makes the row report taps
 * with the banner's Dispatch.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.PicassoModule;
import com.fenbevio.iskilibrary.model.Dispatch;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private OnClickListener onClickListener;
    private ImageView imageView;

    public BannerViewHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
        imageView = itemView.findViewById(R.id.imageView);
    }

    public void bindData(ListItem listItem) {
        PicassoModule.getInstance(itemView.getContext()).getPicasso().load(listItem.getBanner().getImageUrl()).into(imageView);

        final Dispatch dispatch = listItem.getBanner().getDispatch();
        // The listener is replaced on every bind, and set to null without a dispatch, so a
        // recycled holder never keeps the previous banner's target.
        itemView.setOnClickListener(dispatch == null ? null : v -> onClickListener.onClick(dispatch));
    }
}
