/*
 * Callback through which the settings facade's listeners receive a DashboardCadastroTO with
 * updated settings.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.cadastro;

import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.to.DashboardCadastroTO;

public interface IDashboardCadastroFacadeListener {

	void atualizarDadosDashboard(DashboardCadastroTO dashboardTO);

}
