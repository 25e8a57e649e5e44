/*
 * Configures ProdutoConcorrente rules: a required id and length caps on four text fields, with
 * descricao additionally checked by NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoConcorrenteValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoConcorrente bean = (ProdutoConcorrente) object;
		this.get("idProdutoConcorrente").add(new NotNullValidator()).value(new Long(bean.getIdProdutoConcorrente()));
		this.get("nome").add(new LengthValidator().max(200)).value(bean.getNome());
		// descricao is the only entry here with two validators chained on one get call, and both
		// are added before value supplies the description string.
		this.get("descricao").add(new LengthValidator().max(200)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		this.get("codigo").add(new LengthValidator().max(100)).value(bean.getCodigo());
		this.get("observacao").add(new LengthValidator().max(4000)).value(bean.getObservacao());
	}
}
