/*
 * Lists the users linked to the Local under "LOCAL" through the Usuario DAO's busca(Local) and
 * stores them under "USUARIOLIST". The hierarchy command in this package also reads that key, so
 * running both on one context overwrites one list with the other.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListPorLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Local local = (Local)contexto.get("LOCAL");
        IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
        List list = dao.busca(local);
        contexto.set("USUARIOLIST",list);
    }

}
