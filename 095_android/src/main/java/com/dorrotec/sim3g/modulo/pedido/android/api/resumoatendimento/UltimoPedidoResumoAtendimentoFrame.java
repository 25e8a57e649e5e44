/*
 * Builds the last-order summary screen in code and installs it as the activity's content view. The
 * screen is a white vertical column with an order heading with icon, the order status, the total
 * and the date. Every value is read from the activity once, when the frame is constructed, so a
 * later setPedidoTO does not refresh the screen.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.resumoatendimento;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.date.DateUtil;

public class UltimoPedidoResumoAtendimentoFrame{
	
    UltimoPedidoResumoAtendimentoActivity activity;
	
	protected UltimoPedidoResumoAtendimentoFrame(UltimoPedidoResumoAtendimentoActivity activity) {
		this.activity = activity;
		// setContentView runs inside the constructor, so creating the frame is all the activity
		// needs to do to show it.
		this.activity.setContentView(this.initGUI());
	}


	private View initGUI() {
		
		LinearLayout raiz = new LinearLayout(this.activity);
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		raiz.setOrientation(LinearLayout.VERTICAL);
		
		TextView lblPedido = new TextView(this.activity);
		lblPedido.setText("Pedido");
		lblPedido.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		lblPedido.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// Puts the order icon left of the title; the zeros mean no drawable on the other three
		// sides.
		lblPedido.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ws_icone_menu_atendimento_pedido, 0, 0, 0);
		lblPedido.setPadding(0, 0, 0, 10);
        
		TextView txtPedidoSituacao = new TextView(this.activity);
		// Each value field checks for a null order and stays blank in that case, while the labels
		// always show.
		if (activity.getPedidoTO()!=null)
			txtPedidoSituacao.setText(activity.getPedidoTO().getSituacaoPedido());
		txtPedidoSituacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		txtPedidoSituacao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		txtPedidoSituacao.setPadding(0, 0, 0, 5);
		
		TextView lblTotal = new TextView(this.activity);
		lblTotal.setText("Total:");
		lblTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblTotal.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		
        TextView txtTotal = new TextView(this.activity);
		if (activity.getPedidoTO()!=null){
			StringBuffer aux = new StringBuffer();
			aux.append("R$ ");
			// Only the order is null-checked here. The total is its toString after an "R$ "
			// prefix, so a total whose toString is 152.30 shows as R$ 152.30.
			aux.append(activity.getPedidoTO().getValorTotal().toString());
			txtTotal.setText(aux.toString());
		}
		txtTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		txtTotal.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		txtTotal.setPadding(0, 0, 0, 5);
        
		TextView lblData = new TextView(this.activity);
		lblData.setText("Data:");
		lblData.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        
		TextView txtData = new TextView(this.activity);
		if (activity.getPedidoTO()!=null)
			txtData.setText(DateUtil.dateToString(activity.getPedidoTO().getData()));
		txtData.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		txtData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		txtData.setPadding(0, 0, 0, 5);
		
		// Children stack top to bottom in the order they are added: title, status, total label and
		// value, date label and value.
		raiz.addView(lblPedido);
		raiz.addView(txtPedidoSituacao);
		raiz.addView(lblTotal);
		raiz.addView(txtTotal);
		raiz.addView(lblData);
		raiz.addView(txtData);
		
		return raiz;
		
	}
}
