/*
 * Fetches the UsuarioLocalAprovacao records for the user under "USUARIO" from their DAO and stores
 * them under "USUARIOLOCALAPROVACAOLIST", leaving "USUARIO" and the other keys unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

public class BuscaUsuarioLocalAprovacaoListPorUsuarioBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        contexto.set("USUARIOLOCALAPROVACAOLIST",((IUsuarioLocalAprovacaoDAO)DAOFactory.getDao(UsuarioLocalAprovacao.class)).busca(usuario));
    }

}
