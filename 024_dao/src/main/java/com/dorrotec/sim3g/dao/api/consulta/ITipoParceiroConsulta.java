/*
 * Extends IConsulta with one void method, sglTipoParceiroList, whose List parameter is raw and
 * untyped.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.List;

public interface ITipoParceiroConsulta extends IConsulta {

	void sglTipoParceiroList(List sglTipoParceiro);

}
