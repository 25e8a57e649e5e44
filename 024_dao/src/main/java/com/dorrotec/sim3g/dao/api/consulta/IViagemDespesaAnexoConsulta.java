/*
 * Query contract extending IConsulta with a single argument-free filter call, notPDF.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IViagemDespesaAnexoConsulta extends IConsulta {

	public void notPDF();


}
