/*
 * Caches the child views of one approval row so the adapter can rebind recycled rows without
 * searching them again. The constants are the ids the adapter gives each view when it builds a row
 * in code, and the constructor looks each one up. With a null view every field stays null, and
 * imgContestar is null when the row has no contest icon.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.customview.TextViewAssinatura;

public class ConsultaNovoPedidoAprovacaoListViewHolder {


    /**
     * The layout.
     */
    public LinearLayout layout;
	
    /**
     * Ids atribuidos as views da linha
     */
    public static final int LAY_GERAL = 0x0;
    public static final int TIPO_APROVACAO = 0x1;
    public static final int ULTIMA_OBSERVACAO = 0x2;
    public static final int ASSINATURA = 0x3;
    public static final int IMG_CONTESTAR = 0x4;
	
    public TextView tvTipoAprovacao;
    public TextView tvUltimaObservacao;
    public TextViewAssinatura tvAssinatura;
    public ImageView imgContestar;

	public ConsultaNovoPedidoAprovacaoListViewHolder(View convertView) {
		if(convertView!=null){
            // LAY_GERAL is also the id of the row root, so this lookup returns the root itself.
            layout = (LinearLayout) convertView.findViewById(LAY_GERAL);
			tvTipoAprovacao = (TextView) convertView.findViewById(TIPO_APROVACAO);
			tvUltimaObservacao = (TextView) convertView.findViewById(ULTIMA_OBSERVACAO);
			tvAssinatura = (TextViewAssinatura) convertView.findViewById(ASSINATURA);
			imgContestar = (ImageView) convertView.findViewById(IMG_CONTESTAR);
		}
		
	}

}
