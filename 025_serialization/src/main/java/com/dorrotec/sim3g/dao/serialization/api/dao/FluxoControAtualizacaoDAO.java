package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFluxoControAtualizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.validation.api.entity.FluxoControAtualizacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for FluxoControAtualizacao entities. Its lookup does not run a search; it reads the list the
 * given FluxoControle already holds.
 */
public class FluxoControAtualizacaoDAO extends PocketDAO implements IFluxoControAtualizacaoDAO {

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // The entity type this DAO is bound to; it must stay in step with the validator returned
    // below.
    return FluxoControAtualizacao.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A fresh validator is built on every call, so no validator state carries over between calls.
    return new FluxoControAtualizacaoValidacao();
  }
    
    /**
     * Busca todas as atualizacoes do fluxo de controle recebido por parametro.
     * 
     * @param fluxo O fluxo de controle a ser listado.
     * 
     * @return Retorna list FluxoControAtualizacao, vazia se o fluxo nao tiver nenhuma.
     * 
     * @throws DAOException
     */
    public List busca(FluxoControle fluxo) throws DAOException {
        List fluxoControAtualizacaoList = fluxo.getFluxoControAtualizacaoList();
        if (fluxoControAtualizacaoList == null) {
            // A flow with a null list yields an empty list, so callers can iterate without a null
            // check.
            return new ArrayList(0);
        }
        // The flow's list is returned as is, with no copy made here.
        return fluxoControAtualizacaoList;
    }
}
