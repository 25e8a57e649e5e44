/*
 * Builds a new DashboardCadastroFacade on each createNew call, so every caller gets its own
 * transfer object and its own cache clearing.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.cadastro;

import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.IDashboardCadastroFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.IDashboardCadastroFacadeFactory;

public class DashboardCadastroFacadeFactory implements IDashboardCadastroFacadeFactory {

	@Override
	public IDashboardCadastroFacade createNew() {
		return new DashboardCadastroFacade();
	}

}
