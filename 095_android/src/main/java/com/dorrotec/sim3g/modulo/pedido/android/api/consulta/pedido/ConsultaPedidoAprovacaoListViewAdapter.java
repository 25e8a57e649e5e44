/*
 * Draws each approval record of an order as a vertical block of three rows. The first row shows a
 * status text coloured by the approval code. The second shows the approval date and time, and the
 * third shows the observation, aligned right. A new view tree is built on every call, and
 * convertView is ignored.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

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
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class ConsultaPedidoAprovacaoListViewAdapter extends ArrayAdapter<PedidoAprovacaoTO>
{
    public ConsultaPedidoAprovacaoListViewAdapter(Context context, int textViewResourceId, List<PedidoAprovacaoTO> objects)
    {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	 // The record at this position of the list given to the constructor.
    	 PedidoAprovacaoTO to  = getItem(position);
        
        LinearLayout raiz = new LinearLayout(getContext());
        raiz.setOrientation(LinearLayout.VERTICAL);
        raiz.setPadding(5, 5, 5, 5);
        
        //Cria Linha Descricao
        RelativeLayout linhaDescricao = new RelativeLayout(getContext());
        linhaDescricao.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        //TextView Descricao
        RelativeLayout.LayoutParams lpDescricao = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        
        TextView descricao = new TextView(getContext());
        descricao.setTextColor(Color.BLACK);
        descricao.setTypeface(null, Typeface.BOLD);
        descricao.setLayoutParams(lpDescricao);
        descricao.setPadding(0, 0, 5, 0);
        descricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        
        // AP is shown in green, PD in amber, and CA and RP in red. Any other code leaves the text
        // empty, and a null code throws NullPointerException.
        if(to.getSglTipoSituacaoAprovacao().equals("AP")){
        	descricao.setText("Pedido aprovado.");
        	descricao.setTextColor(Color.GREEN);
        } else if(to.getSglTipoSituacaoAprovacao().equals("PD")){
        	descricao.setText("Pedido pendente.");
        	descricao.setTextColor(Color.rgb(255, 180, 0));
        } else if(to.getSglTipoSituacaoAprovacao().equals("CA")){
        	descricao.setText("Pedido cancelado.");
        	descricao.setTextColor(Color.RED);
        } else if(to.getSglTipoSituacaoAprovacao().equals("RP")){
         	descricao.setText("Pedido reprovado.");
         	descricao.setTextColor(Color.RED);
        }
        linhaDescricao.addView(descricao);        

        // Cria a Linha de Caracteristicas do Pedido
        RelativeLayout linhaCaracteristicas = new RelativeLayout(getContext());
        linhaCaracteristicas.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams lpCodigo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpCodigo.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        TextView codigo = new TextView(getContext());
        codigo.setLayoutParams(lpCodigo);
        codigo.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        codigo.setTextColor(Color.BLACK);
        
        // Built as label, space, formatted date, space, then the time if present; with a null time
        // the text ends in that trailing space.
        StringBuffer sb = new StringBuffer();
        sb.append(AppMessages.get("standard.pedido.aprovacao.data.validacao"));
        sb.append(" ");
        sb.append(DateUtil.dateToString(to.getDataAprovacao()));
        sb.append(" ");
        if(to.getHoraAprovacao() != null){
        	sb.append(to.getHoraAprovacao());
        }
        
        codigo.setText(sb.toString());
        
        linhaCaracteristicas.addView(codigo);

        // Cria a Linha da Observacao do Pedido
        RelativeLayout linhaObs = new RelativeLayout(getContext());
        linhaObs.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linhaObs.setPadding(5, 5, 5, 5);

        RelativeLayout.LayoutParams lpPrecoTotal = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The observation is aligned to the right edge of its row, unlike the two rows above.
        lpPrecoTotal.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        TextView observacao = new TextView(getContext());
        observacao.setLayoutParams(lpPrecoTotal);
        observacao.setPadding(0, 0, 5, 0);
        observacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        observacao.setTextColor(Color.BLACK);
                
        // A null observation gets a fixed message. Otherwise the observation is passed to
        // AppMessages.get as a message key and shown under the translated "observacao" label and a
        // line break.
        if(to.getObservacao() == null){
            observacao.setText("Não existe observação para este pedido.");
        } else {
        	StringBuffer sb1 = new StringBuffer();
        	sb1.append(AppMessages.get("observacao"));
        	sb1.append(":");
        	sb1.append("\n");
        	sb1.append(AppMessages.get(to.getObservacao()));
        	
        	observacao.setText(sb1.toString());
        }
        observacao.setTypeface(null, Typeface.ITALIC);
        linhaObs.addView(observacao);        

        // Added in this order, the rows stack top to bottom as status, date and observation.
        raiz.addView(linhaDescricao);
        raiz.addView(linhaCaracteristicas);
        raiz.addView(linhaObs);

        return raiz;
    }
}
