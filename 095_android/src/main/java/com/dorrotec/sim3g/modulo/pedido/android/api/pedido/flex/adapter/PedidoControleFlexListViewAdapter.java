/*
 * Shows each flex-control movement of an order as one list row with three lines: the product
 * description in bold, the product code, and then the generated total on the left with the used
 * total on the right. ArrayAdapter supplies the item for the position, and getView builds the
 * whole row in code. It does not inflate a layout or reuse a view, and it keeps no state beyond
 * the list handed to the constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.flex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.ControleFlexMovimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

/**
 * List adapter over ControleFlexMovimentoTO items that draws every row from scratch in code.
 */
public class PedidoControleFlexListViewAdapter extends ArrayAdapter<ControleFlexMovimentoTO> {

    /**
     * The resource id goes to ArrayAdapter unchanged, but getView below never inflates it, so it
     * does not affect how rows look.
     */
    public PedidoControleFlexListViewAdapter(Context context, int textViewResourceId, List<ControleFlexMovimentoTO> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ControleFlexMovimentoTO to = getItem(position);

        // Vertical root that stacks the three line containers in the order they are added at the
        // end of the method.
        LinearLayout raiz = new LinearLayout(getContext());
        raiz.setOrientation(LinearLayout.VERTICAL);
        raiz.setPadding(5, 5, 5, 5);

        //Linha 1
        RelativeLayout raizLinhaDesc = new RelativeLayout(getContext());
        // Each line spans the full row width so that the left and right alignment rules inside it
        // refer to the whole row.
        LayoutParams layoutRaizLinhaDesc = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        raizLinhaDesc.setLayoutParams(layoutRaizLinhaDesc);

        LayoutParams layoutDescricao = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Alinhado a esquerda
        layoutDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView nomeView = new TextView(getContext());
        nomeView.setLayoutParams(layoutDescricao);
        nomeView.setTypeface(null, Typeface.BOLD);
        nomeView.setPadding(0, 0, 5, 0);
        nomeView.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        nomeView.setTextColor(android.graphics.Color.BLACK);
        // Sets a fixed view id. No relative rule in this method refers to it.
        nomeView.setId(2);
        nomeView.setText(to.getProduto().getDescricao());

        raizLinhaDesc.addView(nomeView);

        //Linha 2
        RelativeLayout raizCaracteristicas = new RelativeLayout(getContext());
        LayoutParams layoutRaizCaracteristicas = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        raizCaracteristicas.setLayoutParams(layoutRaizCaracteristicas);

        LayoutParams layoutCodigo = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Alinhado a esquerda
        layoutCodigo.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView codigoView = new TextView(getContext());
        codigoView.setLayoutParams(layoutCodigo);
        codigoView.setPadding(0, 0, 5, 0);
        codigoView.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        codigoView.setTextColor(android.graphics.Color.BLACK);
        // Prefixes the product code with a literal label and concatenates it, so a null code would
        // show as the text "null".
        codigoView.setText("C\u00f3d.: " + to.getProduto().getCodigo());

        raizCaracteristicas.addView(codigoView);

        //Linha 3
        RelativeLayout raizLinhaValores = new RelativeLayout(getContext());
        LayoutParams layoutRaizLinhaValores = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        raizLinhaValores.setLayoutParams(layoutRaizLinhaValores);

        LayoutParams layoutValorApurado = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Alinhado a esquerda
        layoutValorApurado.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView precoView = new TextView(getContext());
        precoView.setLayoutParams(layoutValorApurado);
        precoView.setPadding(0, 0, 5, 0);
        precoView.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        precoView.setTextColor(android.graphics.Color.BLACK);
        // The label comes from the message bundle and the number from DecimalUtils.formatar with
        // the same arguments used for the used-total view, so both totals on the line are
        // formatted alike.
        precoView.setText(AppMessages.get("standard.pedido.controleflex.total.gerado") + DecimalUtils.formatar(to.getValorGerado(), 1, true));


        // Alinhado a direita
        LayoutParams layoutDesconto = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Anchored to the right edge, while the generated total is anchored to the left edge of
        // the same RelativeLayout. If both texts are long, nothing keeps them from overlapping.
        layoutDesconto.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView valorUtilizadoView = new TextView(getContext());
        valorUtilizadoView.setLayoutParams(layoutDesconto);
        valorUtilizadoView.setTextColor(android.graphics.Color.BLACK);
        valorUtilizadoView.setPadding(0, 0, 5, 0);
        valorUtilizadoView.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        valorUtilizadoView.setText(AppMessages.get("standard.pedido.controleflex.total.utilizado") + DecimalUtils.formatar(to.getValorUtilizado(), 1, true));

        raizLinhaValores.addView(precoView);
        raizLinhaValores.addView(valorUtilizadoView);

        // The order in which the lines are added sets their top-to-bottom order: description,
        // code, then totals.
        raiz.addView(raizLinhaDesc);
        raiz.addView(raizCaracteristicas);
        raiz.addView(raizLinhaValores);


        return raiz;
    }
}
