/*
 * Sets up validation for an ObservacaoPedido. Descricao, texto and conteudo only have length caps
 * of 80, 4000 and 5242880, and the linked tipoObservacaoPedido must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ObservacaoPedidoValidacao extends EntityValidatorTemplate {
	/**
	 * Unlike most descricao fields in these validators, this one gets no NotEmptyStringValidator,
	 * so this method constrains only its length.
	 */
	protected void configure(Object entity) {
		ObservacaoPedido observacaoPedido = (ObservacaoPedido) entity;
		get("idObservacaoPedido").add(new NotNullValidator()).value(new Long(observacaoPedido.getIdObservacaoPedido()));
		get("descricao").add(new LengthValidator().max(80L)).value(observacaoPedido.getDescricao());
		get("texto").add(new LengthValidator().max(4000L)).value(observacaoPedido.getTexto());
		get("conteudo").add(new LengthValidator().max(5242880L)).value(observacaoPedido.getConteudo());
		get("tipoObservacaoPedido").add(new NotNullValidator()).value(observacaoPedido.getTipoObservacaoPedido());
	}
}
