/*
 * Holds a read-only city (code, description, dialing code, naturalidade and its federative unit
 * reference) keyed by a long primary key. The constructor is package-private, so instances are
 * made inside this package, such as by CidadeEntityFactory. The fields have no setters and no code
 * shown here changes them after construction.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

public class CidadeEntity implements IEntity<CidadeEntity> {

	long pk;

	String codigo;

	String descricao;

	String ddd;

	String naturalidade;

	/**
	 * Keeps only the unit's identity, not the loaded unit entity.
	 */
	Identity<UnidadeFederativaEntity> unidadeFederativa;

	CidadeEntity(long pk, String codigo, String descricao, String ddd, String naturalidade,
			Identity<UnidadeFederativaEntity> unidadeFederativa) {

		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.ddd = ddd;
		this.naturalidade = naturalidade;
		this.unidadeFederativa = unidadeFederativa;
	}

	/**
	 * A new Identity is built from pk on each call, so two calls return distinct objects holding
	 * the same key.
	 */
	@Override
	public Identity<CidadeEntity> getId() {
		return new Identity<CidadeEntity>(pk);
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getDdd() {
		return ddd;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public Identity<UnidadeFederativaEntity> getUnidadeFederativa() {
		return unidadeFederativa;
	}
}
