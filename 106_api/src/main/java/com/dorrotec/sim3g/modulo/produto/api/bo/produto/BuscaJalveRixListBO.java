/*
 * Loads all JalveRix records through the DAO for that entity and stores the raw list in the
 * context; it reads no input from the context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.entity.api.model.JalveRix;

import java.util.List;

public class BuscaJalveRixListBO implements ICommand {

    public void execute(Context contexto) throws Exception {

    	IJalveRixDAO dao = (IJalveRixDAO)DAOFactory.getFactory().getDaoByEntity(JalveRix.class);
    	List lst = dao.getList();
    	// The key has an underscore, unlike the PRODUTOFILIALLIST key the user-based lookup sets.
    	contexto.set("PRODUTO_FILIAL_LIST", lst);
    }
}
