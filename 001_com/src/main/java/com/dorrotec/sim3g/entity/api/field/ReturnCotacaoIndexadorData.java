/*
 * Returns the getData date of a CotacaoIndexador via IRetornaDate; its hour string is read
 * separately by the Hora reader.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;

import java.util.Date;

public class ReturnCotacaoIndexadorData implements IRetornaDate{

	public Date getDate(Object objeto) {
		CotacaoIndexador cotacaoIndexador = (CotacaoIndexador)objeto;
		return cotacaoIndexador.getData();
	}

}
