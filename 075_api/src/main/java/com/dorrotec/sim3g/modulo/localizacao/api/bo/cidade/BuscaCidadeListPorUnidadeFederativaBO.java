/*
 * Lists the cities of the federative unit under UNIDADEFEDERATIVA into CIDADELIST, and serves as
 * the shared lookup that several other city commands call.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.ArrayList;

public class BuscaCidadeListPorUnidadeFederativaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");
        // With no unit an empty list is still written, replacing any earlier CIDADELIST value.
        if (uf == null) {
            contexto.set("CIDADELIST", new ArrayList(0));
        } else {
            contexto.set("CIDADELIST", ((ICidadeDAO)DAOFactory.getDao(Cidade.class)).busca(uf));
        }
    }
}
