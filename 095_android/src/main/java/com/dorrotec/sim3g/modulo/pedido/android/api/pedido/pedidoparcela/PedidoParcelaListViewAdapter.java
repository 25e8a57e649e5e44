/*
 * Supplies the installment list's rows from a list of installments. Each row is built in code as
 * three stacked label and value blocks: due date, installment value and billing type description.
 * Beyond standard ArrayAdapter behavior it offers two edits. One replaces an item by key in its
 * position; the other removes an item by its row index given as text. Each edit then refreshes the
 * list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class PedidoParcelaListViewAdapter extends ArrayAdapter<PedidoParcelaTO> {

    /**
     * The same list object handed to the ArrayAdapter superclass, so removing from it changes the
     * adapter's data. Only the two-argument constructor sets it; with the four-argument one it
     * stays null, and removerParcela needs it set.
     */
    List<PedidoParcelaTO> list;

    public PedidoParcelaListViewAdapter(Context context, int resource,
                                        int textViewResourceId, List<PedidoParcelaTO> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public PedidoParcelaListViewAdapter(Context context, List<PedidoParcelaTO> objects) {
        // The simple_list_item_1 layout only satisfies the superclass; getView builds every row
        // itself and never inflates it.
        super(context, android.R.layout.simple_list_item_1, objects);
        list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds a fresh row on every call without reusing convertView, so each row holds only the
        // views made here.
        PedidoParcelaTO to = getItem(position);
        LinearLayout raiz = new LinearLayout(this.getContext());
        raiz.setOrientation(LinearLayout.VERTICAL);
        raiz.setPadding(5, 5, 5, 5);

        WsLinearLayout linhaCaracteristicas = new WsLinearLayout(this.getContext());
        linhaCaracteristicas.setOrientation(LinearLayout.VERTICAL);
        linhaCaracteristicas.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WsLabel txtDataVencimento = new WsLabel(this.getContext(), AppMessages.get("standard.pedido.data.vencimento"), true);
        txtDataVencimento.setPadding(0, 0, 5, 0);
        txtDataVencimento.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtDataVencimento.setTextColor(Color.BLACK);
        txtDataVencimento.setTypeface(null, Typeface.BOLD);


        TextView txtDescDataVencimento = new TextView(this.getContext());
        txtDescDataVencimento.setPadding(0, 0, 5, 0);
        txtDescDataVencimento.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtDescDataVencimento.setTextColor(Color.BLACK);
        // Due date formatted by DateUtil, shown under the bold label.
        txtDescDataVencimento.setText(DateUtil.dateToString(to.getDataVencimentoParcela()));
        linhaCaracteristicas.addView(txtDataVencimento);
        linhaCaracteristicas.addView(txtDescDataVencimento);


        WsLinearLayout linhaValores = new WsLinearLayout(this.getContext());
        linhaValores.setOrientation(LinearLayout.VERTICAL);
        linhaValores.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WsLabel txtValor = new WsLabel(this.getContext(), AppMessages.get("standard.pedido.valor"), true);
        txtValor.setPadding(0, 0, 5, 0);
        txtValor.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtValor.setTextColor(Color.BLACK);
        txtValor.setTypeface(null, Typeface.BOLD);
        txtValor.setId(1);

        TextView txtDescValor = new TextView(this.getContext());
        txtDescValor.setPadding(0, 0, 5, 0);
        linhaValores.addView(txtValor);
        // Value formatted by DecimalUtils; this text view keeps the default size and color.
        txtDescValor.setText(DecimalUtils.formatar(to.getValorParcela()));
        txtDescValor.setInputType(InputType.TYPE_CLASS_TEXT);
        linhaValores.addView(txtDescValor);

        WsLinearLayout linhaTotal = new WsLinearLayout(this.getContext());
        linhaTotal.setOrientation(LinearLayout.VERTICAL);
        linhaTotal.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        WsLabel txtTipoCobranca = new WsLabel(this.getContext(), AppMessages.get("standard.pedido.tipocobranca"), true);
        txtTipoCobranca.setPadding(0, 0, 5, 0);
        txtTipoCobranca.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtTipoCobranca.setTextColor(Color.BLACK);
        txtTipoCobranca.setTypeface(null, Typeface.BOLD);

        TextView txtDescTipoCobranca = new TextView(this.getContext());
        txtDescTipoCobranca.setPadding(0, 0, 5, 0);
        txtDescTipoCobranca.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtDescTipoCobranca.setTextColor(Color.BLACK);
        // Every item needs a non-null billing type, because its description is read directly.
        txtDescTipoCobranca.setText(to.getTipoCobranca().getDescricao());

        linhaTotal.addView(txtTipoCobranca);
        linhaTotal.addView(txtDescTipoCobranca);

        // Stack order in the row: due date, value, billing type.
        raiz.addView(linhaCaracteristicas);
        raiz.addView(linhaValores);
        raiz.addView(linhaTotal);
        return raiz;
    }

    /**
     * The first item whose key matches is replaced by the given one, in its place; the refresh
     * below runs whether or not a match is found. Every item key must be non-null.
     */
    public void atualizarParcela(PedidoParcelaTO to) {
        PedidoParcelaTO to_;
        // The count is read once. It stays valid because remove plus insert leave the size
        // unchanged and the loop stops right after.
        int count = this.getCount();
        for (int i = 0; i < count; i++) {
            to_ = getItem(i);
            if (to_.getChave().equals(to.getChave())) {
                remove(to_);
                insert(to, i);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public void removerParcela(String chaveParcela) {
        // The key is parsed as a row index and is not matched against item keys: "2" removes the
        // third item. A non-numeric key throws NumberFormatException, and an index past the end
        // throws IndexOutOfBoundsException.
        list.remove(Integer.parseInt(chaveParcela));
        // Needed because the list was changed directly rather than through the adapter's own
        // remove.
        notifyDataSetChanged();
    }
}
