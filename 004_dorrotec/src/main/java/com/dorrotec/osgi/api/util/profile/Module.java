/*
 * Lists the application's modules, each with an optional access-rule key (regra), which is null
 * where no rule applies. Because enum constants are shared singletons, the And and Or dependency
 * lists edited through the chaining methods change the module for every caller. isActive combines
 * module presence in the active profiles with a permission check on regra, both through
 * Profiles.actives.
 */
package com.dorrotec.osgi.api.util.profile;

import java.util.ArrayList;
import java.util.List;

public enum Module {
	
	FRAMEWORK(null),

	CORE(null),
	
	PRINCIPAL(null),
	CONSULTA("mobile.regra.acesso.consulta"),
	AGENDA("mobile.regra.acesso.agenda"),
	ATENDIMENTO("mobile.regra.acesso.cliente"),
	CLIENTE(null),
	MENSAGEM("mobile.regra.acesso.mensagem"),
	FORMULARIO("mobile.regra.acesso.pesquisa"),
	PLANEJAMENTO(null),
	ROTA("mobile.regra.acesso.rota"),
	SERVICO(null),
	VENDA("mobile.regra.acesso.cliente.pedido"),
	VIAGEM("mobile.regra.acesso.viagem"),
	CADASTRO(null),
	CONFIGURACAO(null),
	DASHBOARD("mobile.regra.acesso.dashboard"),
	CUBO(null),
	RELATORIO("mobile.regra.acesso.relatorio"),
	AGRICOLA(null),
	CLIENTE_CUSTOMIZADO(null),
	CATALOGO("mobile.regra.acesso.catalogo"),
	SINCRONIZACAO(null),
	RASTREAMENTO(null),
	REGISTRAR_PONTO("mobile.regra.acesso.registro.ponto"),
	RESUMO_MENSAL("mobile.regra.acesso.resumomensal"),
	DESATIVAR_LICENCA("mobile.regra.acesso.removerlicenca"),
	PRODUTO(null),
	DEMANDA("mobile.regra.acesso.demanda"),
	PEDIDOCONFIG(null),
	DISTRIBUICAOCOTA(null), 
	NOTIFICACAO("mobile.regra.acesso.notificacao"),
	OPORTUNIDADE("mobile.regra.acesso.oportunidade"),
	LEAD_ETAPA(null),
	LEAD("mobile.regra.acesso.lead");
	
	/**
	 * Modules that must all also be present for this one to count as present. See
	 * ProfilesUtil.isModuloPresent.
	 */
	protected List<Module> moduleAnd = new ArrayList<Module>();
	
	/**
	 * Fallback modules: if this module is not present, any one of them being present makes it
	 * count as present.
	 */
	protected List<Module> moduleOr = new ArrayList<Module>();
	
	public String regra = null;
	
	private Module(String regra) {
		this.regra = regra;
	}
	
	/**
	 * The method returns this so that calls chain, e.g. ROTA.and(CLIENTE).or(AGENDA).
	 */
	public Module and(Module module) {
		moduleAnd.add(module);
		return this;
	}
	
	public Module or(Module module) {
		moduleOr.add(module);
		return this;
	}
	
	public Module clearAnd() {
		moduleAnd.clear();
		return this;
	}
	
	public Module clearOr() {
		moduleOr.clear();
		return this;
	}
	
	public Module clearAll() {
		clearAnd();
		clearOr();
		return this;
	}
	
	/**
	 * Both checks must pass. Presence is evaluated before permission, so a module that is not
	 * present never reaches the permission service.
	 */
	public boolean isActive() throws Exception {
		return Profiles.actives.isModuloPresent(this) && Profiles.actives.possuiPermissaoAcesso(this);
	}

	public List<Module> getModuleAnd() {
		return moduleAnd;
	}

	public List<Module> getModuleOr() {
		return moduleOr;
	}
}
