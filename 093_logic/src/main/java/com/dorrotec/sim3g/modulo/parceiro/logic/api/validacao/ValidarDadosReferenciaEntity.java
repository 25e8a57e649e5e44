/*
 * Validates the text lengths of a ReferenciaEntity: configure casts the object and, for each of
 * four fields, registers a LengthValidator with a maximum under a message key, then passes it the
 * field's value through the inherited get(...).
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia.ReferenciaEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;

public class ValidarDadosReferenciaEntity extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {
		ReferenciaEntity c = (ReferenciaEntity) entity;
		lenght("localreferencia_descricao", 80l, c.getDescricao());
		lenght("localreferencia_telefone", 40l, c.getTelefone());
		lenght("localreferencia_email", 80l, c.getEmail());
		lenght("localreferencia_observacao", 4000l, c.getObservacao());
	}

	private void lenght(String chave, long max, Object value) {
		get(chave).add(new LengthValidator().max(max)).value(value);
	}

}
