/*
 * Holds the label, code label, delete image and units container of one product row. Each is found
 * in the row view by a fixed id that AbastecimentoProdutoListViewAdapter.getView assigns with
 * setId. The four constants must keep matching those ids, or the lookups find nothing.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AbastecimentoProdutoViewHolder extends RecyclerView.ViewHolder {

	public static final int ID_PRODUTO = 1;
	public static final int ID_CODIGO = 2;
	public static final int ID_EXCLUIR = 3;
	public static final int ID_UNIDADES = 4;
	TextView lbProduto;
	TextView lbCodigo;
	ImageView imgExcluirProduto;
	ViewGroup layoutUnidades;
	
	public AbastecimentoProdutoViewHolder(Context context, View itemView) {
		super(itemView);
		lbProduto = (TextView) itemView.findViewById(ID_PRODUTO);
		lbCodigo = (TextView) itemView.findViewById(ID_CODIGO);
		imgExcluirProduto  = (ImageView) itemView.findViewById(ID_EXCLUIR);
		layoutUnidades = (ViewGroup) itemView.findViewById(ID_UNIDADES);
	}
	
	
}
