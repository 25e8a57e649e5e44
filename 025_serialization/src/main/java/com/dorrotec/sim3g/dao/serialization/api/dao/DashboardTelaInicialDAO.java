/*
 * Binds DashboardTelaInicial to a PocketDAO subclass by naming it as the handled class and pairing
 * it with a DashboardTelaInicialValidacao. The IDashboardTelaInicialDAO lookups return null
 * without reading their arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardTelaInicialDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.validation.api.entity.DashboardTelaInicialValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class DashboardTelaInicialDAO extends PocketDAO implements IDashboardTelaInicialDAO {
    
    /**
     * Only passes through to PocketDAO's no-argument constructor and declares its DAOException.
     */
    public DashboardTelaInicialDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DashboardTelaInicial.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new DashboardTelaInicialValidacao();
    }   

    @Override
    public List getList(String condNomeLikeIgnoreCase, long condIdDashboard, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    @Override
    public Set<Long> getIdsPerfilAcesso(long idDashboardTelaInicial) {
        return null;
    }

    @Override
    public Object[] getDashboardPorPerfilAcesso(PerfilAcesso perfilAcesso) throws Exception {
        return null;
    }

    @Override
    public DashboardTelaInicial getByPerfilAcesso(PerfilAcesso perfilAcesso) throws Exception {
        return null;
    }

    
}
