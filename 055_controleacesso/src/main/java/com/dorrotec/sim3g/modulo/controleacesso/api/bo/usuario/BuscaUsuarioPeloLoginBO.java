/*
 * Reads LOGIN from the context, looks up the Usuario with IUsuarioDAO.findByLogin, and stores the
 * result under USUARIO, the key that AlteraSenhaUsuarioBO reads.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaUsuarioPeloLoginBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        String login = (String) contexto.get("LOGIN");
        contexto.set("USUARIO", ((IUsuarioDAO) DAOFactory.getDao(Usuario.class)).findByLogin(login));
    }
}
