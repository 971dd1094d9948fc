/*
 * Shows a list as one vlayout section in which every row has the same view type and uses the same
 * LayoutHelper. onCreateViewHolder inflates the subclass's layout, wraps it in the subclass's
 * holder and sends the holder's clicks to the item listener along with that row's item.
 * onBindViewHolder stores the position on the holder and then hands the holder its item.
 */
package com.lx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * One vlayout section: every row has the same view type and layout, and is bound by the holder
 * that getHolder returns.
 */
public abstract class VLDefaultAdapter<T> extends DelegateAdapter.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;
    private final LayoutHelper mLayoutHelper;
    private final int mViewType;

    public VLDefaultAdapter(List<T> infos, LayoutHelper layoutHelper, int viewType) {
        this.mInfos = infos;
        this.mLayoutHelper = layoutHelper;
        this.mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(itemView, viewType);
        holder.setOnViewClickListener((clicked, position) -> {
            // A click is dropped when no listener is set, when the list is null, or when the
            // reported position is not below the list's current size, so mInfos.get cannot read
            // past the end.
            if (mOnItemClickListener != null && mInfos != null && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(clicked, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.mBindPosition = position;
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // this line does not run with a null mInfos.
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the type given to the constructor.
        return mViewType;
    }

    public List<T> getInfos() {
        // This is the adapter's own list object, not a copy, so changes made through it show up in
        // the adapter.
        return mInfos;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @Nullable T data, int position);
    }
}
