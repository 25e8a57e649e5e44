/*
 * Works like the per-user local search but calls buscaAprovacao for the Usuario under "USUARIO".
 * The returned list replaces any earlier "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalListPorUsuarioParaAprovacaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        contexto.set("LOCALLIST", ((ILocalDAO)DAOFactory.getDao(Local.class)).buscaAprovacao(usuario));
    }
}
