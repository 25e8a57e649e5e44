/*
 * Fetches the unit-of-measure list from the DAO's unfiltered getList and stores it under
 * UNIDADEMEDIDALIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

/**
 * <p>Objetivo<b><dd>
 * Busca a lista de UnidadeMedida e coloca em um contexto.
 */
public class BuscaUnidadeMedidaListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        
    	IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getFactory().getDaoByEntity(UnidadeMedida.class);
        // BuscaUnidadeMedidaListAtivosBO writes this same key, so whichever of the two runs last
        // decides what the context holds.
        List umList = dao.getList();
        contexto.set("UNIDADEMEDIDALIST", umList);
    }

}
