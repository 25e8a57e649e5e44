/*
 * Binds the Flex entity and a new FlexValidacao to the PocketDAO base through the two overridden
 * hooks. The four overridden list and count operations do not query anything: each throws
 * UnsupportedOperationException as soon as it is called, whatever its arguments, so callers of
 * this class get no paged list and no count from it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFlexDAO;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.validation.api.entity.FlexValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class FlexDAO extends PocketDAO implements IFlexDAO {
    /**
     * Only delegates to the PocketDAO constructor, so any DAOException it raises reaches the
     * caller.
     */
    public FlexDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return Flex.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FlexValidacao();
    }

    @Override
    public List getList(String valorBusca, Date dataVIGInicio, Date dataVIGFim, int pagina, int
                        regDaPagina, Class classe) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCount(String valorBusca, Date dataVIGInicio, Date dataVIGFim) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getListNew(String parceiro, String valorBusca, Date dataVIGInicio, Date dataVIGFim,
                           int pagina, int regDaPagina, Class classe) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCountFlex(String parceiro, String valorBusca, Date dataVIGInicio,
                            Date dataVIGFim) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
