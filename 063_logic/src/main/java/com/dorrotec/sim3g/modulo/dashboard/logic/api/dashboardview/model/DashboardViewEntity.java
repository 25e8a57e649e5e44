/*
 * Holds one dashboard view in memory: its grid size, order, description and filter flag, the
 * indicators placed on it, and three permission maps for access profiles, user groups and users.
 * Indicators are keyed by their indicator-view id, and permissions by each TO's getId. Row and
 * column counts are capped by their setters. toEntity and toTO turn the state back into the
 * persistence object and the transfer object; only toTO also converts the indicators. The lookup
 * methods scan the indicators by the id or parent id of their indicador.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DashboardViewEntity implements IEntity<DashboardViewEntity> {

	// Limite máximo de linhas e colunas por dashboard
	// 20 COLUNAS (Vertical) X 16 LINHAS (Horizontal)
	public static long MAX_LINHAS = 16; // máximo de linhas
	public static long MAX_COLUNAS = 20; // máximo de colunas
	
	private String descricao;
	private long idDashboardView;
	private boolean idnExibirFiltros;
	private long ordem;
	/**
	 * Adding a second entity with the same id replaces the first, and HashMap gives no order, so
	 * the list views and toTO come out in no set order.
	 */
	private Map<Long,DashboardViewIndicadorEntity> dashboardViewIndicadores = new HashMap<>();
	/**
	 * Adding a TO with an id already present keeps only the latest one.
	 */
	private Map<Long,DashboardViewUsuarioTO> permissaoUsuarios = new HashMap<>();
	private Map<Long,DashboardViewGrupoUsuarioTO> permissaoGrupos = new HashMap<>();
	private Map<Long,DashboardViewPerfilAcessoTO> permissaoPerfis = new HashMap<>();
	/**
	 * A new view starts at the full 16 x 20 grid until a setter lowers it.
	 */
	private long numeroLinhas = MAX_LINHAS;
	private long numeroColunas = MAX_COLUNAS;
	
	/*
	 * Metodos implementados
	 */
	@Override
	public Identity<DashboardViewEntity> getId() {
		// The identity depends only on idDashboardView, not on the grid, indicators or
		// permissions.
		return Identity.createFrom(idDashboardView);
	}
	
	/*
	 * Metodos com implementação padrão
	 */
	public long getIdDashboardView() {
		return idDashboardView;
	}



	public void setIdDashboardView(long idDashboardView) {
		this.idDashboardView = idDashboardView;
	}



	public long getNumeroLinhas() {
		return numeroLinhas;
	}



	/**
	 * Only the upper bound is checked: 25 stores and returns 16, while 10 stays 10.
	 */
	public long setNumeroLinhas(long numeroLinhas) {
		if (numeroLinhas > MAX_LINHAS)
			numeroLinhas = MAX_LINHAS;

		this.numeroLinhas = numeroLinhas;

		return numeroLinhas;
	}



	public long getNumeroColunas() {
		return numeroColunas;
	}



	/**
	 * Same capping as setNumeroLinhas against MAX_COLUNAS: 30 becomes 20, and callers can use the
	 * return value to learn the count actually kept.
	 */
	public long setNumeroColunas(long numeroColunas) {
		if (numeroColunas > MAX_COLUNAS)
			numeroColunas = MAX_COLUNAS;

		this.numeroColunas = numeroColunas;

		return numeroColunas;
	}



	public long getOrdem() {
		return ordem;
	}



	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}



	/**
	 * Returns the live map, so changes made through it change this view.
	 */
	public Map<Long, DashboardViewIndicadorEntity> getDashboardViewIndicadores() {
		return dashboardViewIndicadores;
	}
	
    /**
     * Returns a fresh list of the same element objects, so adding to or removing from the list
     * leaves the map untouched.
     */
    public List<DashboardViewIndicadorEntity> getDashboardViewIndicadorList() {
        return new ArrayList<DashboardViewIndicadorEntity>(this.dashboardViewIndicadores.values());
    }

    /**
     * Returns null when no indicator has that key.
     */
    public DashboardViewIndicadorEntity getDashboardViewindicador(Long idDashboardViewindicador) {
        return this.dashboardViewIndicadores.get(idDashboardViewindicador);
    }

	public boolean isIdnExibirFiltros() {
		return idnExibirFiltros;
	}

	public void setIdnExibirFiltros(boolean idnExibirFiltros) {
		this.idnExibirFiltros = idnExibirFiltros;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}



	/**
	 * Keyed by the entity's own id, so an existing entry with that id is replaced.
	 */
	public void addDashboardViewindicador(DashboardViewIndicadorEntity entity){
		this.dashboardViewIndicadores.put(entity.getIdDashboardViewIndicador(), entity);
	}
	
	public void removeDashboardViewindicador(Long id){
		this.dashboardViewIndicadores.remove(id);
	}



	/**
	 * Adopts the given map itself rather than copying it, so the caller and this view share it
	 * afterwards.
	 */
	public void setDashboardViewindicadores(
			Map<Long, DashboardViewIndicadorEntity> dashboardViewindicadores) {
		dashboardViewIndicadores = dashboardViewindicadores;
	}


	//PERFIL DE ACESSO
	public void setPermissaoPerfis(Map<Long, DashboardViewPerfilAcessoTO> permissaoPerfis) {
		this.permissaoPerfis = permissaoPerfis;
	}

	/**
	 * A null list is ignored, and each TO overwrites any earlier TO with the same id.
	 */
	public void addDashboardViewPerfilAcesso(List<DashboardViewPerfilAcessoTO> lDashboardViewPerfilAcessoTO){ 
		if(lDashboardViewPerfilAcessoTO != null)
			for (DashboardViewPerfilAcessoTO entry: lDashboardViewPerfilAcessoTO){
				this.permissaoPerfis.put(entry.getId(), entry);
			}
	}
	
	/**
	 * Removal matches on id only, so any TO carrying the same id removes the stored one, whatever
	 * its other fields.
	 */
	public void removerDashboardViewPerfilAcesso(List<DashboardViewPerfilAcessoTO> lDashboardViewPerfilAcessoTO){ 
		if(lDashboardViewPerfilAcessoTO != null)
			for (DashboardViewPerfilAcessoTO entry: lDashboardViewPerfilAcessoTO){
				this.permissaoPerfis.remove(Long.valueOf(entry.getId()));
			}
	}

	public List<DashboardViewPerfilAcessoTO> getDashboardViewPerfilAcessoTOList() {
		return new ArrayList<DashboardViewPerfilAcessoTO>(permissaoPerfis.values());
	}
	
	//GRUPO USUARIO
	public void setPermissaoGrupos(Map<Long, DashboardViewGrupoUsuarioTO> permissaoGrupos) {
		this.permissaoGrupos = permissaoGrupos;
	}

	/**
	 * Same null handling and id keying as the profile methods, applied to the group map.
	 */
	public void addDashboardViewGrupoUsuario(List<DashboardViewGrupoUsuarioTO> lDashboardViewGrupoUsuario){ 
		if(lDashboardViewGrupoUsuario != null)
			for (DashboardViewGrupoUsuarioTO entry: lDashboardViewGrupoUsuario){
				this.permissaoGrupos.put(entry.getId(), entry);
			}
	}
	
	public void removerDashboardViewGrupoUsuario(List<DashboardViewGrupoUsuarioTO> lDashboardViewGrupoUsuario){ 
		if(lDashboardViewGrupoUsuario != null)
			for (DashboardViewGrupoUsuarioTO entry: lDashboardViewGrupoUsuario){
				this.permissaoGrupos.remove(Long.valueOf(entry.getId()));
			}
	}

	public List<DashboardViewGrupoUsuarioTO> getDashboardViewGrupoUsuarioTOList() {
		return new ArrayList<DashboardViewGrupoUsuarioTO>(permissaoGrupos.values());
	}
	
	//USUARIO
	
	public void setPermissaoUsuarios(Map<Long, DashboardViewUsuarioTO> permissaoUsuarios) {
		this.permissaoUsuarios = permissaoUsuarios;
	}

	/**
	 * Same null handling and id keying as the profile methods, applied to the user map.
	 */
	public void addDashboardViewUsuario(List<DashboardViewUsuarioTO> lDashboardViewUsuario){ 
		if(lDashboardViewUsuario != null)
			for (DashboardViewUsuarioTO entry: lDashboardViewUsuario){
				this.permissaoUsuarios.put(entry.getId(), entry);
			}
	}
	
	public void removerDashboardViewUsuario(List<DashboardViewUsuarioTO> lDashboardViewUsuario){ 
		if(lDashboardViewUsuario != null)
			for (DashboardViewUsuarioTO entry: lDashboardViewUsuario){
				this.permissaoUsuarios.remove(Long.valueOf(entry.getId()));
			}
	}

	public List<DashboardViewUsuarioTO> getDashboardViewUsuarioTOList() {
		return new ArrayList<DashboardViewUsuarioTO>(permissaoUsuarios.values());
	}


	/**
	 * Copies only the scalar fields, without indicators or permissions. The filter flag is written
	 * as byte 1 or 0, which the factory's == 1 check reads back as the same boolean.
	 */
	public DashboardView toEntity(){
		DashboardView dashboardView = new DashboardView();
		dashboardView.setPK(idDashboardView);
		dashboardView.setNumeroColunas(numeroColunas);
		dashboardView.setNumeroLinhas(numeroLinhas);
		dashboardView.setOrdem(ordem);
		dashboardView.setIdnExibirFiltros(idnExibirFiltros?(byte)1:(byte)0);
		dashboardView.setDescricao(descricao);
		
		return dashboardView;
	}
	
	/**
	 * Converts each indicator through its own toTO, in HashMap order. Permissions are not copied.
	 */
	public DashboardViewTO toTO() {
		DashboardViewTO dashboardViewTO = new DashboardViewTO();
		dashboardViewTO.setIdDashboardView(idDashboardView);
		dashboardViewTO.setNumeroColunas(numeroColunas);
		dashboardViewTO.setNumeroLinhas(numeroLinhas);
		dashboardViewTO.setOrdem(ordem);
		dashboardViewTO.setDescricao(descricao);
		dashboardViewTO.setExibirFiltros(idnExibirFiltros);
		
		List<DashboardViewIndicadorTO> listTO = new ArrayList<>();
		
		List<DashboardViewIndicadorEntity> list = getDashboardViewIndicadorList();
		for (DashboardViewIndicadorEntity dashboardViewIndicadorEntity : list) {
			DashboardViewIndicadorTO to = dashboardViewIndicadorEntity.toTO();
			listTO.add(to);
		}
		
		dashboardViewTO.setDashboardViewIndicadorTOList(listTO);
		
		return dashboardViewTO;
	}

	/**
	 * Copies id, grid size and order only, passing rows and columns through the capping setters.
	 * Description, filter flag, indicators and permissions keep their current values.
	 */
	public void createFrom(DashboardView dv){
		setIdDashboardView(dv.getIdDashboardView());
		setNumeroColunas(dv.getNumeroColunas());
		setNumeroLinhas(dv.getNumeroLinhas());
		setOrdem(dv.getOrdem());
	}

	/**
	 * Scans a copy of the values and returns the first indicator whose indicador id equals
	 * idIndicador, or null. When several match, which one is returned depends on HashMap order.
	 */
	public DashboardViewIndicadorEntity getDashboardViewIndicadorEntityPorIdIndicador(long idIndicador){

		Iterator<DashboardViewIndicadorEntity> iterator = getDashboardViewIndicadorList().iterator();
		while (iterator.hasNext()) {
			DashboardViewIndicadorEntity dvie = iterator.next();
			if (dvie.getIndicador().getId() == idIndicador){
				return dvie;
			}
		}
		
		return null;
	}
	
	/**
	 * Collects every indicator whose indicador has the given parent id, in HashMap order. Returns
	 * an empty list, never null, when none match.
	 */
	public List<DashboardViewIndicadorEntity> getDashboardViewIndicadorEntityPorIdIndicadorSuperior(long idIndicadorSuperior){
		List<DashboardViewIndicadorEntity> result = new LinkedList<>();
		
		for (DashboardViewIndicadorEntity dvie : getDashboardViewIndicadorList()) {
			if (dvie.getIndicador().getIdSuperior() == idIndicadorSuperior){
				result.add(dvie);
			}
		}
		
		return result;
	}
}
