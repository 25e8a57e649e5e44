/*
 * Sets non-null rules on all nine properties of a ProdutoValidade checked here: identifier,
 * product, local and parceiro links, quantity, both dates and two idn flags. No length or content
 * rule is applied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoValidadeValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoValidade 	entity = (ProdutoValidade)target;

		get ("idProdutoValidade")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoValidade()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
		get ("local")
			.add(new NotNullValidator())
			.value(entity.getLocal());
			
		get ("parceiro")
			.add(new NotNullValidator())
			.value(entity.getParceiro());
			
		// quantidade and the two dates are passed to value as returned, without boxing.
		get ("quantidade")
			.add(new NotNullValidator())
			.value(entity.getQuantidade());
			
		get ("dataValidade")
			.add(new NotNullValidator())
			.value(entity.getDataValidade());
			
		get ("dataAviso")
			.add(new NotNullValidator())
			.value(entity.getDataAviso());
			
		// The two idn flags are boxed into new Byte objects first.
		get ("idnExportadoErp")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnExportadoErp()));
			
		get ("idnNotificado")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnNotificado()));
			
	}

}
