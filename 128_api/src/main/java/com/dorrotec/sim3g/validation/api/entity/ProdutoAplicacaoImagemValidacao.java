/*
 * Configures validation for a ProdutoAplicacaoImagem: a not-null id, plus length caps on the
 * description and the image, both read straight from the bean.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoAplicacaoImagemValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoAplicacaoImagem bean = (ProdutoAplicacaoImagem) object;
		this.get("idProdutoAplicacaoImagem").add(new NotNullValidator()).value(new Long(bean.getIdProdutoAplicacaoImagem()));
		this.get("descricao").add(new LengthValidator().max(80)).value(bean.getDescricao());
		// The image cap of 5242880 is the same one ProdutoImagemFileValidacao applies to its
		// imagem field.
		this.get("imagem").add(new LengthValidator().max(5242880)).value(bean.getImagem());
	}
}
