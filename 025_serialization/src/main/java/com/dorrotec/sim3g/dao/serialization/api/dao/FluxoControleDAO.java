package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFluxoControleDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.validation.api.entity.FluxoControleValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for FluxoControle entities on the PocketDAO layer. Only the entity type and the validator
 * are supplied by this class.
 */
public class FluxoControleDAO extends PocketDAO implements IFluxoControleDAO {

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type handled by this DAO; it pairs with FluxoControleValidacao below.
    return FluxoControle.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Each call builds a new validator instance rather than sharing one.
    return new FluxoControleValidacao();
  }
    
    /**
     * Nao implementado.
     *
     * @param Local Local do documento.
     * @param HoraHrDelay Delay
     *
     * @return nunca retorna.
     *
     * @throws DAOException Sempre.
     */
    public List buscaFluxoDocumento(Local Local, Byte HoraHrDelay) throws DAOException {
        throw new DAOException("Nao implementado...");
    }

    
    /**
     * Nao implementado.
     * 
     * @param parceiro O parceiro em questão.
     * @param guia Guia de relacionamento via GrupoDocumento.
     * @param etapa
     * 
     * @return nunca retorna.
     * 
     * @throws DAOException Sempre.
     */
    public List busca(Parceiro parceiro, GrupoTipoDocumento guia, FluxoEtapaSituacao etapa) throws DAOException {
        throw new DAOException("Nao implementado...");
    }
    
    /**
     * Nao implementado.
     * 
     * @param fluxoControle O fluxo de controle em questão.
     * @param finalizado Byte indicando se o fluxo de controle está aberto ou fechado.
     * 
     * @return nunca retorna.
     * 
     * @throws DAOException Sempre.
     */    
    public List busca(FluxoControle fluxoControle, Byte finalizado) throws DAOException {
        throw new DAOException("Nao implementado...");
    }
}
