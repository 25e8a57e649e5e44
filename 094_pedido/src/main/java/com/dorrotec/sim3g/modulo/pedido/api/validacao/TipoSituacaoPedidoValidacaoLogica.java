/*
 * Checks an order-status transfer object's text fields by maximum length, and also requires the
 * abbreviation to be non-empty. configure registers a validator chain for each field and passes
 * that field's value to it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.tiposituacaopedido.TipoSituacaoPedidoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class TipoSituacaoPedidoValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object obj) {
        TipoSituacaoPedidoTO entity = (TipoSituacaoPedidoTO) obj;
        
        get("descricao").add(new LengthValidator().max(80L)).value(entity.getDescricao());
        get("sigla").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getSigla());
        get("corFundo").add(new LengthValidator().max(10L)).value(entity.getCorFundo());
        get("corTexto").add(new LengthValidator().max(10L)).value(entity.getCorTexto());
	}
}
