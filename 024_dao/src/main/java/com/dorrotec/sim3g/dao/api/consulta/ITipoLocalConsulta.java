/*
 * Extends IConsulta with one void method, sglTipoLocalList, whose List parameter is raw and
 * untyped.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.List;

public interface ITipoLocalConsulta
	extends IConsulta {
	public void sglTipoLocalList(List sglTipoLocal);
}
