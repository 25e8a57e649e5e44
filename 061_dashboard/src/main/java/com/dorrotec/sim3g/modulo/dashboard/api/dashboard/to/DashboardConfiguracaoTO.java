/*
 * Configuration snapshot of a dashboard built from the Dashboard entity. The entity constructor
 * turns numeric flags into booleans, copies counts and timings, and keeps the parent dashboard. It
 * also starts an empty view map and an indicator count of zero, which callers then fill through
 * the getter and setters.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.sim3g.entity.api.model.Dashboard;

import java.util.HashMap;

public class DashboardConfiguracaoTO {

	public Object getq;

	private long idDashboard;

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

	/**
	 * Holds the parent Dashboard entity itself, not just its id; null when the entity has none.
	 */
	private Dashboard dashboardSuperior;

	/**
	 * Created empty only by the entity constructor; after the no-argument constructor it stays
	 * null until setMapDashboardView is called.
	 */
	private HashMap<Long, DashboardViewConfiguracaoTO> mapDashboardView;

	/**
	 * Starts at 0 and is changed only through setQuantidadeIndicadores.
	 */
	private int quantidadeIndicadores;

	public DashboardConfiguracaoTO() {

	}

	/**
	 * The dashboard must not be null, since its getters are called directly.
	 */
	public DashboardConfiguracaoTO(final Dashboard dashboard) {
		descricao = dashboard.getDescricao();
		// A flag counts as true only when it equals exactly 1, so a stored 0 or 2 both give false;
		// the same applies to idnPadrao.
		idnAtivo = dashboard.getIdnAtivo() == 1;
		idnPadrao = dashboard.getIdnPadrao() == 1;
		quantidadeVisoes = dashboard.getQuantidadeVisoes();
		tempoTrocaSlide = dashboard.getTempoTrocaSlide();
		dashboardSuperior = dashboard.getDashboardSuperior();
		mapDashboardView = new HashMap<>();
		quantidadeIndicadores = 0;
		// The id is set last through the setter, after the other fields are copied.
		this.setIdDashboard(dashboard.getIdDashboard());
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

	public Dashboard getDashboardSuperior() {
		return dashboardSuperior;
	}

	public void setDashboardSuperior(Dashboard dashboardSuperior) {
		this.dashboardSuperior = dashboardSuperior;
	}

	public long getIdDashboard() {
		return idDashboard;
	}

	public void setIdDashboard(long idDashboard) {
		this.idDashboard = idDashboard;
	}

}
