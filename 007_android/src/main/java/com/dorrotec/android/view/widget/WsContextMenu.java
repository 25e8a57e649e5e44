/*
 * Collects icon-and-text entries in an adapter and shows them as a list inside an AlertDialog,
 * running the chosen entry's action when it is tapped. Items must be added before the first
 * successful show, because show builds the dialog once and keeps it, and addItem ignores calls
 * once a dialog exists. The title, row text style and cancel behaviour live in fields. Only
 * cancelable is reapplied on every show; the title is read when the dialog is built, and the style
 * when a row view is first created.
 */
package com.dorrotec.android.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Objeto para exibir menus de contexto.
 *
 */
public class WsContextMenu {

    /**
     * a acção a ser executada quando um item for selecionado.
     */
    public interface OnItemClickListener {
        void onItemClick() throws Exception;
    }

    private class WsContextMenuItem {
        int iconResource;
        String text;
        OnItemClickListener listener;

        public WsContextMenuItem(int iconResource, String text,
                                 OnItemClickListener listener) {
            // Negative resource ids become 0, which setCompoundDrawablesWithIntrinsicBounds treats
            // as no icon.
            this.iconResource = (iconResource < 0) ? 0 : iconResource;
            this.text = text;
            this.listener = listener;
        }
    }

    private class WsContextMenuAdapter extends BaseAdapter {
        private List<WsContextMenuItem> itens = new ArrayList<WsContextMenuItem>();

        public void add(int iconResource, String text,
                        OnItemClickListener listener) {
            this.itens.add(new WsContextMenuItem(iconResource, text, listener));
        }

        @Override
        public int getCount() {
            return this.itens.size();
        }

        @Override
        public Object getItem(int position) {
            return this.itens.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler finds items by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final WsContextMenuItem item = (WsContextMenuItem) getItem(position);
            final int padding = WsAndroidViewConfiguration.calculaPixels(16);

            // A recycled row keeps the style, padding and single-line ellipsis it was created
            // with, so a later setTextItemStyle affects only newly built rows.
            if (convertView == null) {
                final TextView textTemp = new TextView(context, null,
                        textItemStyle);
                textTemp.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                textTemp.setPadding(padding, padding, padding, padding);
                textTemp.setGravity(Gravity.CENTER_VERTICAL);
                textTemp.setCompoundDrawablePadding(padding);
                textTemp.setEllipsize(TextUtils.TruncateAt.END);
                textTemp.setSingleLine();

                convertView = textTemp;
            }

            final TextView text = ((TextView) convertView);
            text.setTag(item);
            text.setTextColor(Color.BLACK);
            text.setId(position + 1258);
            // The stored text is a message key, resolved through AppMessages each time the row is
            // bound.
            text.setText(
                    AppMessages.get(itens.get(position).text), TextView.BufferType.EDITABLE
            );
            text.setCompoundDrawablesWithIntrinsicBounds(itens.get(position).iconResource, 0, 0, 0);

            return convertView;
        }
    }

    private Dialog dialog;
    private WsContextMenuAdapter adapter;
    private Context context;

    private boolean cancelable = true;
    private int textItemStyle = android.R.attr.textAppearanceLarge;
    private String dialogTitle = "label.selecione.opcoes";

    public WsContextMenu(Context context) {
        this.context = context;
        this.adapter = new WsContextMenuAdapter();
    }

    public void addItem(int iconResource, String text,
                        OnItemClickListener listener) {
        // Once show has built the dialog, the call is ignored without error.
        if (dialog == null) {
            // Null, empty or whitespace-only text throws IllegalArgumentException before anything
            // is added.
            if (text == null || text.trim().length() == 0) {
                throw new IllegalArgumentException(
                    "O texto não pode ser nulo ou vazio"
                );
            }

            this.adapter.add(iconResource, text, listener);
        }
    }

    public boolean show() {
        if (dialog == null) {
            // An empty menu is only logged and no dialog is built, so items can still be added and
            // show called again.
            if (this.adapter.itens.size() == 0) {
                Log.i("WsContextMenu",
                        "Menu de contexto não exibido pois não possuí itens.");
                return false;
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The title is resolved only here, so setDialogTitle has no effect after the first
            // successful show.
            builder.setTitle(AppMessages.get(dialogTitle));

            builder.setAdapter(this.adapter,
                    new DialogOnClickListener() {
                        @Override
                        public void onClickHandler(DialogInterface dialog,
                                                   int which) throws Exception {
                            // which is the tapped row's position, matching the order in which
                            // items were added.
                            final WsContextMenuItem item = (WsContextMenuItem) adapter
                                    .getItem(which);
                            final OnItemClickListener listener = item.listener;

                            // An item added with a null listener runs nothing when tapped.
                            if (listener != null) {
                                listener.onItemClick();
                            }
                        }
                    });

            this.dialog = builder.create();
        }

        // Applied on every show, so setCancelable also takes effect on a dialog built by an
        // earlier show.
        this.dialog.setCanceledOnTouchOutside(this.cancelable);
        this.dialog.setCancelable(this.cancelable);
        this.dialog.show();

        return true;
    }

    public boolean contemItens() {
        // True once addItem has accepted at least one item.
        return this.adapter.itens.size() > 0;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setTextItemStyle(int textItemStyle) {
        this.textItemStyle = textItemStyle;
    }
}
