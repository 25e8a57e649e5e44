/*
 * Reads a Parceiro under "PARCEIRO" and a Usuario under "USUARIO" and passes both to the Local
 * DAO's two-argument busca, user first. The result is stored under "LOCALLIST", replacing whatever
 * an earlier command left there.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalListPorUsuarioPorClienteBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Parceiro cliente = (Parceiro)contexto.get("PARCEIRO");
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        contexto.set("LOCALLIST", ((ILocalDAO)DAOFactory.getDao(Local.class)).busca(usuario,cliente));
    }
}
