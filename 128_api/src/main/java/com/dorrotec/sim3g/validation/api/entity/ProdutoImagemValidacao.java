/*
 * Configures ProdutoImagem checks: a required id, ordem and produto, and a descricao that must
 * stay within 80 and pass NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoImagemValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoImagem bean = (ProdutoImagem) object;
		this.get("idProdutoImagem").add(new NotNullValidator()).value(new Long(bean.getIdProdutoImagem()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		// ordem is boxed into a Long just like the id, so its presence check sees a new object
		// built from the getter's value.
		this.get("ordem").add(new NotNullValidator()).value(new Long(bean.getOrdem()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
	}
}
