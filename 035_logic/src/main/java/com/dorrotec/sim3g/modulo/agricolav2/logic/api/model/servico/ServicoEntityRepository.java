/*
 * Read-side repository for Servico. Lookups by pk go through the generic DAO and
 * ServicoEntityFactory. Combo lists are built directly from query results. Listing and counting
 * cast the DAO to IServicoDAO and let DAOException escape, while the other reads wrap it in
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.servico;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServicoEntityRepository implements IRepository<ServicoEntity> {

    /**
     * add and remove always throw, so this repository cannot write.
     */
    @Override
    public void add(final ServicoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(final ServicoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public ServicoEntity getByPk(final long pk) throws RepositoryException {
        try {
            // The factory maps a null row to null, so a missing pk yields a null entity.
            return new ServicoEntityFactory().create((Servico) DAOFactory.getDao(Servico.class).findByPk(pk));
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }

    }

    @Override
    public ServicoEntity get(Identity<ServicoEntity> idEntity) throws RepositoryException {
        // A null identity short-circuits to null without a DAO call.
        return (idEntity == null) ? null : this.getByPk(idEntity.longValue());
    }

    public List<ComboTO> getComboTOList(final IQueryBuilder query) throws RepositoryException {
        try {
            
            // Any query builder is accepted, not only a Servico one. Each row is reduced to a pk
            // and description pair, in the order the DAO returns them, and an empty result gives
            // an empty list.
            List<Servico> lista = DAOFactory.getDao(Servico.class).execute(query.getQueryObject());
            
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);
            
            for(Servico s : lista){
                retorno.add(new ComboTO(s.getPK(), s.getDescricao()));
            }
            
            return retorno;
        } catch (DAOException ex) {
            throw new RepositoryException(ex);
        }
    }
    
    public List<ServicoTO> getList(String termo,
            String descricao,
            BigDecimal valorHoraServico,
            Long[] idTipoServico,
            Byte[] idnAtivo,
            int first,
            int rowsPg,
            Class clazz)throws DAOException{
          
        // The DAO returned for Servico.class must implement IServicoDAO, or the cast throws
        // ClassCastException. All arguments are forwarded unchanged.
        IServicoDAO dao = (IServicoDAO) DAOFactory.getDao(Servico.class);
        return dao.getList(termo, descricao, valorHoraServico, idTipoServico, idnAtivo, first, rowsPg, clazz);
    
    }
    
    /**
     * Uses the same filters as getList without paging, so the two must stay in step for counts to
     * match the listed rows.
     */
    public int getListCount(String termo,
            String descricao,
            BigDecimal valorHoraServico,
            Long[] idTipoServico,
            Byte[] idnAtivo)throws DAOException{
        IServicoDAO dao = (IServicoDAO) DAOFactory.getDao(Servico.class);
        return dao.getCount(termo, descricao, valorHoraServico, idTipoServico, idnAtivo);
    }
}
