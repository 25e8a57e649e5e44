/*
 * Reads the Local stored under FILIAL and puts under CIDADELIST the cities that the Cidade DAO
 * returns for that local through its busca overload.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;

public class BuscaCidadeListPorFilialBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Local local = (Local)contexto.get("FILIAL");
        // The list is stored as the DAO returns it.
        contexto.set("CIDADELIST",
                ((ICidadeDAO) DAOFactory.getDao(Cidade.class)).busca(local));
    }
}
