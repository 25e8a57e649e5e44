package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * local and filial both take a Local but bind different properties: local filters the local
 * itself, and filial limits the nativeId to the given branch. local and usuario each have an
 * IsNull counterpart for rows without that link.
 */
public interface ILocalCondicaoPagamentoConsulta extends IConsulta
{

    /**
     * Filtra a consulta limitando para o <code>Local</code>.
     * 
     * @param local
     * @throws DAOException
     */
    public void local(Local local) throws DAOException;

    /**
     * Filtra o <code>Local</code> nulo
     * 
     * @throws DAOException
     */
    public void localIsNull() throws DAOException;

    /**
     * Filtra o parâmetro do usuário no nativeId da filial do sistema
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuario(Usuario usuario) throws DAOException;

    /**
     * Filtra o usuário nulo
     * 
     * @throws DAOException
     */
    public void usuarioIsNull() throws DAOException;

    /**
     * Filtra a consulta limitando o nativeId a uma <code>Local</code>.
     * 
     * @param filial
     * @throws DAOException
     */
    public void filial(Local filial) throws DAOException;

}
