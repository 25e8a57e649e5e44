package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ITipoCadastrado;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;

/**
 * Same shape as the e-mail screen parameters, but carries a TelefoneTO. The contact facade here is
 * named contatoFacade, so its accessors differ from the e-mail version.
 */
public class ParametrosTelaCadastroTelefoneTO
{
	private ILocalFacade facade;
	private TelefoneTO telefone;
	private IContatoFacade contatoFacade;
	private String validacao;
	
	private ITipoCadastrado tipoCadastro;

	public ITipoCadastrado getTipoCadastro ()
	{
		return tipoCadastro;
	}
	public void setTipoCadastro (ITipoCadastrado tipoCadastro)
	{
		this.tipoCadastro = tipoCadastro;
	}
	/**
	 * @return the facade
	 */
	public ILocalFacade getFacade ()
	{
		return facade;
	}
	/**
	 * @param facade the facade to set
	 */
	public void setFacade (ILocalFacade facade)
	{
		this.facade = facade;
	}
	/**
	 * @return the telefone
	 */
	public TelefoneTO getTelefone ()
	{
		return telefone;
	}
	/**
	 * @param telefone the telefone to set
	 */
	public void setTelefone (TelefoneTO telefone)
	{
		this.telefone = telefone;
	}
	/**
	 * @return the contatoFacade
	 */
	public IContatoFacade getContatoFacade ()
	{
		return contatoFacade;
	}
	/**
	 * @param contatoFacade the contatoFacade to set
	 */
	public void setContatoFacade (IContatoFacade contatoFacade)
	{
		this.contatoFacade = contatoFacade;
	}
	/**
	 * @return the validacao
	 */
	public String getValidacao ()
	{
		return validacao;
	}
	/**
	 * @param validacao the validacao to set
	 */
	public void setValidacao (String validacao)
	{
		this.validacao = validacao;
	}

}
