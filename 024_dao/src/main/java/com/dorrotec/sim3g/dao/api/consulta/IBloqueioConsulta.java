/*
 * Extends IConsulta with five void operations, one for each of local, filial, usuario, parceiro
 * and segmento, and each takes a single boolean parameter named notNull.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IBloqueioConsulta extends IConsulta {

	public void localIsNull(boolean notNull);
	public void filialIsNull(boolean notNull);
	public void usuarioIsNull(boolean notNull);
	public void parceiroIsNull(boolean notNull);
	public void segmentoIsNull(boolean notNull);
}
