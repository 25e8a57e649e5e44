/*
 * Carries the id and description of a situação de aprovação; its protected constructor is called
 * by TipoSituacaoAprovacaoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.model.api.Identity;

public class TipoSituacaoAprovacaoEntity {

	private long pk;	
	private String descricao;

	protected TipoSituacaoAprovacaoEntity(long pk, String descricao) {
		this.pk = pk;
		this.descricao = descricao;
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Each call returns a new Identity wrapping pk.
	 */
	public Identity<TipoSituacaoAprovacaoEntity> getId() {
		return new Identity<TipoSituacaoAprovacaoEntity>(this.pk);
	}
	
}
