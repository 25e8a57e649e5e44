/*
 * Lists the recommended products for one identified occurrence. The OcorrenciaIdentificada under
 * OCORRENCIAIDENTIFICADA goes to the DAO's busca, and the result is stored unsorted under
 * PRODUTORECOMENDADOLIST. That is the same key the area-based search fills with a date-sorted
 * list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        OcorrenciaIdentificada oi = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");
        IProdutoRecomendadoDAO produtoRecomendadoDAO = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
        List lista = produtoRecomendadoDAO.busca(oi);
        contexto.set("PRODUTORECOMENDADOLIST", lista);
    }

}
