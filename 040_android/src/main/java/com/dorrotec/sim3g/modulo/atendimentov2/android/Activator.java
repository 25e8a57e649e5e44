/*
 * Bundle activator for the service-visit module: it reports Module.ATENDIMENTO as its module and,
 * when initialised, registers a new ConsultaHistoricoAtendimentoService under the
 * IMenuConsultaAndroid interface in the given service manager.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaHistoricoAtendimentoService;

public class Activator implements IBundleManager {
	@Override
	public Module getModule() {
		return Module.ATENDIMENTO;
	}

	@Override
	public void inicializar(BundleInfo info, IServiceManager serviceManager) throws Exception {
		serviceManager.registerService(IMenuConsultaAndroid.class, new ConsultaHistoricoAtendimentoService());

	}

}
