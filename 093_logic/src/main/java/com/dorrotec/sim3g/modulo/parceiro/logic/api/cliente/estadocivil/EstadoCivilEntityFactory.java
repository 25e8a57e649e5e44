/*
 * Creates EstadoCivilEntity instances from defaults, from explicit values, or from a persisted
 * EstadoCivil row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil;

import com.dorrotec.sim3g.entity.api.model.EstadoCivil;

public class
	EstadoCivilEntityFactory
{

	public EstadoCivilEntity createNew()
	{
		// Defaults are pk 0, active, no description or abbreviation, and no spouse.
		return new EstadoCivilEntity(0, true, null, null, false);
	}

	public EstadoCivilEntity createNew(long pk, boolean ativo, String descricao, String sigla, boolean possuiConjuge) {
		return new EstadoCivilEntity(pk, ativo, descricao, sigla, possuiConjuge);
	}

	public EstadoCivilEntity createFrom(EstadoCivil estadoCivil)
	{
		// Byte flags become true only when they hold exactly 1, so a stored 0 or any other value
		// gives false.
		return new EstadoCivilEntity(estadoCivil.getPK(),
									 estadoCivil.getIdnAtivo() == 1,
									 estadoCivil.getDescricao(),
									 estadoCivil.getSglEstadoCivil(),
									 estadoCivil.getIdnPossuiConjuge() == 1);
	}

}
