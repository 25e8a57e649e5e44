/*
 * Holds a registration status type in memory: its primary key, active flag, description, sgl code
 * and default flag. TipoSituacaoCadastroEntityFactory builds it from the persisted
 * TipoSituacaoCadastro, and getId derives the identity from the key. The setters change only this
 * object; nothing here writes back to storage.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoSituacaoCadastroEntity implements IEntity<TipoSituacaoCadastroEntity>
{
	long pk;
	boolean ativo;
	String descricao;
	String sglTipoSituacaoCadastro;
	boolean padrao;
	
	/**
	 * Package-private, so code outside this package gets instances only through
	 * TipoSituacaoCadastroEntityFactory.
	 */
	TipoSituacaoCadastroEntity(long pk, boolean ativo, String descricao, String sglTipoSituacaoCadastro, boolean padrao)
	{
		this.pk = pk;
		this.ativo = ativo;
		this.descricao = descricao;
		this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
		this.padrao = padrao;
	}
	
	@Override
	public Identity<TipoSituacaoCadastroEntity> getId()
	{
		// A new Identity is built from pk on each call; pk cannot be changed after construction.
		return Identity.createFrom(this.pk);
	}

	public boolean isAtivo()
	{
		return ativo;
	}

	public void setAtivo(boolean ativo)
	{
		this.ativo = ativo;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}
	
	public String getSglTipoSituacaoCadastro() 
	{
		return sglTipoSituacaoCadastro;
	}

	public void setSglTipoSituacaoCadastro(String sglTipoSituacaoCadastro) 
	{
		this.sglTipoSituacaoCadastro = sglTipoSituacaoCadastro;
	}

	public boolean isPadrao() 
	{
		return padrao;
	}

	public void setPadrao(boolean padrao) 
	{
		this.padrao = padrao;
	}
}
