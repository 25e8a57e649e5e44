package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ITipoCadastrado;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;

/**
 * Holds the inputs for the e-mail registration screen: the local and contact facades, the EmailTO,
 * a validacao string and the registration type. There is only the implicit constructor, so every
 * field stays null until its setter is called.
 */
public class ParametrosTelaCadastroEmailTO
{
	private ILocalFacade facade;
	private EmailTO email;
	private IContatoFacade facadeContato;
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
	 * @return the email
	 */
	public EmailTO getEmail ()
	{
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail (EmailTO email)
	{
		this.email = email;
	}
	/**
	 * @return the facadeContato
	 */
	public IContatoFacade getFacadeContato ()
	{
		return facadeContato;
	}
	/**
	 * @param facadeContato the facadeContato to set
	 */
	public void setFacadeContato (IContatoFacade facadeContato)
	{
		this.facadeContato = facadeContato;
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
