/*
 * Declares one paged search by name, movement id and date range, returning a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Date;

public interface ILicencaMovimentoDAO extends IDAO {

	public SearchReturn getList(final String nome, final Long idMovimento, final Date dtInicial, final Date dtFinal, final int inicio, final int quantidade, final Class classe);	

}
