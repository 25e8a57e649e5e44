/*
 * Sets up field validation for a TipoSituacaoPedido by pairing each property name with validators
 * and its getter's value. No idn flag is validated here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoPedidoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoPedido builder = (TipoSituacaoPedido) instance;
		
		get("idTipoSituacaoPedido").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoPedido()));
		get("descricao").add(new LengthValidator().max(80L)).value(builder.getDescricao());
		get("sglTipoSituacaoPedido").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(builder.getSglTipoSituacaoPedido());
		get("corFundo").add(new LengthValidator().max(10L)).value(builder.getCorFundo());
		get("corTexto").add(new LengthValidator().max(10L)).value(builder.getCorTexto());
	}

}
