/*
 * Adds login and password checks to the inherited user rules, using values given to the
 * constructor rather than read from the entity.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.validation.api.entity.UsuarioValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioValidacaoLogica extends UsuarioValidacao
{
	private long pk;
	private String senha;
	private String confirmaSenha;
	private String login;

	public UsuarioValidacaoLogica(long pPk, String pSenha, String pConfirmaSenha, String pLogin)
	{
		super();
		this.pk = pPk;
		this.senha = pSenha;
		this.confirmaSenha = pConfirmaSenha;
		this.login = pLogin;
	}

	@Override
	protected void configure(Object pEntity)
	{
		super.configure(pEntity);

		// Each value gets both a null check and an empty-string check.
		this.get("Senha").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(this.senha);
		this.get("Login").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(this.login);

		// The confirmation password is required only when pk is 0; any other pk skips that check.
		if(this.pk == 0)
			this.get("ConfirmaSenha").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(this.confirmaSenha);
	}
}
