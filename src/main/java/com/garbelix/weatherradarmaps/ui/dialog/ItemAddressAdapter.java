/*
 * Shows address strings as rows in a recycler list and reports a tapped row through a dialog list
 * callback before dismissing that dialog. Both creation hooks go through inflateViewHolder, so
 * every row uses the same layout whatever the view type.
 */
package com.garbelix.weatherradarmaps.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;

import weather.forecast.radar.meteo.weadile.R;

public class ItemAddressAdapter extends BaseRecyclerAdapter {
  private MaterialDialog.ListCallback callback;
  private MaterialDialog dialog;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public ItemAddressAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    return new ItemAddressAdapter.ViewHolder(context, inflate(parent, viewType));
  }

  @Override protected int getLayoutRes(int viewType) {
    return R.layout.item_address_select;
  }

  protected ItemAddressAdapter() {
    super(null, null);
  }

  class ViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_text) TextView tvText;

    /**
     * Items must be Strings; any other type throws ClassCastException here.
     */
    @Override public void bind(Object item) {
      bindAddress((String) item);
    }

    ViewHolder(Context context, View itemView) {
      super(context, itemView, null, null);
    }

    public void bindAddress(String address) {
      tvText.setText(address);
      // The listener is replaced on every bind, so a recycled row reports its current address and
      // position. The callback runs before dismissal, and each step is skipped on its own when its
      // field is null.
      itemView.setOnClickListener(view -> {
        if (callback != null) {
          callback.onSelection(dialog, itemView, getAdapterPosition(), address);
        }
        if (dialog != null) {
          dialog.dismiss();
        }
      });
    }
  }
}
