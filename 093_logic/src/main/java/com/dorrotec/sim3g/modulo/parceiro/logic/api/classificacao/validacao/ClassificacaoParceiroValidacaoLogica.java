/*
 * Validates ordem: the object is cast to ClassificacaoParceiroTO, and its ordem, boxed as a Long,
 * is checked by a NotNullValidator under the field name ordem.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.classificacao.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClassificacaoParceiroTO;
import com.dorrotec.sim3g.validation.api.entity.ClassificacaoParceiroValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ClassificacaoParceiroValidacaoLogica extends ClassificacaoParceiroValidacao{

	@Override
	protected void configure(Object obj) {
		ClassificacaoParceiroTO entity = (ClassificacaoParceiroTO) obj;
		get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
	}
}
