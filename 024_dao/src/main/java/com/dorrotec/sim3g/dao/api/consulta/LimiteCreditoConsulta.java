package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.math.BigDecimal;
import java.util.Date;

public interface LimiteCreditoConsulta extends IConsulta {

	/** Condição de pesquisa por period dataVencimento
	 * @param dataInicio
	 * @param dataFim
	 */
	void periodoDataVencimento(Date dataInicio, Date dataFim);
	void localIsNull(boolean b);

	/**
	 * GT means strictly greater, so a limit equal to the argument is excluded.
	 */
	void valorLimiteGT(BigDecimal valorLimiteInformado);

}
