/*
 * Registers the validation rules for an OperacaoProduto. After the cast, configure requires the id
 * and operacao to be non-null, checks idnAtivo with an IdnValidator and caps the five text fields
 * at 20, 80 or 4000. Each validator chain is given the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoProdutoValidacao extends EntityValidatorTemplate {

	/**
	 * idnAtivo is boxed with new Byte so the flag reaches IdnValidator as an object, in the same
	 * way the id is boxed with new Long.
	 */
	protected void configure(Object entity) {

		// The text limits differ by field: codigo allows 20, descricao, relCatalise and relVolume
		// allow 80, and observacao allows 4000. None of these fields also gets a not-empty or
		// not-null validator.
		OperacaoProduto operacaoProduto = (OperacaoProduto)entity;

		get("idOperacaoProduto").add(new NotNullValidator()).value(new Long(operacaoProduto.getIdOperacaoProduto()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(operacaoProduto.getIdnAtivo()));
		get("codigo").add(new LengthValidator().max(20)).value(operacaoProduto.getCodigo());
		get("descricao").add(new LengthValidator().max(80)).value(operacaoProduto.getDescricao());
		get("operacao").add(new NotNullValidator()).value(operacaoProduto.getOperacao());
		get("relCatalise").add(new LengthValidator().max(80)).value(operacaoProduto.getRelCatalise());
		get("relVolume").add(new LengthValidator().max(80)).value(operacaoProduto.getRelVolume());
		get("observacao").add(new LengthValidator().max(4000)).value(operacaoProduto.getObservacao());
	}
}
