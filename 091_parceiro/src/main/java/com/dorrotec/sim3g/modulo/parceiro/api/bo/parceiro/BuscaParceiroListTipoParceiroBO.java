/*
 * Lists partners by the type acronym under SIGLA and stores them under PARCEIROLIST, with IDNATIVO
 * choosing whether only active partners are wanted.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Busca uma lista de parceiros pela sigla do tipo parceiro
 *
 */
public class BuscaParceiroListTipoParceiroBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        String sgl = (String) contexto.get("SIGLA");
        Boolean idnAtivos = (Boolean) contexto.getUnsafe("IDNATIVO");

        // A missing IDNATIVO defaults to true, the reverse of ATIVOS in the active-partners
        // lookup. The DAO gets false only when false is set explicitly.
        if(idnAtivos == null)
            idnAtivos = new Boolean(true);

        IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);

        contexto.set("PARCEIROLIST", dao.busca(sgl,idnAtivos.booleanValue()));
    }
}
