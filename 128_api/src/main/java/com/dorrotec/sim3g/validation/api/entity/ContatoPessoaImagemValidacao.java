/*
 * Sets up validation for a ContatoPessoaImagem: configure casts the model and requires a non-null
 * id and contatoPessoa reference. imagem is only bounded by a LengthValidator at 5242880, the
 * bound used for image properties across these validators.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContatoPessoaImagem Entity validation class
*/
public class ContatoPessoaImagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContatoPessoaImagem entity = (ContatoPessoaImagem) model;
		this.get("idContatoPessoaImagem").add(new NotNullValidator()).value(new Long(entity.getIdContatoPessoaImagem()));
		this.get("contatoPessoa").add(new NotNullValidator()).value(entity.getContatoPessoa());
		this.get("imagem").add(new LengthValidator().max(5242880L)).value(entity.getImagem());
	}
}
