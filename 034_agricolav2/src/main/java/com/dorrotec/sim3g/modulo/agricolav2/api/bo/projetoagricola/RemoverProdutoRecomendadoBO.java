/*
 * Deletes the recommended product found under PRODUTORECOMENDADO through the DAO that DAOFactory
 * returns for ProdutoRecomendado; nothing is written back to the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

/**
 * Remove o produto recomendado do banco de dados
 * 
 *  input:  PRODUTORECOMENDADO
 */
public class RemoverProdutoRecomendadoBO implements ICommand {
    public void execute(Context contexto) throws Exception {

        ProdutoRecomendado prd = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
        DAOFactory.getDao(ProdutoRecomendado.class).remove(prd);

    }
}
