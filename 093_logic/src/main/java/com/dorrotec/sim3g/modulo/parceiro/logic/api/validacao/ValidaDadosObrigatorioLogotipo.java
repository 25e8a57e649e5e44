/*
 * Requires a logo image only when the field configuration marks the logo as mandatory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidaDadosObrigatorioLogotipo extends EntityValidatorTemplate {
	private ConfiguracaoCadastroCampoTO configCampoTO;
	
	/**
	 * Must be called before validation runs, because configure reads the stored configuration;
	 * returns this so it can be chained.
	 */
	public EntityValidatorTemplate init(ConfiguracaoCadastroCampoTO configCampoTO) {
		this.configCampoTO = configCampoTO;
		return this;
	}

	@Override
	protected void configure(Object obj) {
		boolean possuiImagem = (boolean) obj;
		
		if(configCampoTO.isObrigatorio()) {
			// Validating null with NotNullValidator makes logotipo fail whenever a mandatory logo
			// has no image.
			if(!possuiImagem) {
				get("logotipo")
				.add(new NotNullValidator())
				.value(null);
			}
		}
	}
}
