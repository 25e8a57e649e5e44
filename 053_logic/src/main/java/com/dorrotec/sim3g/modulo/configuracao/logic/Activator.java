/*
 * Registers the configuration module's services when the bundle starts and reports which module
 * the bundle belongs to. inicializar hands the service manager seven factory instances, each keyed
 * by its API interface, so other code can look up a factory by interface and create facades from
 * it. Factories are registered rather than facades, so each consumer gets a facade of its own: the
 * auditing and entity-configuration factories shown here build a new facade, with its own grid and
 * listener, on every create call.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas.IAuditoriaFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog.IVisualizarLogFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade.IWsConfigEntidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade.IWsConfigEntidadeCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.contaemail.facade.IContaEmailFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade.IConfiguracaoEnvioFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.integracao.IConfiguracaoIntegracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.auditoria.AuditoriaFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidade.WsConfigEntidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidadecampo.WsConfigEntidadeCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.contaemail.ContaEmailFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.envioemail.ConfiguracaoEnvioFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.integracao.ConfiguracaoIntegracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.visualizarlog.VisualizarLogFacadeFactory;

/**
 * Entry point of the bundle: getModule and inicializar are the IBundleManager hooks it implements.
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// Fixed answer; it never depends on bundle state.
		return Module.CORE;
	}

	/**
	 * Registrations run in the written order and nothing is caught, so if one throws, the later
	 * factories stay unregistered and the exception reaches the caller. bundleInfo is not used.
	 */
	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		// Auditoria
		serviceManager.registerService(IAuditoriaFacadeFactory.class, new AuditoriaFacadeFactory());
		// Integração - Configuração de Entidade
		serviceManager.registerService(IWsConfigEntidadeFacadeFactory.class, new WsConfigEntidadeFacadeFactory());
		// Integração - Configuração de Entidade Campo
		serviceManager.registerService(IWsConfigEntidadeCampoFacadeFactory.class,
				new WsConfigEntidadeCampoFacadeFactory());
		// Conta Email
		serviceManager.registerService(IContaEmailFacadeFactory.class, new ContaEmailFacadeFactory());
		// Visualizar Log
		serviceManager.registerService(IVisualizarLogFacadeFactory.class, new VisualizarLogFacadeFactory());
		// Configuração de Emails
		serviceManager.registerService(IConfiguracaoEnvioFacadeFactory.class, new ConfiguracaoEnvioFacadeFactory());
		// Configuração de Integração
		serviceManager.registerService(IConfiguracaoIntegracaoFacadeFactory.class,
				new ConfiguracaoIntegracaoFacadeFactory());
	}

}
