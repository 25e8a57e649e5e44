/*
 * A minimal, read-only education-level entity holding a key, an active flag and a description.
 * Only code in its package, such as the factory, can build it, and it exposes its key as an
 * Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Entidade que representa os dados mínimos de uma escolaridade.
 */
public class EscolaridadeEntity implements IEntity< EscolaridadeEntity >
{
	
	long pk;
	boolean ativo;
	String descricao;
	
	EscolaridadeEntity( long pk, boolean ativo, String descricao )	
	{
		this.pk = pk;
		this.ativo = ativo;
		this.descricao = descricao;			
	}
	
	@Override
	public Identity< EscolaridadeEntity > getId()
	{
		return Identity.createFrom( pk );
	}

	public boolean isAtivo()
	{
		return ativo;
	}
	
	public String getDescricao()
	{
		return descricao;
	}
	
}
