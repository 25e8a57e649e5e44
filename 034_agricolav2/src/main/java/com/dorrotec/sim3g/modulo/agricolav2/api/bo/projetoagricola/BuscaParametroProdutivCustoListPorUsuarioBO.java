/*
 * Queries the ParametroProdutivCusto records linked to the "USUARIO" in the context and stores the
 * DAO result unchanged under "PARAMETROPRODUTIVCUSTOLIST".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

public class BuscaParametroProdutivCustoListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usu = (Usuario)ctx.get("USUARIO");

        // The other parameter lookups write the same key, so in a chain the last one to run
        // decides the list.
        ctx.set("PARAMETROPRODUTIVCUSTOLIST",
                ((IParametroProdutivCustoDAO) DAOFactory.getDao(ParametroProdutivCusto.class))
                .busca(usu));
    }
}
