/*
 * Creates, caches and looks up agenda facades under a caller-supplied long key, using the add, get
 * and remove inherited from AAgendaV2FacadeFactory. createNew has to run for a key before
 * createFrom can find its facade, and limparCache drops it again.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.AAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2Repository;

public class AgendaV2FacadeFactory extends AAgendaV2FacadeFactory{

	@Override
	public IAgendaV2Facade createNew(Usuario usuario, Long idUsuarioSelecionado, long key) {
		AgendaV2Repository repository = new AgendaV2Repository();
		// Every new facade gets its own fresh AgendaV2Repository, so facades under different keys
		// share no event data.
		AgendaV2Facade agendaV2Facade = new AgendaV2Facade(usuario, idUsuarioSelecionado, repository);
		this.add(key, agendaV2Facade);
		return agendaV2Facade;
	}


	@Override
	public IAgendaV2Facade createFrom(long key) {
		IAgendaV2Facade iAgendaV2Facade = this.get(key);
		if(iAgendaV2Facade == null) {
			// A missing key is only logged, and null is returned, so callers must check for it.
			System.out.println("IAgendaV2Facade não encontrado para a key: ["+key+"]");
		}
		return iAgendaV2Facade;
	}

	@Override
	public void limparCache(long key) {
		this.remove(key);
	}
}
