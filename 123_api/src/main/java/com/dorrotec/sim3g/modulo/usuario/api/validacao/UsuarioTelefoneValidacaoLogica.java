/*
 * Adds a Telefone9Validator check on the phone number to the inherited UsuarioTelefone rules,
 * keyed "telefonePadrao", or an empty key when validarSomentePadrao is true.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.validation.api.entity.UsuarioTelefoneValidacao;
import com.dorrotec.validation.api.type.Telefone9Validator;

import java.util.Map;

public class UsuarioTelefoneValidacaoLogica extends UsuarioTelefoneValidacao
{
	private boolean validarSomentePadrao;
	private Map<String, ConfiguracaoCadastroCampoTO> cfg;

	public UsuarioTelefoneValidacaoLogica(boolean pValidarSomentePadrao, Map<String, ConfiguracaoCadastroCampoTO> pCfg)
	{
		this.validarSomentePadrao = pValidarSomentePadrao;
		this.cfg = pCfg;
	}

	/**
	 * Same as passing false, so the rule is keyed "telefonePadrao".
	 */
	public UsuarioTelefoneValidacaoLogica(Map<String, ConfiguracaoCadastroCampoTO> pCfg)
	{
		this(false, pCfg);
	}

	@Override
	protected void configure(Object pEntity)
	{
		super.configure(pEntity);

		// A null entity gets only the inherited rules; any other entity must be a UsuarioTelefone.
		if(pEntity != null)
		{
			final UsuarioTelefone telefone = (UsuarioTelefone) pEntity;

			String key = "telefonePadrao";
			if(this.validarSomentePadrao)
				key = "";

			this.get(key)
			.add(new Telefone9Validator())
			.value(telefone.getTelefone());
		}
	}
}
