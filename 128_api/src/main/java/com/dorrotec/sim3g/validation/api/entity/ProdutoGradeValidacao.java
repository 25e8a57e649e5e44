/*
 * Configures ProdutoGrade checks: a required id, IdnValidator on idnAtivo, and a cap of 80 on both
 * codigoBarra and codigoBarraAdicional.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoGradeValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoGrade bean = (ProdutoGrade) object;
		this.get("idProdutoGrade").add(new NotNullValidator()).value(new Long(bean.getIdProdutoGrade()));
		// The flag is boxed with new Byte, so IdnValidator receives a Byte built from the getter's
		// value.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(bean.getIdnAtivo()));
		this.get("codigoBarra").add(new LengthValidator().max(80)).value(bean.getCodigoBarra());
		this.get("codigoBarraAdicional").add(new LengthValidator().max(80)).value(bean.getCodigoBarraAdicional());
	}
}
