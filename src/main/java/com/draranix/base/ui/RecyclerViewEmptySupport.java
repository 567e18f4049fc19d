/*
 * RecyclerView that swaps itself with an empty view. When the observed adapter reports a full
 * change with no items, the empty view is shown and the list is hidden; when items exist, the
 * reverse happens. setAdapter moves the observer to the new adapter and applies the state at once.
 */
package com.draranix.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {
    private View mEmptyView;
    private Adapter<?> mObservedAdapter;
    private AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Only onChanged is handled, so item-range notifications leave the visibility as it
            // is.
            Adapter<?> adapter = getAdapter();
            if(adapter != null && mEmptyView != null) {
                if(adapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    RecyclerViewEmptySupport.this.setVisibility(View.GONE);
                }
                else {
                    mEmptyView.setVisibility(View.GONE);
                    RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
                }
            }

        }
    };
    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        if(mEmptyView != null) {
            // A detached empty view is added to this list's parent, which must be a ViewGroup.
            if(mEmptyView.getParent() == null) {
                ((ViewGroup)this.getParent()).addView(mEmptyView);
            }
            // Stays hidden until the next onChanged, even when the adapter is already empty.
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        if(mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mEmptyObserver);
            mObservedAdapter = null;
        }
        if(adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
            mObservedAdapter = adapter;
            // Applies the visibility for the new adapter's current count.
            mEmptyObserver.onChanged();
        }
    }
}
