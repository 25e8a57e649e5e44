/*
 * Fetches the LocalTabPrecoAreaVenda list from its DAO through getList and stores it in the
 * context under LOCALTABELAPRECOAREAVENDALIST. It reads no input from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.localtabelaprecoareavenda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTabPrecoAreaVendaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabPrecoAreaVenda;

public class BuscaLocalTabelaPrecoAreaVendaListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        ILocalTabPrecoAreaVendaDAO dao = (ILocalTabPrecoAreaVendaDAO) DAOFactory
                .getDao(LocalTabPrecoAreaVenda.class);
        contexto.set("LOCALTABELAPRECOAREAVENDALIST", dao.getList());
    }
}
