/*
 * Supplies list rows for pedido records, each row stacking three labels: the descricao, a total
 * line, and a line counting produtos and itens. Each call to getView builds a fresh row from the
 * adapter's lista field, and that field also sets the row count. Label prefixes and units come
 * from AppMessages keys, so the visible words depend on the loaded messages.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class PedidoAtendimentoListViewAdapter extends ArrayAdapter<PedidoAtendimentoTO> {

    private List<PedidoAtendimentoTO> lista;
    private Context context;

    public PedidoAtendimentoListViewAdapter(Context context, int textViewResourceId, List<PedidoAtendimentoTO> objects) {
        super(context, textViewResourceId, objects);
        this.lista = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows; getView is then not asked for any position.
        return lista.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup linha = new LinearLayout(context);
        LinearLayout layLinha = new LinearLayout(context);
        layLinha.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layLinha.setOrientation(LinearLayout.VERTICAL);

        //LAYOUT DESCRICAO
        TextView lblDescricao = new TextView(context);
        lblDescricao.setText(lista.get(position).getDescricao());
        lblDescricao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        lblDescricao.setTextSize(16);
        
        //LAYOUT TOTAL
        TextView lblValorTotal = new TextView(context);
        StringBuffer aux = new StringBuffer();
        // The total line is the message text followed directly by getValorTotal with no separator,
        // so any space must come from the message itself.
        aux.append(AppMessages.get("pedido.atendimento.tota"));
        aux.append(lista.get(position).getValorTotal());	
        lblValorTotal.setText(aux.toString());
        lblValorTotal.setTextColor(Color.DKGRAY);
        lblValorTotal.setTextSize(16);
        
        //LAYOUT ITENS
        TextView lblProdutos = new TextView(context);
        StringBuffer aux1 = new StringBuffer();
        // Builds the count line as quantity, text, then the item count in brackets; for example, 3
        // produtos and 10 itens give "3 X (10 Y)", where X and Y are the two message texts.
        aux1.append(lista.get(position).getQuantidadeProdutos());	
        aux1.append(" "+AppMessages.get("pedido.atendimento.produtos")+" (");	
        aux1.append(lista.get(position).getQuantidadeItens());	
        aux1.append(" "+AppMessages.get("pedido.atendimento.itens")+")");
        lblProdutos.setText(aux1.toString());
        lblProdutos.setTextColor(Color.DKGRAY);
        lblProdutos.setTextSize(16);
        
        // The order of addView sets the display order from top to bottom: descricao, total, then
        // counts.
        layLinha.addView(lblDescricao);
        layLinha.addView(lblValorTotal);
        layLinha.addView(lblProdutos);
        
        linha.addView(layLinha);
        return linha;
    }

}
