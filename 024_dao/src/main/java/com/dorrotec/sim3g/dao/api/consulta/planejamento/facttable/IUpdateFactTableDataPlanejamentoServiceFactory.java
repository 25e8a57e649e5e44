/*
 * Service contract, built on IService, whose single create method returns an
 * IUpdateFactTableDataPlanejamentoService.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.facttable;

import com.dorrotec.osgi.api.services.IService;

public interface IUpdateFactTableDataPlanejamentoServiceFactory extends IService {

	public IUpdateFactTableDataPlanejamentoService create();

}
