/*
 * Loads sale-suggestion settings. The EntityRepository base and getByPk work on SugestaoHistorico
 * rows, which become SugestaoVendaHistoricoEntity objects. getTO runs a query against
 * SugestaoContagem rows and copies the first one into a SugestaoVendaContagemTO. Each DAOException
 * from the DAO layer is rethrown wrapped in RepositoryException, so callers handle one exception
 * type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ISugestaoContagemDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaContagemQueryBuilder;

import java.util.List;

public class SugestaoContagemHistoricoEntityRepository extends EntityRepository<SugestaoVendaHistoricoEntity> {
    public SugestaoContagemHistoricoEntityRepository() throws RepositoryException {
        // The base is set up with the SugestaoHistorico class and its entity factory, so inherited
        // operations act on history rows, not on SugestaoContagem.
        super(SugestaoHistorico.class, new SugestaoVendaHistoricoEntityFactory());
    }

	@Override
	public SugestaoVendaHistoricoEntity getByPk(long pk) throws RepositoryException {
        try {
            // Looks up the DAO by persistent class on every call and casts the result to
            // SugestaoHistorico; a new factory then wraps that row.
            SugestaoHistorico sv = (SugestaoHistorico) DAOFactory.getDao(SugestaoHistorico.class).findByPk(pk);
            return new SugestaoVendaHistoricoEntityFactory().createFrom(sv);
        } catch (DAOException e) {
        	throw new RepositoryException(e);
        }
	}
	
    /**
     * Executa a consulta e preenche o TO com os dados do primeiro registro encontrado.
     */
    public SugestaoVendaContagemTO getTO(SugestaoVendaContagemQueryBuilder query) throws RepositoryException{
        try{
            // The cast to ISugestaoContagemDAO is needed to call execute. Only DAOException is
            // caught, so if the DAO registered for SugestaoContagem is of another type, the
            // ClassCastException propagates.
            ISugestaoContagemDAO dao = (ISugestaoContagemDAO)DAOFactory.getDao(SugestaoContagem.class);
            List<SugestaoContagem> shList = dao.execute(query.getQueryObject());
            // The TO is created before the result is checked, so a null or empty result list
            // yields an empty TO instead of null.
            SugestaoVendaContagemTO to = new SugestaoVendaContagemTO();
            
            if(shList != null && shList.size() > 0){
            	// Only the first row is used: if three rows match, rows two and three are ignored,
            	// so the query itself must order or narrow the results.
            	SugestaoContagem sh = shList.get(0);
                // Copies 17 values, with id taken from the primary key. dataAtualizacao,
                // horaAtualizacao, codigoERP, wsVersao and idSugestaoContagem are not copied.
                to.setDiasUltimasContagens(sh.getDiasUltimasContagens());
                to.setId(sh.getPK());
                to.setIdnCalcularMedia(sh.getIdnCalcularMedia());
                to.setIdnCalcularMinimo(sh.getIdnCalcularMinimo());
                to.setIdnCalcularReposicao(sh.getIdnCalcularReposicao());
                to.setIdnCalcularReposicaoFreqVisita(sh.getIdnCalcularReposicaoFreqVisita());
                to.setQuantidadeFrequenciaVisita(sh.getQuantidadeFrequenciaVisita());
                to.setIdnOpcaoSim(sh.getIdnOpcaoSim());
                to.setIdnOpcaoNao(sh.getIdnOpcaoNao());
                to.setIdnMaisVendidos(sh.getIdnMaisVendidos());
                to.setIdnAtualizarHistorico(sh.getIdnAtualizarHistorico());
                to.setIdnMaisVezesPedidos(sh.getIdnMaisVezesPedidos());
                to.setIdnOpcaoMinimo(sh.getIdnOpcaoMinimo());
                to.setIdnOpcaoNaoMontar(sh.getIdnOpcaoNaoMontar());
                to.setIdnOpcaoReposicao(sh.getIdnOpcaoReposicao());
                to.setQuantidadeProdutos(sh.getQuantidadeProdutos());
                to.setQuantidadeUltimasContagens(sh.getQuantidadeUltimasContagens());
            }
            return to;
        } catch (DAOException e) {
        	throw new RepositoryException(e);
        }
    }
}
