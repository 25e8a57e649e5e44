/*
 * Extends IConsulta with three void operations that take a Cota, a Local named filial, or a
 * Produto, and none of them declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

public interface IControleCotaConsulta extends IConsulta {

	public void cota(Cota cota);
	public void filial(Local filial);
	public void produto(Produto produto);
}
