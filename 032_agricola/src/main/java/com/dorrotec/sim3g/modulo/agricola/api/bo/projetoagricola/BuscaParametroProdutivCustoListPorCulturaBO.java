/*
 * Reads the crop under CULTURA, asks the productivity and cost parameter DAO for that crop's
 * parameters, and stores them under PRODUTIVIDADECUSTOLIST. That key differs from the
 * PARAMETROPRODUTIVCUSTOLIST key filled by the related commands.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

public class BuscaParametroProdutivCustoListPorCulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        Cultura cultura = (Cultura) contexto
                .get("CULTURA");

        contexto.set("PRODUTIVIDADECUSTOLIST",
                ((IParametroProdutivCustoDAO) DAOFactory
                        .getDao(ParametroProdutivCusto.class)).busca(cultura));
    }

}
