/*
 * Only passes the row view to RecyclerView.ViewHolder, so all rows share one base type.
 */
package com.norlalio.videoplayer.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list rows, which their adapters fill.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
