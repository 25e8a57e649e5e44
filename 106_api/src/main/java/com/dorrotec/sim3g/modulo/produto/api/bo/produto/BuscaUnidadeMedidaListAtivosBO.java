/*
 * Fetches the active units of measure from their DAO and places the list under UNIDADEMEDIDALIST,
 * the same key the unfiltered variant writes.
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
 * Busca a lista de UnidadeMedida ativas e coloca em um contexto.
 */
public class BuscaUnidadeMedidaListAtivosBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        
    	// The DAO is resolved by entity class through the factory instance rather than through the
    	// static getDao used by other commands in this package.
    	IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getFactory().getDaoByEntity(UnidadeMedida.class);
        List umList = dao.getListAtivos();
        contexto.set("UNIDADEMEDIDALIST", umList);
    }

}
