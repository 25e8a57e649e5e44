/*
 * Holds the key, abbreviation and description of one Imposto row; it is built through a
 * package-private constructor, has no setters, and prints as its description.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Agente para tabela "Imposto".
 */
public class ImpostoEntity implements IEntity<ImpostoEntity> {

	long pk;

	String sglImposto;

	String descricao;

	ImpostoEntity(long pk, String sglImposto, String descricao) {
		this.pk = pk;
		this.sglImposto = sglImposto;
		this.descricao = descricao;
	}

	public Identity<ImpostoEntity> getId() {
		return new Identity<ImpostoEntity>(pk);
	}

	@Override
	public String toString() {
		return descricao;
	}

	public String getSglImposto() {
		return sglImposto;
	}

	public String getDescricao() {
		return descricao;
	}
}
