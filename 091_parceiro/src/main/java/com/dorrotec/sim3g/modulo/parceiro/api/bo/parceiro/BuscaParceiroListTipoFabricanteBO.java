/*
 * Fetches manufacturer partners through a dedicated partner-DAO method, with no input from the
 * context. The list is stored under FABRICANTELIST rather than PARCEIROLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * Busca uma lista de parceiros que sao fabricantes.
 */
public class BuscaParceiroListTipoFabricanteBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        // The selection rule lives entirely in the DAO method.
        List parceiros = dao.buscaParceiroListTipoFabricante();
        contexto.set("FABRICANTELIST",parceiros);
    }
}
