/*
 * Drives a RecyclerView from a list of T. The item count and each bind read the shared data list,
 * each row is inflated into the generic ViewHolder, and subclasses fill rows in convert. An
 * optional ViewTypeResolver gives each item a view type that is then inflated as a layout id.
 * Click and long-click listeners are attached during binding and receive the bound position.
 */
package com.qualaro.rentcar.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    /**
     * The list is kept as given, not copied, and getItemCount and every bind read it directly.
     */
    protected List<T> data;

    protected LayoutInflater inflater;
    /**
     * This single layout id serves every row unless a resolver is present. In that case
     * createItemViewHolder overwrites it with each viewType it inflates.
     */
    private int layoutId;
    private ViewTypeResolver viewTypeResolver;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public BaseListAdapter(Context context, List<T> data, int mLayoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.data = data;
        this.layoutId = mLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a resolver the parent's default type is returned, so all rows share one type and
        // the layout given to the constructor.
        if (viewTypeResolver != null) {
            return viewTypeResolver.resolve(data.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 有类型解析器时，viewType 即为布局 id
        if (viewTypeResolver != null) {
            layoutId = viewType;
        }
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The position is captured when the row is bound, and a listener is attached only if one was
     * set at that moment.
     */
    public void bindViewHolder(final ViewHolder holder, final int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return onItemLongClickListener.onItemLongClick(position);
                }
            });
        }

        convert(holder, data.get(position), position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void convert(ViewHolder viewHolder, T t, int position);
}
