/*
 * Service that builds an ITipoAgendaFacade scoped to the given empresaId.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoAgendaFacadeFactory extends IService {
	ITipoAgendaFacade create(long empresaId);
}
