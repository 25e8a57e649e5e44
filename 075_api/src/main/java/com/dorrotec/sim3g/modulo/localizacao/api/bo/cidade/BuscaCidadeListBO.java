/*
 * Fetches through the Cidade DAO the cities whose ativo flag is 1 and stores them under
 * CIDADELIST, taking nothing from the context.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;

import java.util.List;

public class BuscaCidadeListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        ICidadeDAO dao = (ICidadeDAO)DAOFactory.getDao(Cidade.class);
        // Runs the same query and writes the same key as BuscaCidadeListAtivaBO.
        List <Cidade> cidades = dao.findByAtivo((byte)1);
        contexto.set("CIDADELIST",cidades);
    }
}
