/*
 * Fetches the locals for the Usuario under "USUARIO" through the Local DAO and writes them to
 * "LOCALLIST", replacing any list already there. The hierarchy command calls this once per user
 * and reads that key after each call.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalListPorUsuarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        contexto.set("LOCALLIST", ((ILocalDAO)DAOFactory.getDao(Local.class)).busca(usuario));
    }

}
