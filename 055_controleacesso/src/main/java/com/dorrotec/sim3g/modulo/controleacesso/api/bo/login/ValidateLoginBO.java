package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Seta o atributo "USUARIO" no contexto, que e a entidade do usuario.
 * Em caso de falha, seta o atributo "LOGIN" com vazio.
 * verifica se existe um usuario com o login que veio do contexto com a chave "LOGIN"
 * 
 */
public class ValidateLoginBO implements ICommand
{
    /**
     * LOGIN is blanked on both failure paths before throwing, so the context no longer holds the
     * rejected login. DAO errors are wrapped in a BusinessObjectException.
     */
    public void execute(Context contexto) throws InvalidUsernameException, Exception
    {
        Usuario usuarioEncontrado;
        try
        {
            String login = (String) contexto.get("LOGIN");
            IUsuarioDAO usuarioDao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
            usuarioEncontrado = usuarioDao.findByLogin(login);
            if (usuarioEncontrado == null)
            {
                contexto.set("LOGIN", "");
                throw new InvalidUsernameException();
            }

            contexto.set("USUARIO", usuarioEncontrado);
        }
        catch (DAOException e)
        {
            contexto.set("LOGIN", "");
            throw new BusinessObjectException("exception.dao", new Object[] { "Usuario" }, e);
        }
    }
}
