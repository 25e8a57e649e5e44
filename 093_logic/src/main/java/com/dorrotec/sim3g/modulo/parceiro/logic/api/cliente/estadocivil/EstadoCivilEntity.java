/*
 * Holds one marital status record: its key, active flag, description, abbreviation and whether the
 * status implies a spouse. The constructor sets every value once and only getters are public,
 * though the fields stay writable from within the package.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class
	EstadoCivilEntity
	implements IEntity<EstadoCivilEntity>
{

	long pk;
	boolean ativo;
	String descricao;
	String sigla;
	boolean possuiConjuge;

	public EstadoCivilEntity(long pk, boolean ativo, String descricao, String sigla, boolean possuiConjuge) {
		this.pk = pk;
		this.ativo = ativo;
		this.descricao = descricao;
		this.sigla = sigla;
		this.possuiConjuge = possuiConjuge;
	}

	@Override
	public Identity<EstadoCivilEntity> getId()
	{
		// The identity comes from pk alone, so any two entities built with pk 0 share one
		// identity.
		return Identity.createFrom(pk);
	}

	public boolean isAtivo() {
		return ativo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public boolean isPossuiConjuge() {
		return possuiConjuge;
	}
}
