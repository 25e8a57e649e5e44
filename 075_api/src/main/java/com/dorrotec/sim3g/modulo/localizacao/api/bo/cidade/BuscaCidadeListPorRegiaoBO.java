/*
 * Stores under CIDADELIST the cities the Cidade DAO finds for the Regiao held under REGIAO;
 * VinculaCidadeListComRegiaoBO uses it to get a region's current cities.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class BuscaCidadeListPorRegiaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Regiao reg = (Regiao)contexto.get("REGIAO");
        contexto.set("CIDADELIST", ((ICidadeDAO)DAOFactory.getDao(Cidade.class)).busca(reg));
    }
}
