/*
 * Builds EscolaridadeEntity instances in three ways: blank (key 0, active, no description), from
 * explicit values, or from a persisted Escolaridade model.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade;

import com.dorrotec.sim3g.entity.api.model.Escolaridade;

public class EscolaridadeEntityFactory
{

	public EscolaridadeEntity createNew()
	{
		return new EscolaridadeEntity( 0L, true, null );
	}

	public EscolaridadeEntity createNew( long pk, boolean ativo, String descricao )
	{
		return new EscolaridadeEntity( pk, ativo, descricao );
	}

	public EscolaridadeEntity createFrom( Escolaridade escolaridade )
	{
		// Only an idnAtivo of exactly 1 means active, and any other value gives inactive.
		return new EscolaridadeEntity( escolaridade.getPK(), escolaridade.getIdnAtivo() == 1, escolaridade.getDescricao() );
	}

}
