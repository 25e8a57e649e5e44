/*
 * Command that writes the TipoEstoque list from the generic DAO to TIPOESTOQUELIST, never storing
 * null.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

import java.util.ArrayList;
import java.util.List;

public class BuscaTipoEstoqueBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        List tipos = DAOFactory.getFactory().getDaoByEntity(TipoEstoque.class).getList();
        // A null from getList becomes an empty list, so readers of TIPOESTOQUELIST need no null
        // check.
        if (tipos == null) {
            tipos = new ArrayList(0);
        }

        contexto.set("TIPOESTOQUELIST", tipos);
    }
}
