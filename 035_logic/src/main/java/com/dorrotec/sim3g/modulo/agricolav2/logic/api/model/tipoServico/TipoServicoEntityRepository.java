/*
 * Serves paged service type listings and their totals by passing the filters straight to the DAO
 * that DAOFactory registers for TipoServico. Callers usually pair getList for one page with
 * getListCount under the same filters to size the pager.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoServico;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoServicoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TipoServicoEntityRepository implements IRepository<TipoServicoEntity> {

    @Override
    public void add(TipoServicoEntity entity) throws ValidationException, WSException {
    }

    @Override
    public void remove(TipoServicoEntity entity) throws RepositoryException {
    }

    @Override
    public TipoServicoEntity getByPk(long pk) throws RepositoryException {
        return null;
    }

    @Override
    public TipoServicoEntity get(Identity<TipoServicoEntity> idEntity) throws RepositoryException {
        return null;
    }

    /**
     * first is the offset of the page's first row and rowsPg its size, so first 20 with rowsPg 10
     * asks for rows 21 to 30. clazz is handed to the DAO unchanged.
     */
    public List<TipoServicoTO> getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws DAOException {
        ITipoServicoDAO dao = (ITipoServicoDAO) DAOFactory.getDao(TipoServico.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    /**
     * Takes the same three filters as getList but no paging, so it returns the total across all
     * pages.
     */
    public int getListCount(String termo, String descricao, Byte[] idnAtivo) throws DAOException {
        ITipoServicoDAO dao = (ITipoServicoDAO) DAOFactory.getDao(TipoServico.class);
        return dao.getCount(termo, descricao, idnAtivo);
    }
}
