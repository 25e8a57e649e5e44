/*
 * Loads sale-suggestion history records through the DAO layer and turns them into a domain entity
 * or a flat transfer object. getByPk fetches one SugestaoHistorico by key and hands it to a new
 * SugestaoVendaHistoricoEntityFactory. getTO runs a query the caller has built and copies the
 * fields of its first result into a SugestaoVendaHistoricoTO. Both methods wrap a DAOException in
 * RepositoryException, so callers deal with a single exception type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaHistoricoQueryBuilder;

import java.util.List;

public class SugestaoVendaHistoricoEntityRepository extends EntityRepository<SugestaoVendaHistoricoEntity> {

	public SugestaoVendaHistoricoEntityRepository() throws RepositoryException {
		super(SugestaoHistorico.class, new SugestaoVendaHistoricoEntityFactory());
	}
	
	@Override
	public SugestaoVendaHistoricoEntity getByPk(long pk) throws RepositoryException{
		try {
			// The DAO returns an untyped object that is cast here. If no row has this key,
			// whatever the DAO returns goes straight to createFrom.
			SugestaoHistorico sv = (SugestaoHistorico) DAOFactory.getDao(SugestaoHistorico.class).findByPk(pk);
			return new SugestaoVendaHistoricoEntityFactory().createFrom(sv);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public SugestaoVendaHistoricoTO getTO(SugestaoVendaHistoricoQueryBuilder query) throws RepositoryException {
		try {
			ISugestaoHistoricoDAO dao = (ISugestaoHistoricoDAO) DAOFactory.getDao(SugestaoHistorico.class);
			// The query object carries every restriction added on the builder; for example,
			// sugestaoVenda(7) limits the rows to the history of suggestion 7.
			List<SugestaoHistorico> shList = dao.execute(query.getQueryObject());
			SugestaoVendaHistoricoTO to = new SugestaoVendaHistoricoTO();
			
			// only the first matching history record is mapped; otherwise an empty TO is returned
			if(shList != null && shList.size() > 0) {
				// When several rows match, only index 0 is used, so which record wins depends on
				// the order the query returns.
				SugestaoHistorico sh = shList.get(0);
				
				to.setDiasUltimosPedidos(sh.getDiasUltimosPedidos());
				to.setId(sh.getPK());
				to.setIdnMaiorQtde(sh.getIdnMaiorQtde());
				to.setIdnMaisVendidos(sh.getIdnMaisVendidos());
				to.setIdnMaisVezesPedidos(sh.getIdnMaisVezesPedidos());
				to.setIdnQtdeMedia(sh.getIdnQtdeMedia());
				to.setIdnSugerirQtdeCompra(sh.getIdnSugerirQtdeCompra());
				to.setQuantidadeProdutos(sh.getQuantidadeProdutos());
				to.setIdnDataPedido(sh.getIdnDataPedido());
				to.setIdnDataFaturamento(sh.getIdnDataFaturamento());
				to.setQuantidadeUltimosPedidos(sh.getQuantidadeUltimosPedidos());
			}
	
			// When nothing matched, the TO keeps the values a new SugestaoVendaHistoricoTO starts
			// with. A caller cannot tell from the return alone whether a history record was found.
			return to;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
