/*
 * Checks a survey before it is cloned: its title must be a non-empty string, and any failure is
 * reported under the field name tituloClone.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class ClonarPesquisaValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object parObj) {
		Pesquisa lPesquisa = (Pesquisa) parObj;
		get("tituloClone")
		.add(new NotEmptyStringValidator())
		.value(lPesquisa.getTitulo());
	}
}
