/*
 * Lists string options with a radio button on each row and tracks one selected position, in two
 * modes chosen by whether a dialog was set. With a dialog, tapping the row or its radio button
 * reports the choice to the single-choice callback and dismisses the dialog. Without one, the
 * selection moves within the list, and getSelectedIndex exposes it.
 */
package com.garbelix.weatherradarmaps.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

public class RadioSelectAdapter extends BaseRecyclerAdapter {
  /**
   * Adapter position of the checked row; it is set by the constructor and moved by checked-change
   * events when no dialog is set.
   */
  private int selectedIndex;
  private MaterialDialog.ListCallbackSingleChoice callback;
  private MaterialDialog dialog;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public void setDialog(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  public RadioSelectAdapter(Context context, List<String> objects, int selectedIndex,
      MaterialDialog.ListCallbackSingleChoice callback) {
    super(context, objects);
    this.selectedIndex = selectedIndex;
    this.callback = callback;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public RadioSelectAdapter.RadioSelectViewHolder inflateViewHolder(ViewGroup parent,
      int viewType) {
    return new RadioSelectAdapter.RadioSelectViewHolder(context, inflate(parent, viewType));
  }

  @Override protected int getLayoutRes(int viewType) {
    return R.layout.item_raido_select;
  }

  class RadioSelectViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_text) TextView tvText;
    @BindView(R.id.radio_button) RadioButton cbSelect;

    RadioSelectViewHolder(Context context, View itemView) {
      super(context, itemView, null, null);
    }

    @Override public void bind(Object item) {
      bindItem((String) item);
    }

    public void bindItem(String text) {
      tvText.setText(text);
      // The listener is removed before setChecked, so checking a recycled row from code does not
      // fire the old row's listener and report or move a selection.
      cbSelect.setOnCheckedChangeListener(null);
      cbSelect.setChecked(getAdapterPosition() == selectedIndex);
      itemView.setOnClickListener(view -> {
        if (dialog != null) {
          if (callback != null) {
            callback.onSelection(dialog, itemView, getAdapterPosition(), text);
          }
          dialog.dismiss();
        } else {
          // Toggling the button here fires the checked-change listener below, which does the
          // selection update.
          cbSelect.setChecked(!cbSelect.isChecked());
        }
      });
      cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (dialog != null) {
          if (callback != null) {
            callback.onSelection(dialog, itemView, getAdapterPosition(), text);
          }
          dialog.dismiss();
        } else {
          // Example: selectedIndex is 2 and the user taps row 5; the index becomes 5, and rows 2
          // and 5 rebind, unchecking 2 and checking 5.
          int oldSelect = selectedIndex;
          selectedIndex = getAdapterPosition();
          notifyItemChanged(oldSelect);
          notifyItemChanged(selectedIndex);
        }
      });
    }
  }
}
