package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * usuario and grupoUsuario are separate filters, and both declare DAOException.
 */
public interface IMensagemGrupoPermissaoConsulta extends IConsulta
{
    /**
     * Filtrar o criteria pela informacao do usuario
     * @param usuario
     * @throws DAOException
     */
    public void usuario( Usuario usuario ) throws DAOException;

    /**
     * Filtrar o criteria pelo grupo de usuario
     * @param grupoUsuario
     * @throws DAOException
     */
    public void grupoUsuario( GrupoUsuario grupoUsuario ) throws DAOException;
}
