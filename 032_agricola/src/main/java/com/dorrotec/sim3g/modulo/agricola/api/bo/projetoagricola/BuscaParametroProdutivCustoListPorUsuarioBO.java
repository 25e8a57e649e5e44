/*
 * Reads the user under USUARIO, fetches the productivity and cost parameters the DAO returns for
 * that user, and stores them under PARAMETROPRODUTIVCUSTOLIST. That is the same key filled by the
 * date-aware and crop-aware commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

public class BuscaParametroProdutivCustoListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usu = (Usuario) ctx.get("USUARIO");

        ctx.set("PARAMETROPRODUTIVCUSTOLIST",
                ((IParametroProdutivCustoDAO) DAOFactory
                        .getDao(ParametroProdutivCusto.class)).busca(usu));
    }
}
