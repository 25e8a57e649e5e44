/*
 * Looks up cities by the text under DESCRICAO and stores them under CIDADELIST; the optional
 * INICIACOM flag is passed to the DAO together with the text.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;

import java.util.List;

public class BuscaCidadeListPorDescricaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
        String descricao = (String)contexto.get("DESCRICAO");

        // A missing INICIACOM is treated as false, so the DAO never receives a null flag.
        if (iniciaCom == null) {
            iniciaCom = new Boolean(false);
        }
        ICidadeDAO dao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
        List cidades = dao.findByDescricao(descricao,iniciaCom);
        contexto.set("CIDADELIST", cidades);
    }
}
