/*
 * Searches Cultura records by the text in "DESCRICAO", with an active-only flag and a prefix-match
 * flag, and stores the result under "CULTURALIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

public class BuscaCulturaListPorDescricaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        
        String descricao = (String)contexto.get("DESCRICAO");
        Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
        
        // "INICIACOM" is optional and defaults to false; "ATIVOS" is unboxed directly, so a null
        // value there throws NullPointerException.
        if(iniciaCom == null)
            iniciaCom = new Boolean(false);
        
        ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);

        List culturas = dao.busca(descricao, ((Boolean)contexto.get("ATIVOS")).booleanValue(),iniciaCom.booleanValue());
        
        contexto.set("CULTURALIST", culturas);
        
    }
}
