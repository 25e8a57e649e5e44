/*
 * Fetches the list that the PerfilAcesso DAO's getList returns and stores it in the context under
 * PERFILACESSOLIST, where later commands can read it.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

import java.util.List;

public class BuscaPerfilAcessoListBO implements ICommand {
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        List<PerfilAcesso> perfis = DAOFactory.getDao(PerfilAcesso.class).getList();
        contexto.set("PERFILACESSOLIST", perfis);
    }
}
