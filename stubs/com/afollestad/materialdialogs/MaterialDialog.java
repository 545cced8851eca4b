// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs), whose served
// 0.9.6.0 aar needs the unserved support library: a platform Dialog holding a title, a message
// or a list (a RecyclerView adapter), and a positive button that closes it.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private RecyclerView.Adapter<?> adapter;
        private CharSequence positiveText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getString(titleRes);
            return this;
        }

        /**
         * MaterialDialog's Builder.adapter also takes a RecyclerView layout manager as a second
         * argument; this stub takes only the adapter.
         */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getString(contentRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getString(positiveRes);
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            // The title goes to the platform Dialog's own title bar here, whereas MaterialDialog
            // draws its title inside its own dialog layout.
            if (title != null) dialog.setTitle(title);
            if (content != null) {
                TextView text = new TextView(context);
                text.setText(content);
                layout.addView(text);
            }
            if (adapter != null) {
                RecyclerView list = new RecyclerView(context, null);
                list.setAdapter(adapter);
                layout.addView(list);
            }
            if (positiveText != null) {
                Button positive = new Button(context);
                positive.setText(positiveText);
                positive.setOnClickListener(view -> dialog.dismiss());
                layout.addView(positive);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
