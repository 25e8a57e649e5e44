/*
 * Reads a string from the context key SIGLA, looks up the matching PerfilAcesso with
 * IPerfilAcessoDAO.busca and stores the result under PERFILACESSO, the key that
 * GravaPerfilAcessoBO reads.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class BuscaPerfilAcessoPorSglBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        String sigla = (String) contexto.get("SIGLA");
        contexto.set("PERFILACESSO", ((IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class)).busca(sigla));
    }
}
