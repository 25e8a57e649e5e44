/*
 * Holds the child views of one row built by LocaisListViewAdapter.getView, found once by the fixed
 * ids declared here so that binding does not search the view tree again. The adapter assigns these
 * same ids with setId, so each constant must match its counterpart there and stay unique within a
 * row; a mismatch makes findViewById return null and leaves the field null.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.ProjetoAgricolaCroquiView;

public class LocalViewHolder extends RecyclerView.ViewHolder {

	// LAYOUT GERAL DO ITEM
	public LinearLayout layGeralLocal;

	// CROQUI E DESCRICAO DO LOCAL
	public ProjetoAgricolaCroquiView layCroqui;
	public ImageView ivSemArea;

	public WsLabel lblDescricao;
	public WsLabel lblEndereco;
	public WsLabel lblArea;

	// OPCOES
	public WsImageButton ivMapeamento;
	public WsImageButton ivPontoSede;

	/**
	 * The ids 20 to 27 only need to be unique within one row, because every lookup is limited to
	 * that row's itemView.
	 */
	public static final int ID_LAYOUT_GERAL = 25;

	// TRATA CROQUI E DESCRICAO DO LOCAL
	public static final int ID_CROQUI = 20;
	public static final int ID_DESCRICAO = 21;
	public static final int ID_ENDERECO = 22;
	public static final int ID_AREA = 23;
	public static final int ID_SEM_CROQUI = 24;

	// OPCOES
	public static final int ID_BTN_MAPEAMENTO = 26;
	public static final int ID_BTN_PONTOSEDE = 27;

	public LocalViewHolder(final Context context, final View itemView) {
		super(itemView);

		layCroqui = (ProjetoAgricolaCroquiView) itemView.findViewById(ID_CROQUI);
		lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
		lblEndereco = (WsLabel) itemView.findViewById(ID_ENDERECO);
		lblArea = (WsLabel) itemView.findViewById(ID_AREA);
		ivSemArea = (ImageView) itemView.findViewById(ID_SEM_CROQUI);

		// itemView is itself the layout carrying ID_LAYOUT_GERAL, and findViewById also checks the
		// view it is called on, so this returns the row root.
		layGeralLocal = (LinearLayout) itemView.findViewById(ID_LAYOUT_GERAL);

		ivMapeamento = (WsImageButton) itemView.findViewById(ID_BTN_MAPEAMENTO);
		ivPontoSede = (WsImageButton) itemView.findViewById(ID_BTN_PONTOSEDE);

	}
}
