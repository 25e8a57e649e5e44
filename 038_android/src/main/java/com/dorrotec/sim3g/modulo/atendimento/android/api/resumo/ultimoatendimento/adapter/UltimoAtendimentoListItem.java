/*
 * Abstract model for one row of UltimoAtendimentoListAdapter. It holds a label, a drawable
 * resource id and an arrow flag, which the adapter reads to build the row. Subclasses supply
 * executar(), which the adapter calls when the row is clicked.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.adapter;

import com.dorrotec.R2;
import com.dorrotec.util.api.AppMessages;

public abstract class UltimoAtendimentoListItem {
	private String descricao;
	private int 	imageIndex;
	private boolean isExibirSeta;
	
	/**
	 * Defaults: the label text comes from AppMessages, the image is the transparent drawable, and
	 * no arrow is shown.
	 */
	public UltimoAtendimentoListItem() {
		super();
		descricao	= AppMessages.get("pedido.atendimento.item.ultimo.pedido");
		imageIndex	= R2.drawable.transparente;
		isExibirSeta = false;
	}
	
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public int getImageIndex() {
		return imageIndex;
	}
	public void setImageIndex(int imageIndex) {
		this.imageIndex = imageIndex;
	}
	
	public boolean isExibirSeta() {
		return isExibirSeta;
	}
	public void setExibirSeta(boolean isExibirSeta) {
		this.isExibirSeta = isExibirSeta;
	}
	//MÃ©todo para adicionar aÃ§Ã£o ao clique do item
	//Deve ser implementado pra cada funÃ§Ã£o no item do MENU
	public abstract void executar();
}
