/*
 * Holds a product type's pk, idnAtivo, descricao and sglTipoProduto as a plain model entity,
 * identified by wrapping pk in an Identity. Only the non-key fields have setters, so the key is
 * fixed at construction.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoProdutoEntity implements IEntity<TipoProdutoEntity> {

	/**
	 * Package-private key, read only through getId, which wraps it in a new Identity on each call.
	 */
	long pk;
	byte idnAtivo;
	String descricao;
	String sglTipoProduto;

	public TipoProdutoEntity(long pk, byte idnAtivo, String descricao,
			String sglTipoProduto) {
		super();
		this.pk = pk;
		this.idnAtivo = idnAtivo;
		this.descricao = descricao;
		this.sglTipoProduto = sglTipoProduto;
	}

	@Override
	public Identity<TipoProdutoEntity> getId() {
		return new Identity<TipoProdutoEntity>(pk);
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoProduto() {
		return sglTipoProduto;
	}

	public void setSglTipoProduto(String sglTipoProduto) {
		this.sglTipoProduto = sglTipoProduto;
	}

}
