/*
 * Validates a ProdutoCatalogo by requiring its boxed id and both of its references, produto and
 * catalogo, with one NotNullValidator per entry.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCatalogoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// This cast fixes the accepted type, so passing any other entity throws ClassCastException
		// here.
		ProdutoCatalogo bean = (ProdutoCatalogo) object;
		this.get("idProdutoCatalogo").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCatalogo()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("catalogo").add(new NotNullValidator()).value(bean.getCatalogo());
	}
}
