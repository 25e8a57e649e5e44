package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Descarta a senha de backup do usuario (USUARIO) depois de um login valido, gravando o usuario.
 */
public class RemoveSenhaBackupBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
        if (usuario != null && usuario.getSenhaBackup() != null)
        {
            usuario.setSenhaBackup(null);
            IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
            dao.persist(usuario);
        }
    }
}
