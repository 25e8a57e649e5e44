/*
 * Grid DAO for the links between access profiles and the one indicator held as an identity since
 * construction. Saving first asks whether the profile is already linked to that indicator and
 * calls the base persist only if not. Removing takes a profile id and deletes each link row the
 * same lookup finds. Keeping both paths on one query keeps duplicate checks and deletions
 * consistent.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class IndicadorPerfilAcessoGridDAO extends SlickGridDAO<IndicadorPerfilPermissao, IndicadorPerfilAcessoTO> {
	
	private Identity<IndicadorAggregate> indicador;
	
	public IndicadorPerfilAcessoGridDAO(Identity<IndicadorAggregate> indicador, SlickGridComponent<IndicadorPerfilAcessoTO> slickGridPerfil) throws WSException{
		super(IndicadorPerfilPermissao.class, new SlickGridCommand<IndicadorPerfilAcessoTO>(slickGridPerfil), slickGridPerfil);
		this.indicador = indicador;
	}
	
	// Persists only when the access profile is not yet linked to this indicator.
	@Override
	protected void persist(IndicadorPerfilPermissao indPermissao) throws DAOException, ValidationException {
		try {
			// The profile key is taken from the row, but the indicator id comes from the field. An
			// already-linked profile leads to no insert and no error.
			List<IndicadorPerfilPermissao> list = getItemByPerfilAcessoEIndicador(indPermissao.getPerfilAcesso().getPK(), indicador.longValue());
			if(list.size() == 0){
				super.persist(indPermissao);
			}
		} catch (WSException e) {
			// A WSException from the lookup is wrapped because this override may only throw
			// DAOException or ValidationException.
			throw new DAOException(e);
		}
		
	}
	
	@Override
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// The id passed in is a profile id, not the link row's own id. Each matching row is
		// deleted inside its own transaction. For example, three matches give three separate
		// commits, and an empty list deletes nothing.
		List<IndicadorPerfilPermissao> list = getItemByPerfilAcessoEIndicador(id, indicador.longValue());
		for (IndicadorPerfilPermissao indicadorPerfilPermissao : list) {
			DAOFactory.getFactory().beginTransaction();
				dao.remove(indicadorPerfilPermissao);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	
	
	private List<IndicadorPerfilPermissao> getItemByPerfilAcessoEIndicador(Long idPerfilAcesso, Long indicador) throws WSException{
		// Both the profile id path and the indicator id path are set on the query, so only links
		// for this profile on this indicator come back.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(IndicadorPerfilPermissao.class);
		query.field("perfilAcesso.idPerfilAcesso", idPerfilAcesso);
		query.field("indicador.idIndicador", indicador);
		List<IndicadorPerfilPermissao> list = query.getLista();
		return list;
	}
}
