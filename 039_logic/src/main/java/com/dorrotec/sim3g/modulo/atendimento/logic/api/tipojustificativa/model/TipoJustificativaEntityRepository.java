/*
 * Reads justification types through an ITipoJustificativaDAO and returns them either as
 * TipoJustificativaEntity objects or as ComboTO entries for selection lists. The DAO is looked up
 * through DAOFactory in the no-argument constructor or is passed in directly. Each method that
 * calls the DAO rethrows any DAOException wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class TipoJustificativaEntityRepository implements IRepository<TipoJustificativaEntity> {

    private ITipoJustificativaDAO dao;

    /**
     * Construtor padrao.
     *
     * @throws RepositoryException
     */
    public TipoJustificativaEntityRepository() throws RepositoryException {
        try {
            // The lookup result is cast to ITipoJustificativaDAO. A DAOException here makes
            // construction itself fail with RepositoryException.
            dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Takes the DAO as given, with no factory lookup.
     */
    public TipoJustificativaEntityRepository(ITipoJustificativaDAO dao) {
        this.dao = dao;
    }

    @Override
    public void add(TipoJustificativaEntity entity) throws RepositoryException, LogicException {

    }

    @Override
    public TipoJustificativaEntity get(Identity<TipoJustificativaEntity> idEntity) throws RepositoryException {
        // Unwraps the Identity to its long key and reuses getByPk, so both lookups behave alike.
        return getByPk(idEntity.longValue());
    }

    @Override
    public TipoJustificativaEntity getByPk(long pk) throws RepositoryException {
        try {
            TipoJustificativa tipo = dao.findByPk(pk);
            // A key with no row gives null rather than an exception. Otherwise the factory copies
            // the key, description and criticality abbreviation.
            return tipo != null ? new TipoJustificativaEntityFactory().createFrom(tipo) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(TipoJustificativaEntity entity) throws RepositoryException {
    }

    /**
     * Retorna uma lista com os tipos de justificativa ativos.
     *
     * @return ComboTO com os tipos de justificativa ativa.
     * @throws RepositoryException Excessao do Repositorio.
     */
    public List<ComboTO> getTiposPermitidosParaJustificativa() throws RepositoryException {
        try {
            List<TipoJustificativa> tiposAtivos = dao.getListAtivos();
            List<ComboTO> retorno = ModelUtil.iDescricaoToComboTO(tiposAtivos);
            // Pairs entries by position: index i of the active types is matched with index i of
            // the combo list, and an idnPadrao of 1 flags that combo entry as the default. For
            // example, if the second active type has idnPadrao 1, retorno.get(1) is marked.
            for (int i = 0; i < tiposAtivos.size(); i++) {
                if (tiposAtivos.get(i).getIdnPadrao() == 1) {
                    retorno.get(i).setPadrao(true);
                }
            }
            return ModelUtil.configureComboToList(retorno, true, true);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Retorna o tipo de justificativa padrao.
     * 
     * @return tipo de justificativa padrao.
     * @throws RepositoryException excessao do Repositorio.
     */
    public ComboTO getTipoJustificativaPadrao() throws RepositoryException {
        ComboTO retorno = null;
        try {
            TipoJustificativa tp = dao.buscaPadrao();
            // Returns null when the DAO finds no default type. Otherwise only the id and
            // description go into the ComboTO.
            if (tp != null) {
                retorno = new ComboTO(tp.getIdTipoJustificativa(), tp.getDescricao());
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
