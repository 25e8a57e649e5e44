package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

/**
 * nivel filters by depth in the group hierarchy and grupoProdutoSuperior by the parent group.
 * nivel takes a primitive long, so it cannot be null.
 */
public interface IGrupoProdutoConsulta extends IConsulta
{

    /**
     * Filtra com base no nível
     * 
     * @param nivel
     * @throws DAOException
     */
    public void nivel(long nivel) throws DAOException;

    /**
     * Filtra com base no grupo superior
     * 
     * @param grupoProdutoSuperior
     * @throws DAOException
     */
    public void grupoProdutoSuperior(GrupoProduto grupoProdutoSuperior) throws DAOException;

}
