/*
 * Registers ProdutoImagemFile rules: a not-null check on the boxed id, and a LengthValidator
 * capped at 5242880 on the image returned by getImagem.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoImagemFileValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoImagemFile bean = (ProdutoImagemFile) object;
		this.get("idProdutoImagemFile").add(new NotNullValidator()).value(new Long(bean.getIdProdutoImagemFile()));
		// The same 5242880 cap is used for the imagem field in ProdutoAplicacaoImagemValidacao.
		this.get("imagem").add(new LengthValidator().max(5242880)).value(bean.getImagem());
	}
}
