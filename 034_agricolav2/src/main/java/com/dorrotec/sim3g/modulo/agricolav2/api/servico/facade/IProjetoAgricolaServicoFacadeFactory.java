/*
 * Builds a service facade for one agricultural area and one user, since the facade's own methods
 * take neither id.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaServicoFacadeFactory extends IService {
	IProjetoAgricolaServicoFacade create(Long idProjetoAgricolaArea, Long idUsuario)throws Exception;
}
