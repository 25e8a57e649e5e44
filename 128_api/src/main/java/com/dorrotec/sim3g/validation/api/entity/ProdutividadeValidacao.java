/*
 * Configures validation for a Produtividade. The id, wrapped with new Long, gets a
 * NotNullValidator, and descricao gets a LengthValidator with max 80 and a
 * NotEmptyStringValidator. The flags idnProdutividade and idnRelatorio, wrapped with new Byte, get
 * a NotNullValidator each.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutividadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final Produtividade produtividade = (Produtividade) entity;
		this.get("idProdutividade").add(new NotNullValidator()).value(new Long(produtividade.getIdProdutividade()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				produtividade.getDescricao());
		// These idn flags use NotNullValidator, not the IdnValidator applied to idnAtivo in the
		// other validators here.
		this.get("idnProdutividade").add(new NotNullValidator()).value(new Byte(produtividade.getIdnProdutividade()));
		this.get("idnRelatorio").add(new NotNullValidator()).value(new Byte(produtividade.getIdnRelatorio()));

	}
}
