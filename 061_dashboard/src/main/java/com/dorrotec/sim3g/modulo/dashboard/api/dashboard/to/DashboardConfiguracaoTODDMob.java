/*
 * Configuration snapshot of a dashboard built from the Dashboard entity, close to
 * DashboardConfiguracaoTO. It differs by flattening the related objects into plain ids. The parent
 * dashboard becomes a nullable idDashboardSuperior, and the dashboard's view indicator becomes
 * idDashboardViewIndicador, with 0 when absent. The view map and the indicator count start empty
 * and at zero, and callers fill them afterwards.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.sim3g.entity.api.model.Dashboard;

import java.util.HashMap;

public class DashboardConfiguracaoTODDMob {

	public Object getq;

	private long idDashboard;

	/**
	 * A boxed Long, so null can mean the dashboard has no parent; only the parent's id is kept,
	 * not the entity.
	 */
	private Long idDashboardSuperior;

	/**
	 * Descrição do Dashboard
	 */
	private String descricao;

	/**
	 * Indica se o Dashboad está ativo ou não
	 */
	private boolean idnAtivo;

	/**
	 * Indica se Dashboard será ou não o dashboard padrão. Ou seja, o dashboard que
	 * será retornado quando o usuário acessar o SIM3G
	 */
	private boolean idnPadrao;

	/**
	 * Quantidade máxima de visões permitidas em um Dashboard. Pode ser infinito
	 */
	private long quantidadeVisoes;

	/**
	 * Tempo de troca no slide do Dashboard
	 */
	private long tempoTrocaSlide;

	private HashMap<Long, DashboardViewConfiguracaoTO> mapDashboardView;

	private int quantidadeIndicadores;

	/**
	 * Primitive long, so a dashboard without a view indicator is stored as 0 instead of null.
	 */
	private long idDashboardViewIndicador;

	public DashboardConfiguracaoTODDMob() {

	}

	/**
	 * The dashboard must be non-null; only its parent and view indicator are null-checked.
	 */
	public DashboardConfiguracaoTODDMob(final Dashboard dashboard) {
		descricao = dashboard.getDescricao();
		// True only for the value 1; any other number, including 2, gives false.
		idnAtivo = dashboard.getIdnAtivo() == 1;
		idnPadrao = dashboard.getIdnPadrao() == 1;
		quantidadeVisoes = dashboard.getQuantidadeVisoes();
		tempoTrocaSlide = dashboard.getTempoTrocaSlide();
		// The parent is checked first so getIdDashboard is never called on a missing parent; with
		// no parent, null is stored explicitly.
		if (dashboard.getDashboardSuperior() != null)
			this.setIdDashboardSuperior(dashboard.getDashboardSuperior().getIdDashboard());
		else
			this.setIdDashboardSuperior(null);

		// The map exists only after this constructor; with the no-argument constructor
		// getMapDashboardView returns null.
		mapDashboardView = new HashMap<>();
		quantidadeIndicadores = 0;
		this.setIdDashboard(dashboard.getIdDashboard());
		// A missing view indicator becomes 0, so readers cannot tell a missing indicator from an
		// indicator whose id is 0.
		if (dashboard.getDashboardViewIndicador() != null)
			this.idDashboardViewIndicador = dashboard.getDashboardViewIndicador().getIdDashboardViewIndicador();
		else
			this.idDashboardViewIndicador = 0;
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isIdnAtivo() {
		return idnAtivo;
	}

	public boolean isIdnPadrao() {
		return idnPadrao;
	}

	public long getTempoTrocaSlide() {
		return tempoTrocaSlide;
	}

	public long getQuantidadeVisoes() {
		return quantidadeVisoes;
	}

	public int getQuantidadeIndicadores() {
		return quantidadeIndicadores;
	}

	public void setQuantidadeIndicadores(final int quantidadeIndicadores) {
		this.quantidadeIndicadores = quantidadeIndicadores;
	}

	public HashMap<Long, DashboardViewConfiguracaoTO> getMapDashboardView() {
		return mapDashboardView;
	}

	public Object getGetq() {
		return getq;
	}

	public void setGetq(final Object getq) {
		this.getq = getq;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdnAtivo(boolean idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public void setIdnPadrao(boolean idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public void setTempoTrocaSlide(long tempoTrocaSlide) {
		this.tempoTrocaSlide = tempoTrocaSlide;
	}

	public void setQuantidadeVisoes(long quantidadeVisoes) {
		this.quantidadeVisoes = quantidadeVisoes;
	}

	public void setMapDashboardView(HashMap<Long, DashboardViewConfiguracaoTO> mapDashboardView) {
		this.mapDashboardView = mapDashboardView;
	}

	public long getIdDashboard() {
		return idDashboard;
	}

	public void setIdDashboard(long idDashboard) {
		this.idDashboard = idDashboard;
	}

	public Long getIdDashboardSuperior() {
		return idDashboardSuperior;
	}

	public void setIdDashboardSuperior(Long idDashboardSuperior) {
		this.idDashboardSuperior = idDashboardSuperior;
	}

	public long getIdDashboardViewIndicador() {
		return idDashboardViewIndicador;
	}

	public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

}
