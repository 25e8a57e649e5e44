/*
 * Looks up the Local entries tied to the TabelaPreco stored under "TABELAPRECO" in the context,
 * using the Local DAO's busca overload for that type, and stores the resulting list under
 * "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class BuscaLocalListPorTabelaPrecoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        TabelaPreco tp = (TabelaPreco)contexto.get("TABELAPRECO");
        contexto.set("LOCALLIST", ((ILocalDAO)DAOFactory.getDao(Local.class)).busca(tp));
    }
}
