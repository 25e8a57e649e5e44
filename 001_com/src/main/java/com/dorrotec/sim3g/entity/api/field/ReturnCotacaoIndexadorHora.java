/*
 * Returns a CotacaoIndexador's getHora string, stored apart from its getData date, for
 * IRetornaString callers.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

public class ReturnCotacaoIndexadorHora implements IRetornaString{

	public String getString(Object objeto) {
		CotacaoIndexador cotacaoIndexador = (CotacaoIndexador)objeto;
		return cotacaoIndexador.getHora();
	}

}
