/*
 * Describes each entry of a mobile menu as a constant that carries a PNG image path, an SVG file
 * name, an i18n message key and a numeric position. The constants' declaration order differs from
 * their ordem values, so anything sorted by getOrdem gets a different order than values().
 * getStringByi18N provides a reverse lookup from a message key to an SVG name.
 */
package com.dorrotec.osgi.api.util.profile;

public enum AndroidModule {
	
	CLIENTE("/images/sim3g/icons/menu/cliente.png", "cliente.menuMain.svg", "atendimento.cliente.modulo", 10),

	ROTA("/images/sim3g/icons/menu/rota.png", "rotav2.menu.svg", "cadastro.modulo.atendimento.rota", 20),
	
	CATALOGO("/images/sim3g/icons/menu/catalogo.png", "catalogo.menu.svg", "catalogo.titulo", 30),
	
	CONSULTA("/images/sim3g/icons/menu/consulta.png", "search_24x24.svg", "atendimento.aba.consulta", 40),
	
	DASHBOARD("/images/sim3g/icons/menu/dashboard.png", "dashboard.menuMain.svg", "menu.dashboard", 50),
	
	DEMANDA("/images/sim3g/icons/menu/dashboard.png", "demanda.menuMain.svg", "standard.demanda.titulo", 51),
	
	AGENDA("/images/sim3g/icons/menu/agenda.png", "agenda.menu.svg", "agenda.titulo", 60),
	
	VIAGEM("/images/sim3g/icons/menu/viagem.png", "viagem.menu.svg", "cadastro.modulo.viagem", 70),
	
	MENSAGEM("/images/sim3g/icons/menu/mensagem.png", "mensagem.menu.svg", "mensagem.titulo", 80),
	
	PESQUISA("/images/sim3g/icons/menu/pesquisa.png", "pesquisa.menu.svg", "pesquisacrm.pesquisa.titulo", 90),

	/**
	 * Declared after PESQUISA (90) but ordered at 11, so by ordem it falls between CLIENTE (10)
	 * and ROTA (20).
	 */
	REGISTRAR_PONTO("/images/sim3g/icons/menu/registrar_ponto.png", "registro.ponto.svg", "registro.ponto", 11),

	ROTINA("/images/sim3g/icons/menu/rota.png", "rotina.menu.svg", "atendimento.registro.rotina", 21),

	RESUMO_MENSAL("/images/sim3g/icons/menu/resumo_mensal.png", "resumomensal.menu.svg", "atendimento.registro.horario", 22),
	
	/**
	 * At 1000 this is the highest ordem, so it sorts after RELATORIO (100) and DESATIVAR_LICENCA
	 * (110).
	 */
	SINCRONIZACAO("/images/sim3g/icons/menu/sincronizacao.png", "sincronizacao.menu.svg", "sync.label.status", 1000),
	
	RELATORIO("/images/sim3g/icons/menu/relatorio.png", "relatorio.menu.svg", "mobile.relatorio", 100),

	DESATIVAR_LICENCA("/images/sim3g/icons/menu/pesquisa.png", "licenciamento.menu.svg", "mobile.remover.licenca", 110),
	
	NOTIFICACAO("/images/sim3g/icons/menu/notificacao.png", "notificacao.menu.svg", "notificacao", 24),
	
	OPORTUNIDADE("/images/sim3g/icons/menu/oportunidade.png", "oportunidade.menu.svg", "oportunidade", 31),

	LEAD("/images/sim3g/icons/menu/lead.png", "lead.menu.svg", "lead", 23);
	
	protected String image = null;
	
	protected String svg = null;
	
	protected String i18N =  null;
	
	protected int ordem = 0;
	
	private AndroidModule(String image, String svg, String i18N, int ordem) {
		this.image = image;
		this.svg = svg;
		this.i18N = i18N;
		this.ordem = ordem;
	}
	
	/**
	 * Despite its name, it returns the SVG file name of the first constant whose i18N key equals
	 * the argument, for example "agenda.titulo" gives "agenda.menu.svg". An unknown key, or null,
	 * returns "". The argument is compared against each constant's key, and every constant has a
	 * non-null key.
	 */
	public static String getStringByi18N(String i18N){
		for (AndroidModule androidModule : AndroidModule.values()) {
			if (androidModule.getI18N().equals(i18N)) {
				return androidModule.getSvg();
			}
		}
		return "";
	}

	public String getI18N() {
		return i18N;
	}

	public String getImage() {
		return image;
	}

	public int getOrdem() {
		return ordem;
	}

	public String getSvg() {
		return svg;
	}
	
}
