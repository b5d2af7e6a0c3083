/*
 * Binds one avalanche-danger row: it shows an icon from a local resource or, failing that, loads
 * one from a URL through the Picasso wrapper, and then sets the text. The row is clickable only
 * when the item carries a dispatch. A click passes that dispatch to the OnClickListener given at
 * construction.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.helper.PicassoModule;
import com.fenbevio.iskilibrary.snowreport.model.ListItem;

public class AvalancheDangerViewHolder extends RecyclerView.ViewHolder {
    private OnClickListener onClickListener;
    private ImageView imageView;
    private TextView textView;

    public AvalancheDangerViewHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
        imageView = itemView.findViewById(R.id.imageView);
        textView = itemView.findViewById(R.id.textView);
    }

    public void bindData(final ListItem listItem) {
        // -1 means there is no local icon. A resource id wins over the URL. When neither is set,
        // the recycled image view keeps whatever it showed before.
        if (listItem.getAvalancheDangerIcon() != -1)
            imageView.setImageResource(listItem.getAvalancheDangerIcon());
        else if (listItem.getAvalancheDangerIconUrl() != null)
            PicassoModule.getInstance(itemView.getContext()).getPicasso().load(listItem.getAvalancheDangerIconUrl()).into(imageView);

        textView.setText(listItem.getAvalancheDangerText());

        if (listItem.getAvalancheDangerDispatch() != null) {
            // The theme's selectableItemBackground gives the touch ripple for clickable rows. The
            // TypedArray has to be recycled once the drawable is read.
            int[] attrs = new int[]{R.attr.selectableItemBackground /* index 0 */};
            TypedArray ta = itemView.getContext().obtainStyledAttributes(attrs);
            itemView.setForeground(ta.getDrawable(0 /* index */));
            ta.recycle();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(listItem.getAvalancheDangerDispatch());
                }
            });
        }
        else {
            // Rows are recycled, so a row without a dispatch must drop the ripple and click
            // listener it may have kept from an earlier item.
            itemView.setForeground(null);
            itemView.setOnClickListener(null);
        }
    }
}
