/*
 * Extends IConsulta with six void operations that take a Date, a String sgl, or a boolean notNull
 * for produto, local, parceiro or usuario.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IDescontoConsulta extends IConsulta {
	
	public void dataVigencia(Date dataVigencia);
	public void produtoIsNull(boolean notNull);
	public void sglTipoDesconto(String sglTipoDesconto);
	public void localIsNull(boolean notNull);
	public void parceiroIsNull(boolean notNull);
	public void usuarioIsNull(boolean notNull);
}
