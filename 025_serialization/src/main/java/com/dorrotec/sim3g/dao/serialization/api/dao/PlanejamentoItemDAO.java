/*
 * Binds PlanejamentoItem entities and their validator to the PocketDAO base. Each lookup, paged
 * list, count and batch insert or removal it declares throws a RuntimeException as soon as it is
 * called, so only inherited operations reach storage. The two item lookups take similar values in
 * a different order.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoItemDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoItemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoItemDAO extends PocketDAO implements IPlanejamentoItemDAO {

    public PlanejamentoItemDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return PlanejamentoItem.class;
    }

    public EntityValidator getValidador() {
        return new PlanejamentoItemValidacao();
    }

    /**
     * Takes idPlanejamento and idEntidade as Long objects that may be null.
     * getPlanejamentoItemSuperior instead takes primitive longs and puts idEntidade last.
     */
    public PlanejamentoItem getPlanejamentoItemPorEntidadeId(Long idPlanejamento, Long idEntidade,
            String campoEntidade,
            String caminhoEntidade) {
        throw new RuntimeException("Não implementado!");
    }

    public PlanejamentoItem getPlanejamentoItemSuperior(long idPlanejamento, String campoEntidade,
            String caminhoEntidade,
            long idEntidade) {
        throw new RuntimeException("Não implementado!");
    }

    public List getListPorPlanejamento(long idPlanejamento, Integer rowStart, Integer rowCount, Class classePesquisada) {
        throw new RuntimeException("Não implementado!");
    }

    public long getCountPorPlanejamento(long idPlanejamento) {
        throw new RuntimeException("Não implementado!");
    }

    /**
     * DAOException is declared, but the failure is unchecked, so a catch for DAOException will not
     * intercept it, here or in removeBatch and insertBatch.
     */
    public void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException {
        throw new RuntimeException("Não implementado!");
    }

    public void removeBatch(List<Long> idPlanejamentoItemList) throws DAOException {
    	throw new RuntimeException("Não implementado!");
    }

    public void insertBatch(List elementList) throws DAOException {
        throw new RuntimeException("Não implementado!");
    }

}
