/*
 * Sets up validation for a ConexaoPermissao when configure is called: the model is cast to
 * ConexaoPermissao, and both its id and its conexao reference get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConexaoPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConexaoPermissao Entity validation class
*/
public class ConexaoPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConexaoPermissao entity = (ConexaoPermissao) model;
		this.get("idConexaoPermissao").add(new NotNullValidator()).value(new Long(entity.getIdConexaoPermissao()));
		this.get("conexao").add(new NotNullValidator()).value(entity.getConexao());
	}
}
