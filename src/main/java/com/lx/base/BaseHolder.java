package com.lx.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected OnViewClickListener mOnViewClickListener;
    // Position inside the owning adapter, set by VLDefaultAdapter before setData.
    int mBindPosition;

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(view -> {
            if (mOnViewClickListener != null) {
                mOnViewClickListener.onViewClick(view, mBindPosition);
            }
        });
    }

    public abstract void setData(@NonNull T data, int position);

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
