package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

/**
 * Cria a consulta.
 * <ul>
 * <li>Local: <code>Local</code></li>
 * <li>LocalUF: <code>Local</code></li>
 * <li>LocalFilial: <code>LocalFilial</code></li>
 * </ul>
 */
public interface IImpostoProdutoUFConsulta extends IConsulta
{
    /**
     * Local nulo
     * 
     * @throws DAOException
     */
    public void localNull() throws DAOException;

    /**
     * LocalUF FilialPadrao
     * 
     * @param arrLocalId
     * @throws DAOException
     */
    public void localFilialPorUFDestino(Set<Long> arrLocalId) throws DAOException;

    /**
     * LocalUF Partida
     * 
     * @param arrLocalUFOrigem
     * @throws DAOException
     */
    public void localELocalUFOrigem(Set<Long> arrLocalUFOrigem) throws DAOException;
}
