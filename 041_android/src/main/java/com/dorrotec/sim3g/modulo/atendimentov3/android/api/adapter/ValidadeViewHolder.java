/*
 * Holds the child views of one validity row, looked up once by the fixed ids that
 * ValidadeListViewAdapter.getView assigns. onBindViewHolder then sets text, icons and visibility
 * on these fields directly.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLabel;

public class ValidadeViewHolder extends RecyclerView.ViewHolder{
	public LinearLayout layoutGeral;
	public WsLabel lbProduto;
	public WsLabel lbCodigo;
	public WsLabel lbDataPosicao;
	public WsLabel lbValid;
	public ImageView imgButton;
	public LinearLayout separator;
	public LinearLayout layQuantValid;
	
	/**
	 * These values must match the setId calls in ValidadeListViewAdapter.getView; a mismatch makes
	 * findViewById return null for that field.
	 */
	public static final int ID_LAYOUT_GERAL=1001;
	public static final int ID_LB_PRODUTO=1002;
	public static final int ID_LB_CODIGO=1003;
	public static final int ID_LB_DATAPOSICAO= 1004;
	public static final int ID_LB_VALIDADE=1006;
	public static final int ID_IMGBUTTON= 1007;
	public static final int ID_SEPARATOR=1008;
	public static final int ID_LAY_QUANT_VALID=1009;

	public ValidadeViewHolder(Context context, View itemView) {
		super(itemView);
		
		layoutGeral = (LinearLayout)itemView.findViewById(ID_LAYOUT_GERAL);
		lbProduto = (WsLabel)itemView.findViewById(ID_LB_PRODUTO);
		lbCodigo = (WsLabel)itemView.findViewById(ID_LB_CODIGO);
		lbDataPosicao = (WsLabel)itemView.findViewById(ID_LB_DATAPOSICAO);
		lbValid = (WsLabel)itemView.findViewById(ID_LB_VALIDADE);
		imgButton = (ImageView)itemView.findViewById(ID_IMGBUTTON);
		separator = (LinearLayout)itemView.findViewById(ID_SEPARATOR);
		layQuantValid = (LinearLayout)itemView.findViewById(ID_LAY_QUANT_VALID);
	}
}
