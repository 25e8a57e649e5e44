/*
 * Extends IDAO with start-screen dashboard lookups by PerfilAcesso and a paged list. Three of its
 * methods declare the broad Exception rather than DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

import java.util.List;
import java.util.Set;

public interface IDashboardTelaInicialDAO extends IDAO {

    DashboardTelaInicial getByPerfilAcesso(PerfilAcesso perfilAcesso) throws Exception;

    Object[] getDashboardPorPerfilAcesso(PerfilAcesso perfilAcesso) throws Exception;

    List getList(String nome, long id, int min, int max, Class clazz) throws Exception;
    
    /**
     * Takes a primitive id and returns a Set of access-profile ids, with no exception declared.
     */
    Set<Long> getIdsPerfilAcesso(long dashboardTelaInicialId);
    
}
