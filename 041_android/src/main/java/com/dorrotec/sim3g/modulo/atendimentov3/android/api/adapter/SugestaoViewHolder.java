/*
 * Caches the four views of one suggestion row, found once by the fixed ids the adapter assigns, so
 * binding never has to search again.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SugestaoViewHolder extends RecyclerView.ViewHolder {
	/**
	 * These ids must match the ones set in the adapter's row builder, or the lookups below return
	 * null.
	 */
	public static final int ID_PRODUTO = 1;
	public static final int ID_CODIGO = 2;
	public static final int ID_EXCLUIR = 3;
	public static final int ID_UNIDADES = 4;
	
	TextView lbProduto;
	TextView lbCodigo;
	ImageView imgExcluirProduto;
	ViewGroup layoutUnidades;
	

	public SugestaoViewHolder(Context context, View itemView) {
		super(itemView);

		lbProduto = (TextView) itemView.findViewById(ID_PRODUTO);
		lbCodigo = (TextView) itemView.findViewById(ID_CODIGO);
		imgExcluirProduto = (ImageView) itemView.findViewById(ID_EXCLUIR);
		layoutUnidades = (ViewGroup) itemView.findViewById(ID_UNIDADES);
	}

}
