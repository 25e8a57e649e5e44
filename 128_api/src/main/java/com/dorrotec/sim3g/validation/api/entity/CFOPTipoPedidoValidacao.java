/*
 * Validation for the entity linking a CFOP to an order type requires non-null id, cfop and
 * tipoPedido. descricao must be non-empty and within a length bound of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CFOPTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CFOPTipoPedidoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CFOPTipoPedido entity = (CFOPTipoPedido) ent;
		
		get("idCFOPTipoPedido").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCFOPTipoPedido()));//LongPK

		get("cfop").
			add(new NotNullValidator()).
			value(entity.getCfop());

		get("tipoPedido").
			add(new NotNullValidator()).
			value(entity.getTipoPedido());

		get("descricao").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getDescricao());

	}
}
