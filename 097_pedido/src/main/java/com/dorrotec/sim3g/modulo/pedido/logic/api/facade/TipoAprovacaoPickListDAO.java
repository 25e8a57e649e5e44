/*
 * Grid DAO used when saving approval types; it adds a sigla uniqueness check that must pass before
 * each entity is persisted by the base class.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

public class TipoAprovacaoPickListDAO extends SlickGridDAO<TipoAprovacao,TipoAprovacaoTO> {
	
	public TipoAprovacaoPickListDAO(Class<TipoAprovacao> clazz, SlickGridComponent<TipoAprovacaoTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	protected void persist(TipoAprovacao t) throws DAOException, ValidationException {
		isSglValid(t);
		super.persist(t);
	}
	
	/**
	 * Counts other types that have the same sglTipoAprovacao but a different id. Any match raises
	 * a ValidationException on field sglTipoAprovacao, with the sigla as message argument, so
	 * super.persist is not reached.
	 */
	private void isSglValid(TipoAprovacao t) throws DAOException, ValidationException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoAprovacao.class);
		query.fieldEQ("sglTipoAprovacao", t.getSglTipoAprovacao());
		query.fieldNE("idTipoAprovacao", t.getIdTipoAprovacao());
		// Editing type 8 to a sigla held by type 5 gives a count of 1 and is rejected, while
		// saving type 5 with its own sigla gives 0.
		if(query.getCount().intValue()>0){
			ValidationError e = new ValidationError(t, "sglTipoAprovacao",
					"cadastro.modulo.venda.tipoaprovacao.sgl.invalida.exception", t.getSglTipoAprovacao(),
					new Object[]{t.getSglTipoAprovacao()});
			throw new ValidationException(null,e);
		}
	}
}
