package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;

/**
 * licenca() takes no argument and throws WSException rather than DAOException. usuario declares no
 * checked exception.
 */
public interface ILicencaUsuarioConsulta extends IConsulta
{
    /**
     * Busca o LicencaUsuario pela Licença
     * @throws WSException 
     */
    public void licenca() throws WSException;

    /**
     * Busca o LicencaUsuario pelo Usuario
     * @param usuario
     */
    public void usuario(Usuario usuario);

}
