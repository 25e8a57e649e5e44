/*
 * Builds a DashboardViewEntity either from a stored DashboardView or as a new view with a
 * generated id. createFrom copies the scalar fields and converts each DashboardViewIndicador
 * through DashboardViewIndicadorEntityFactory into a map keyed by indicator-view id. It then sorts
 * each DashboardViewPermissao into the entity's profile, group or user map. createNew sets only
 * the id, leaving the grid at its maxima and every map empty.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntityFactory;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardViewEntityFactory implements IFactory<DashboardView>{

	@Override
	public IEntity<DashboardViewEntity> createFrom(DashboardView dashboardView) {
		DashboardViewEntity entity = new DashboardViewEntity();
		entity.setIdDashboardView(dashboardView.getIdDashboardView());
		// Goes through the capping setters, so a stored 30 columns or 25 rows comes back as 20 or
		// 16.
		entity.setNumeroColunas(dashboardView.getNumeroColunas());
		entity.setNumeroLinhas(dashboardView.getNumeroLinhas());
		entity.setOrdem(dashboardView.getOrdem());
		entity.setDescricao(dashboardView.getDescricao());
		// Only byte 1 means true; 0 or any other value gives false.
		entity.setIdnExibirFiltros(dashboardView.getIdnExibirFiltros() == 1);
		
		DashboardViewIndicadorEntityFactory factory = new DashboardViewIndicadorEntityFactory();
		
		// This map is handed over as the entity's own map, and a repeated id keeps the last
		// indicator seen.
		Map<Long,DashboardViewIndicadorEntity> dashboardViewindicadores = new HashMap<>();
		
		List<DashboardViewIndicador> dashboardViewIndicadorList = dashboardView.getDashboardViewIndicadorList();
		for (DashboardViewIndicador dashboardViewIndicador : dashboardViewIndicadorList) {
			// The cast relies on this factory returning DashboardViewIndicadorEntity instances.
			DashboardViewIndicadorEntity indicadorEntity = (DashboardViewIndicadorEntity)factory.createFrom(dashboardViewIndicador);
			dashboardViewindicadores.put(indicadorEntity.getIdDashboardViewIndicador(), indicadorEntity);
		}
			
		entity.setDashboardViewindicadores(dashboardViewindicadores);
		
		/*
		 * Separando as permissoes do dashboard em perfil de acesso, grupo de usuario e usuario;
		 * cada permissao entra apenas no primeiro tipo preenchido, nesta ordem
		 */
		Map<Long,DashboardViewPerfilAcessoTO> perfilAcessoTOList = new HashMap<>();
		Map<Long,DashboardViewGrupoUsuarioTO> grupoUsuarioTOList = new HashMap<>();
		Map<Long,DashboardViewUsuarioTO> usuarioTOList = new HashMap<>();
		
		List<DashboardViewPermissao> dashboardViewPermissaoList = dashboardView.getDashboardViewPermissaoList();
		// A null permission list leaves all three maps empty. A permission with no profile, group
		// or user, or only ones with PK 0, is dropped.
		if(dashboardViewPermissaoList != null)
			for (DashboardViewPermissao permissao : dashboardViewPermissaoList) {
				
				if(permissao.getPerfilAcesso() != null && permissao.getPerfilAcesso().getPK() != 0){
					DashboardViewPerfilAcessoTO to = new DashboardViewPerfilAcessoTO();
					to.setId(permissao.getPerfilAcesso().getPK());
					to.setDescricao(permissao.getPerfilAcesso().getDescricao());
					to.setSigla(permissao.getPerfilAcesso().getSglPerfilAcesso());
					// Every TO built in this loop is flagged persisted and pointed at the view's
					// PK.
					to.setIdnPersistido(true);
					to.setDashboardView(dashboardView.getPK());
					
					perfilAcessoTOList.put(to.getId(), to);
					
				}else if(permissao.getGrupoUsuario() != null && permissao.getGrupoUsuario().getPK() != 0){
					DashboardViewGrupoUsuarioTO to = new DashboardViewGrupoUsuarioTO();
					to.setId(permissao.getGrupoUsuario().getPK());
					to.setDescricao(permissao.getGrupoUsuario().getDescricao());
					// Group size is not loaded here; the count is always set to 0.
					to.setNumeroParticipantes(0L);
					to.setIdnPersistido(true);
					to.setDashboardView(dashboardView.getPK());
					
					grupoUsuarioTOList.put(to.getId(), to);
					
				}else if(permissao.getUsuario() != null && permissao.getUsuario().getPK() != 0){
					DashboardViewUsuarioTO to = new DashboardViewUsuarioTO();
					to.setId(permissao.getUsuario().getPK());
					to.setNome(permissao.getUsuario().getNome());
					to.setLogin(permissao.getUsuario().getLogin());
					to.setIdnPersistido(true);
					to.setDashboardView(dashboardView.getPK());
					
					usuarioTOList.put(to.getId(), to);
					
				}
			}
		
		entity.setPermissaoPerfis(perfilAcessoTOList);
		entity.setPermissaoGrupos(grupoUsuarioTOList);
		entity.setPermissaoUsuarios(usuarioTOList);
		
		return entity;
	}
	
	/**
	 * ModelUtil.generateId supplies the id for the DashboardView type and may throw WSException.
	 * Nothing else is set, so the view starts at 16 rows by 20 columns with no indicators or
	 * permissions.
	 */
	public DashboardViewEntity createNew() throws WSException{
		DashboardViewEntity entity = new DashboardViewEntity();
		long id = ModelUtil.generateId(DashboardView.class);
		entity.setIdDashboardView(id);
		return entity;
	}

	
}
