/*
 * Turns an AtendimentoJustificativa into the description of its TipoJustificativa, for
 * IRetornaString callers.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;

public class ReturnAtendimentoJustificativaDescricao implements IRetornaString{

	public String getString(Object objeto) {
		AtendimentoJustificativa at = (AtendimentoJustificativa)objeto;
		// With no TipoJustificativa set, a fixed "--" placeholder is returned instead of
		// dereferencing null.
		if(at.getTipoJustificativa() == null)
			return "--";
		return at.getTipoJustificativa().getDescricao();
	}

}
