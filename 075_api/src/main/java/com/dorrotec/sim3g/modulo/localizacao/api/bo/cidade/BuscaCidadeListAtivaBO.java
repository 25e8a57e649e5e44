/*
 * Stores under CIDADELIST the cities whose ativo flag equals 1, fetched through the Cidade DAO; it
 * needs no input from the context.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;

import java.util.List;

public class BuscaCidadeListAtivaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        ICidadeDAO dao = (ICidadeDAO)DAOFactory.getDao(Cidade.class);
        // The flag is a byte, hence the cast.
        List <Cidade> cidades = dao.findByAtivo((byte)1);
        contexto.set("CIDADELIST",cidades);
    }
}
