/*
 * Looks up partners for the city under CIDADE through the partner DAO and stores the list under
 * PARCEIROLIST in one step.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class BuscaParceiroListPorCidadeBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        // CIDADE is read with get, unlike the optional entries other commands read with getUnsafe.
        Cidade cid = (Cidade) contexto.get("CIDADE");
        contexto.set("PARCEIROLIST", ((IParceiroDAO) DAOFactory.getDao(Parceiro.class)).busca(cid));
    }
}
