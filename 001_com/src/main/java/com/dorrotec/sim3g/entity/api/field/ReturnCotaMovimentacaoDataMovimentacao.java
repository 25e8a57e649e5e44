/*
 * Returns a CotaMovimentacao's getDataMovimentacao date through IRetornaDate, for callers holding
 * the record only as an Object.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;

import java.util.Date;

public class ReturnCotaMovimentacaoDataMovimentacao implements IRetornaDate{

	public Date getDate(Object objeto) {
		CotaMovimentacao mov = (CotaMovimentacao)objeto;
		return mov.getDataMovimentacao();
	}

}
