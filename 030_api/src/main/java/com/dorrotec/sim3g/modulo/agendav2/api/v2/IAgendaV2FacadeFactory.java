/*
 * Creates facades for an existing agenda id or for a new agenda; AAgendaV2FacadeFactory caches
 * them weakly by agenda id, and only on Android.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IAgendaV2FacadeFactory extends IService {
	IAgendaV2Facade createFrom(long idAgenda);
	IAgendaV2Facade createNew(Usuario usuario, Long idUsuario, long idTipoAgenda);
	void limparCache(long idAgenda);
}
