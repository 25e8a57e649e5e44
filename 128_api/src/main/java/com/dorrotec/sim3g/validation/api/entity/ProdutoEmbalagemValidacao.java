/*
 * Configures ProdutoEmbalagem checks: a required id, IdnValidator on the idnAtivo byte flag, and
 * caps of 40 on codigoDeBarra and 80 on sglUnidadeMedidaPadrao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoEmbalagemValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoEmbalagem bean = (ProdutoEmbalagem) object;
		this.get("idProdutoEmbalagem").add(new NotNullValidator()).value(new Long(bean.getIdProdutoEmbalagem()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(bean.getIdnAtivo()));
		// codigoDeBarra is capped at 40, half the 80 that ProdutoGradeValidacao allows for its
		// codigoBarra.
		this.get("codigoDeBarra").add(new LengthValidator().max(40)).value(bean.getCodigoDeBarra());
		this.get("sglUnidadeMedidaPadrao").add(new LengthValidator().max(80)).value(bean.getSglUnidadeMedidaPadrao());
	}
}
