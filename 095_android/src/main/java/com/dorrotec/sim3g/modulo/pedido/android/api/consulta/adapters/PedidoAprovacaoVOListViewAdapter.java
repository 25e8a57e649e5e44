/*
 * Builds one row view per approval record in the list, entirely in code. Each row stacks three
 * parts vertically: a bold status line colored by the status code, a line with the validation date
 * and optional time, and an italic, right-aligned observation line. getView takes the record from
 * the adapter's list by position and builds a fresh view tree for it each time.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

/**
 * The list passed to the constructor backs the adapter through ArrayAdapter. textViewResourceId
 * only reaches the superclass, because the overridden getView never inflates it.
 */
public class PedidoAprovacaoVOListViewAdapter extends ArrayAdapter<PedidoAprovacaoVO> {

    public PedidoAprovacaoVOListViewAdapter(Context context, int textViewResourceId,
                                            List<PedidoAprovacaoVO> objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * convertView is never reused, so every call allocates a new LinearLayout, three
     * RelativeLayouts and three TextViews, even while scrolling.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PedidoAprovacaoVO pedidoVO = getItem(position);
        pedidoVO.getDataAprovacao();
        pedidoVO.getObservacao();
        pedidoVO.getSglOrigemAprovacao();

        // Container Geral
        LinearLayout containerGeral = new LinearLayout(getContext());
        containerGeral.setOrientation(LinearLayout.VERTICAL);
        containerGeral.setPadding(5, 5, 5, 5);

        // Container Cabeca
        RelativeLayout containerCabecalho = new RelativeLayout(getContext());
        containerCabecalho.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams layoutParamsNumeroPedido = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsNumeroPedido.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView descricao = new TextView(getContext());
        descricao.setTextColor(Color.BLACK);
        descricao.setTypeface(null, Typeface.BOLD);
        descricao.setLayoutParams(layoutParamsNumeroPedido);
        descricao.setPadding(0, 0, 5, 0);
        descricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);

        // Status codes map to text and color: AP is green, PD is orange (255, 180, 0), and CA and
        // RP are red. Any other code leaves the text empty. The code must not be null, because
        // equals is called on it.
        if (pedidoVO.getSglTipoSituacaoAprovacao().equals("AP")) {
            descricao.setText("Pedido aprovado.");
            descricao.setTextColor(Color.GREEN);
        } else if (pedidoVO.getSglTipoSituacaoAprovacao().equals("PD")) {
            descricao.setText("Pedido pendente.");
            descricao.setTextColor(Color.rgb(255, 180, 0));
        } else if (pedidoVO.getSglTipoSituacaoAprovacao().equals("CA")) {
            descricao.setText("Pedido cancelado.");
            descricao.setTextColor(Color.RED);
        } else if (pedidoVO.getSglTipoSituacaoAprovacao().equals("RP")) {
            descricao.setText("Pedido reprovado.");
            descricao.setTextColor(Color.RED);
        }

        containerCabecalho.addView(descricao);

        // Container Caracteristicas
        RelativeLayout containerCaracteristicas = new RelativeLayout(getContext());
        containerCaracteristicas.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams layoutParamsDatapedido = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsDatapedido.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView dataPedido = new TextView(getContext());
        dataPedido.setLayoutParams(layoutParamsDatapedido);
        dataPedido.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        dataPedido.setTextColor(Color.BLACK);

        // The text is the date label, a space, the formatted date, a space, then the time only
        // when it is present. With no time the line ends in a trailing space. getDataAprovacao()
        // must not be null here.
        StringBuffer sb = new StringBuffer();
        sb.append(AppMessages.get("standard.pedido.aprovacao.data.validacao"));
        sb.append(" ");
        sb.append(DateUtil.dateToString(pedidoVO.getDataAprovacao().getData()));
        sb.append(" ");
        if (pedidoVO.getDataAprovacao().getHora() != null) {
            sb.append(pedidoVO.getDataAprovacao().getHora());
        }

        dataPedido.setText(sb.toString());
        containerCaracteristicas.addView(dataPedido);
        // Container Observacao
        RelativeLayout containerQuantidade = new RelativeLayout(getContext());
        containerQuantidade.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        containerQuantidade.setPadding(5, 5, 5, 5);
        RelativeLayout.LayoutParams layoutParamsQuantidade2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsQuantidade2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView quantidade2 = new TextView(getContext());
        quantidade2.setLayoutParams(layoutParamsQuantidade2);
        quantidade2.setPadding(0, 0, 5, 0);
        quantidade2.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        quantidade2.setTextColor(Color.BLACK);

        // A null observation shows a fixed "no observation" message. An empty string goes to the
        // else branch, which shows only the "Observação:" header and a blank line.
        if (pedidoVO.getObservacao() == null) {
            quantidade2.setText("N\u00e3o existe observa\u00e7\u00e3o para este pedido.");
        } else {
            quantidade2.setText("Observa\u00e7\u00e3o:\n" + pedidoVO.getObservacao());

        }
        quantidade2.setTypeface(null, Typeface.ITALIC);
        containerQuantidade.addView(quantidade2);

        // The order of addView calls sets the vertical order: status first, then date, then
        // observation.
        containerGeral.addView(containerCabecalho);
        containerGeral.addView(containerCaracteristicas);
        containerGeral.addView(containerQuantidade);

        return containerGeral;
    }
}
