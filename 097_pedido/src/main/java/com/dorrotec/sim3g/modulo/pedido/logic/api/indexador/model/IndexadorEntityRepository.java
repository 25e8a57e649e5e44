/*
 * Repository for IndexadorEntity that reads through DAOFactory: lookups by key, quotations
 * (cotacao) of an indexador for one date or a date range, and searches driven by
 * IndexadorQueryBuilder. DAOException is wrapped in RepositoryException everywhere except
 * buscarIndexador. add and remove always throw, so the repository is read-only.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ICotacaoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model.CotacaoIndexadorVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query.IndexadorQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IndexadorEntityRepository extends EntityRepository<IndexadorEntity> implements IRepository<IndexadorEntity> {

    /**
     * Registers Indexador as the persisted class and the factory that converts its rows into
     * entities.
     */
    public IndexadorEntityRepository() throws RepositoryException {
        super(Indexador.class, new IndexadorEntityFactory());
    }
    
    //─────────────────────────────────────────────
    //add
    //─────────────────────────────────────────────
    public void add(IndexadorEntity entity) throws RepositoryException {
        // Always throws, and the entity is not stored.
        throw new RepositoryException("Não implementado.");
    }
    
    //─────────────────────────────────────────────
    //getByPk
    //─────────────────────────────────────────────
    public IndexadorEntity getByPk(long pk) throws RepositoryException {
        try { 
            // If findByPk returns null, the factory turns it into a null entity rather than an
            // error.
            Indexador indexador = (Indexador) DAOFactory.getDao(Indexador.class).findByPk(pk);
            return new IndexadorEntityFactory().createFrom(indexador);
        }
        catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    //─────────────────────────────────────────────
    //get
    //─────────────────────────────────────────────
    @Override
    public IndexadorEntity get(Identity<IndexadorEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO.
        return (idEntity == null) ? null : getByPk(idEntity.longValue());
    }

    //─────────────────────────────────────────────
    //remove
    //─────────────────────────────────────────────
    public void remove(IndexadorEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }
 
    
    //─────────────────────────────────────────────
    //buscaCotacaoPorData
    //─────────────────────────────────────────────
    public CotacaoIndexadorVO buscaCotacaoPorData(IndexadorEntity indexadorEntity, Date dataCotacao) throws RepositoryException {
        try {
            ICotacaoIndexadorDAO cotacaoIndexadorDAO = (ICotacaoIndexadorDAO)DAOFactory.getDao(CotacaoIndexador.class);
            // The DAO query takes a persisted Indexador, so the row is re-read from the entity's
            // key. A null indexadorEntity causes a NullPointerException here.
            Indexador indexador = (Indexador)DAOFactory.getDao(Indexador.class).findByPk(indexadorEntity.getId().longValue());
            CotacaoIndexador cotacaoIndexador = cotacaoIndexadorDAO.busca(indexador, dataCotacao);
            // When no quotation matches the date, the result is null.
            return (cotacaoIndexador != null) ? CotacaoIndexadorVO.createFrom(cotacaoIndexador) : null;
        } 
        catch (DAOException ex) {
            throw new RepositoryException(ex);
        } 
    }
    
    //─────────────────────────────────────────────
    //pesquisaCotacaoIndexador
    //─────────────────────────────────────────────
    public List<CotacaoIndexadorTO> pesquisaCotacaoIndexador(String idIndexador, Date dataInicio, Date dataFim) throws RepositoryException {
        try {
            DAOFactory factory = new DAOFactory();
            // Long.valueOf throws NumberFormatException for a null or non-numeric id. That is not
            // a DAOException, so it is not wrapped.
            Indexador indexador = (Indexador)  factory.getDao(Indexador.class).findByPk(Long.valueOf(idIndexador));
            
            ICotacaoIndexadorDAO cotacaoIndexadorDAO = (ICotacaoIndexadorDAO)DAOFactory.getDao(CotacaoIndexador.class);
            List<CotacaoIndexador> cotacaoIndexadorList = cotacaoIndexadorDAO.busca(indexador, dataInicio, dataFim);
            // An empty search result gives an empty list, not null.
            List<CotacaoIndexadorTO> cotacaoIndexadorTOList = new ArrayList<CotacaoIndexadorTO>(0);

            for (CotacaoIndexador cotacaoIndexador : cotacaoIndexadorList) 
            {
                // A missing indexador or filial reference leaves its description null in the TO
                // instead of failing.
                Indexador index = cotacaoIndexador.getIndexador();
                String descricaoIndexador = null;
                if (index != null){
                    descricaoIndexador = index.getDescricao();
                }

                Local filial = cotacaoIndexador.getFilial();
                String descricaoFilial = null;
                if (filial != null){
                    descricaoFilial = filial.getDescricao();
                }

                // The key is passed as text, for example pk 42 becomes "42".
                CotacaoIndexadorTO to = new CotacaoIndexadorTO(String.valueOf(cotacaoIndexador.getPK()),cotacaoIndexador.getValor(),cotacaoIndexador.getData(),cotacaoIndexador.getHora(),descricaoIndexador,descricaoFilial);
                cotacaoIndexadorTOList.add(to);
            }
            return cotacaoIndexadorTOList;
        } 
        catch (DAOException ex) {
            throw new RepositoryException(ex);
        } 
    }        
    
    //─────────────────────────────────────────────
    //buscarIndexador
    //─────────────────────────────────────────────
    public Identity<IndexadorEntity> buscarIndexador(IndexadorQueryBuilder query) throws DAOException{
        // Unlike the other methods, this one lets DAOException propagate unwrapped.
        List<Indexador> indexadorList = DAOFactory.getDao(Indexador.class).execute(query.getQueryObject());
        // Only the first row's key is used. For example, if three rows match, the result is the
        // Identity of the first in list order. A null or empty result gives null.
        return (indexadorList != null && indexadorList.size() > 0) ? Identity.createFrom(indexadorList.get(0).getPK())
                                                                   : null;
    }
    
    //─────────────────────────────────────────────
    //buscarIndexadorLista
    //─────────────────────────────────────────────
    public List<ComboTO> buscarIndexadorLista(IndexadorQueryBuilder query) throws RepositoryException{
        try {
            List<Indexador> indexadorList = DAOFactory.getDao(Indexador.class).execute(query.getQueryObject());
            // ModelUtil converts the matched rows into combo entries from their descricao.
            return ModelUtil.iDescricaoToComboTO(indexadorList);
        } 
        catch (DAOException ex) {
            throw new RepositoryException(ex);
        } 
    }    
}
