/*
 * Adds an email-format check to the inherited UsuarioEmail rules, keyed "emailPadrao", or an empty
 * key when built with validarSomentePadrao true.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.validation.api.entity.UsuarioEmailValidacao;
import com.dorrotec.validation.api.type.EmailValidator;

public class UsuarioEmailValidacaoLogica extends UsuarioEmailValidacao
{
	private boolean validarSomentePadrao;

	public UsuarioEmailValidacaoLogica(boolean pValidarSomentePadrao)
	{
		this.validarSomentePadrao = pValidarSomentePadrao;
	}

	/**
	 * Defaults to the "emailPadrao" key.
	 */
	public UsuarioEmailValidacaoLogica()
	{
		this(false);
	}

	@Override
	protected void configure(Object pEntity)
	{
		super.configure(pEntity);

		// A null entity gets only the inherited rules.
		if(pEntity != null)
		{
			final UsuarioEmail email = (UsuarioEmail)pEntity;

			String key = "emailPadrao";
			if(this.validarSomentePadrao)
				key = "";

			this.get(key).add(new EmailValidator()).value(email.getEmail());
		}
	}
}
