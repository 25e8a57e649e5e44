/*
 * Holds a dashboard's settings and its views, keyed by view id, where each view holds its
 * indicator entries. It converts the dashboard to a persistence record with toEntity or to a
 * transfer object with toTO. The add, remove and replace methods keep quantidadeVisoes equal to
 * the map size, but writes made straight into the map returned by getDashboardViews do not update
 * it. Drill-down queries first group one view's indicator entries by their indicator's parent id,
 * then walk that grouping depth first from a given entry to list every entry beneath it.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.IndicadorDashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DashboardEntity implements IEntity<DashboardEntity> {

	public static final long MIN_SEGUNDOS = 10;
	/**
	 * Upper bound applied by setQuantidadeVisoes; it is static and not final, so one value is
	 * shared by every instance.
	 */
	private static long MAX_VIEWS = 20;
	
	private long idDashboard;
	private String sglModulo;
	private boolean isTrocaManual;
	private long tempoParaAtualizacao;
	private long tempoTrocaSlide;
	private long quantidadeVisoes;
	private long idDashboardViewIndicador;
	private long idDashboardSuperior;
	private long nivel;
	private Date dataUltimaModificacao;
	private String descricao;
	private boolean idnAtivo;
	private boolean idnBloqueado;
	private boolean idnTelaInicial;
	private boolean idnPadrao;
	private boolean idnInconsistente;
	private byte[] icone;
	/**
	 * Views keyed by their getIdDashboardView value; adding a view whose id is already present
	 * replaces the old one.
	 */
	private Map<Long, DashboardViewEntity> dashboardViews = new HashMap<Long, DashboardViewEntity>();

	public Identity<DashboardEntity> getId() {
		
		// The identity is built from idDashboard alone, so two entities with the same id share an
		// identity whatever their other fields hold.
		return Identity.createFrom(this.idDashboard);
	}

	public long getIdDashboard() {
	
		return this.idDashboard;
	}

	public void setIdDashboard(long idDashboard) {
	
		this.idDashboard = idDashboard;
	}

	public String getSglModulo() {
	
		return this.sglModulo;
	}

	public void setSglModulo(String sglModulo) {
	
		this.sglModulo = sglModulo;
	}

	public boolean isTrocaManual() {
	
		return this.isTrocaManual;
	}

	public void setTrocaManual(boolean isTrocaManual) {
	
		this.isTrocaManual = isTrocaManual;
	}

	public long getTempoParaAtualizacao() {
	
		return this.tempoParaAtualizacao;
	}

	public void setTempoParaAtualizacao(long tempoParaAtualizacao) {
	
		this.tempoParaAtualizacao = tempoParaAtualizacao;
	}

	public long getTempoTrocaSlide() {
	
		return this.tempoTrocaSlide;
	}

	public void setTempoTrocaSlide(long tempoTrocaSlide) {
	
		this.tempoTrocaSlide = tempoTrocaSlide;
	}

	public long getQuantidadeVisoes() {

	 	return this.quantidadeVisoes;
	}

	// coloca a quantidade de visões no Dashboard sendo que é no máximo 20, se for superior a 20 então considera o 20.
	public long setQuantidadeVisoes(long quantidadeVisoes) {

		if(quantidadeVisoes > DashboardEntity.MAX_VIEWS){
			quantidadeVisoes = DashboardEntity.MAX_VIEWS;
		}
		this.quantidadeVisoes = quantidadeVisoes;
		
		// Returns the value actually stored so the caller can see the clamp: passing 25 stores and
		// returns 20, while 5 is kept as 5; values below zero are not checked.
		return quantidadeVisoes;
	}

	public Date getDataUltimaModificacao() {
	
		return this.dataUltimaModificacao;
	}

	public void setDataUltimaModificacao(Date data) {
	
		this.dataUltimaModificacao = data;
	}

	public boolean getIdnAtivo() {
	
		return this.idnAtivo;
	}

	public void setIdnAtivo(boolean idnAtivo) {
	
		this.idnAtivo = idnAtivo;
	}

	public boolean getIdnTelaInicial() {
	
		return this.idnTelaInicial;
	}

	public void setIdnTelaInicial(boolean idnTelaInicial) {
	
		this.idnTelaInicial = idnTelaInicial;
	}

	public String getDescricao() {
	
		return this.descricao;
	}

	public void setDescricao(String descricao) {
	
		this.descricao = descricao;
	}
	
	public boolean isIdnPadrao() {
	
		return this.idnPadrao;
	}

	public void setIdnPadrao(boolean idnPadrao) {
	
		this.idnPadrao = idnPadrao;
	}
	
	public Map<Long, DashboardViewEntity> getDashboardViews() {
	
		// Returns the live map, not a copy; puts or removes made through it leave quantidadeVisoes
		// unchanged, unlike addDashboardView and removeDashboardView.
		return this.dashboardViews;
	}
	
	public List<IndicadorTO> getIndicadores(){
		// Flattens every entry of every view into an id and description pair; order follows
		// HashMap iteration, and an indicator placed in two views appears twice.
		List<IndicadorTO> list = new ArrayList<IndicadorTO>(0);
		for (DashboardViewEntity dve : this.dashboardViews.values()) {
			for (DashboardViewIndicadorEntity dvie : dve.getDashboardViewIndicadores().values()) {
				IndicadorDashboardTO indicador = dvie.getIndicador();
				list.add(new IndicadorTO(indicador.getId(), indicador.getDescricao()));
			}
		}
		
		return list;
	}
	
	public DashboardViewEntity getDashboardView(Long idView){
		return this.dashboardViews.get(idView);
	}

	public void setDashboardViews(Map<Long,DashboardViewEntity> dashboardViews) {
	
		this.dashboardViews = dashboardViews;
		// The count follows the new map's size directly, so it is not clamped by MAX_VIEWS as
		// setQuantidadeVisoes would clamp it; the map is kept by reference, not copied.
		this.quantidadeVisoes = dashboardViews.size();
	}
	
	public void addDashboardView(DashboardViewEntity dashboardView) {
		this.dashboardViews.put(dashboardView.getIdDashboardView(), dashboardView);
		// Recomputed from the map rather than incremented, so re-adding a view with an existing id
		// leaves the count unchanged.
		this.quantidadeVisoes = this.dashboardViews.size();
	}
	
	public void removeDashboardView(Long idView){
		this.dashboardViews.remove(idView);
		this.quantidadeVisoes = this.dashboardViews.size();
	}
	
	public void alterarIndicador(Long idVisao, DashboardViewIndicadorEntity entity){
		// Precondition: idVisao must name a view in the map, since the result is used without a
		// null check.
		DashboardViewEntity view = this.dashboardViews.get(idVisao);
		view.addDashboardViewindicador(entity);
	}
	 
	public DashboardViewIndicadorEntity getDashboardViewIndicador(Long idVisao, Long idViewIndicador){
		// Same precondition as alterarIndicador: the view must exist in the map.
		DashboardViewEntity view = this.dashboardViews.get(idVisao);
		return view.getDashboardViewindicador(idViewIndicador);
	}
	
	public List<DashboardViewEntity> getDashboardViewEntityList() {
		// A snapshot copy, so changing the returned list does not change the map.
		return new ArrayList<DashboardViewEntity>(this.dashboardViews.values());
	}

	public Dashboard toEntity() {

		// Booleans become byte flags 1 or 0; only scalar fields and an id reference are copied,
		// and the views map is not carried into the record.
		Dashboard dashboard = new Dashboard();
		dashboard.setPK(this.idDashboard);
		dashboard.setDescricao(this.descricao);
		dashboard.setSglModulo(this.sglModulo);
		dashboard.setTempoParaAtualizacao(this.tempoParaAtualizacao);
		dashboard.setTempoTrocaSlide(this.tempoTrocaSlide);
		dashboard.setQuantidadeVisoes(this.quantidadeVisoes);
		dashboard.setDataUltimaModificacao(this.dataUltimaModificacao);
		dashboard.setDescricao(this.getDescricao());
		dashboard.setIdnAtivo((this.getIdnAtivo()?(byte)1:(byte)0));
		dashboard.setIdnBloqueado((this.isIdnBloqueado()?(byte)1:(byte)0));
		dashboard.setIdnTelaInicial((this.getIdnTelaInicial()?(byte)1:(byte)0));
		dashboard.setIdnInconsistente((!this.getIdnInconsistente()?(byte)0:(byte)1));
		dashboard.setIcone(this.getIcone());
		// Zero means no parent view-indicator entry; otherwise a reference object holding only the
		// primary key is attached.
		if (this.idDashboardViewIndicador != 0) {
			DashboardViewIndicador dashboardViewIndicador = new DashboardViewIndicador();
			dashboardViewIndicador.setPK(this.idDashboardViewIndicador);
			dashboard.setDashboardViewIndicador(dashboardViewIndicador );
		}

		return dashboard;
	}
	
	public DashboardTO toTO(){
		
		// Unlike toEntity, the manual-change flag is included here, and the view-indicator id is
		// passed as it is, including 0.
		DashboardTO dashboardTO = new DashboardTO();
		dashboardTO.setIdDashboard(this.idDashboard);
		dashboardTO.setSglModulo(this.sglModulo);
		dashboardTO.setIdnTrocaManual((this.isTrocaManual?(byte)1:(byte)0));
		dashboardTO.setTempoParaAtualizacao(this.tempoParaAtualizacao);
		dashboardTO.setTempoTrocaSlide(this.tempoTrocaSlide);
		dashboardTO.setQuantidadeVisoes(this.quantidadeVisoes);
		dashboardTO.setDataUltimaModificacao(this.dataUltimaModificacao);
		dashboardTO.setIdnAtivo((this.getIdnAtivo()?(byte)1:(byte)0));
		dashboardTO.setIdnBloqueado((this.isIdnBloqueado()?(byte)1:(byte)0));
		dashboardTO.setIdnTelaInicial((this.getIdnTelaInicial()?(byte)1:(byte)0));
		dashboardTO.setIdnInconsistente((!this.getIdnInconsistente()?(byte)0:(byte)1));
		dashboardTO.setDescricao(this.getDescricao());
		dashboardTO.setIdDashboardViewIndicador(this.idDashboardViewIndicador);
		dashboardTO.setIcone(this.getIcone());
		return dashboardTO;
	}
	
	public void removeIndicador(Long idVisao, Long idDashboardViewIndicador) {
		DashboardViewEntity view = this.getDashboardView(idVisao);
		// An unknown view id is ignored rather than failing.
		if (view != null) {
			view.removeDashboardViewindicador(idDashboardViewIndicador);
		}
	}
	
	public Map<Long, DashboardViewIndicadorEntity> getDrillDownChildren(Long idVisao, Long idDashboardViewIndicador) {
		
		// Indexes the drill-down list by each entry's own view-indicator id; an entry that appears
		// twice in the list is kept once.
		Map<Long, DashboardViewIndicadorEntity> result = new HashMap<Long, DashboardViewIndicadorEntity>();
		List<DashboardViewIndicadorEntity> entityList = getDrillDownVisaoChildren(idVisao, idDashboardViewIndicador);
		for (DashboardViewIndicadorEntity entity: entityList) {
			result.put(entity.getIdDashboardViewIndicador(), entity);
		}
		return result;
	}

	public List<DashboardViewIndicadorEntity> getDrillDownVisaoChildren(Long idVisao, Long idDashboardViewIndicador) {
		
		List<DashboardViewIndicadorEntity> result = new LinkedList<DashboardViewIndicadorEntity>();
		HashMap<Long, List<DashboardViewIndicadorEntity>> dviHierarquia = new HashMap<Long, List<DashboardViewIndicadorEntity>>();
		
		// An id of 0 means there is no starting entry, and an empty list is returned; otherwise
		// both the view and the entry must exist.
		if (idDashboardViewIndicador != 0) {
			
			DashboardViewEntity view = this.getDashboardView(idVisao);		
			DashboardViewIndicadorEntity dvie = view.getDashboardViewindicador(idDashboardViewIndicador);
			
			List<DashboardViewIndicadorEntity> childrenList = view.getDashboardViewIndicadorList();

			for (DashboardViewIndicadorEntity child: childrenList) {
				
				long idSuperior = child.getIndicador().getIdSuperior();
				// Entries whose indicator has parent id 0 are roots and are not grouped under any
				// parent.
				if (idSuperior == 0) {
					continue;
				}
				
				// Groups the view's entries under their indicator's parent id, creating the list
				// the first time that parent is seen.
				List<DashboardViewIndicadorEntity> entityList = dviHierarquia.get(idSuperior);
				if (entityList == null) {
					entityList = new LinkedList<DashboardViewIndicadorEntity>();
				}

				entityList.add(child);
				dviHierarquia.put(idSuperior, entityList);
			}
			
			// The walk starts from the indicator id, not the entry id, because the grouping keys
			// are indicator parent ids. Example: entries A (indicator 1, parent 0), B (indicator
			// 2, parent 1) and C (indicator 3, parent 2); starting at A gives the grouping {1:[B],
			// 2:[C]} and the result [B, C].
			result.addAll(getDrillDownChildrenRecursive(dvie.getIndicador().getId(), dviHierarquia));
		}
		
		return result;
	}
	
	/**
	 * Depth first, pre-order: each child is listed before its own descendants. Parent links are
	 * followed with no visited set, so they must not form a cycle, or the recursion will not end.
	 */
	private List<DashboardViewIndicadorEntity> getDrillDownChildrenRecursive(long idDashboardViewIndicadorSuperior, HashMap<Long, List<DashboardViewIndicadorEntity>> dviHierarquia) {

		List<DashboardViewIndicadorEntity> result = new LinkedList<DashboardViewIndicadorEntity>();
		List<DashboardViewIndicadorEntity> entityList = dviHierarquia.get(idDashboardViewIndicadorSuperior);
		if (entityList != null) {
			for (DashboardViewIndicadorEntity entity: entityList) {
				result.add(entity);
				result.addAll(getDrillDownChildrenRecursive(entity.getIndicador().getId(), dviHierarquia));
			}
		}
		
		return result;
	}
	
	public long getIdDashboardViewIndicador() {
		return idDashboardViewIndicador;
	}

	public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	public long getIdDashboardSuperior() {
		return idDashboardSuperior;
	}

	public void setIdDashboardSuperior(long idDashboardSuperior) {
		this.idDashboardSuperior = idDashboardSuperior;
	}

	public long getNivel() {
		return nivel;
	}

	public void setNivel(long nivel) {
		this.nivel = nivel;
	}

	public boolean isIdnBloqueado() {
		return idnBloqueado;
	}

	public void setIdnBloqueado(boolean idnBloqueado) {
		this.idnBloqueado = idnBloqueado;
	}

	public boolean getIdnInconsistente() {
		return idnInconsistente;
	}

	public void setIdnInconsistente(boolean idnInconsistente) {
		this.idnInconsistente = idnInconsistente;
	}

	public byte[] getIcone() {
		return icone;
	}

	public void setIcone(byte[] icone) {
		this.icone = icone;
	}
}
