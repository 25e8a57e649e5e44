/*
 * Fetches the recommended products linked to one identified occurrence. The OcorrenciaIdentificada
 * under "OCORRENCIAIDENTIFICADA" is passed to the ProdutoRecomendado DAO's busca.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO implements
        ICommand {

    public void execute(Context contexto) throws Exception {
        OcorrenciaIdentificada ocorrenciaIdentificada = (OcorrenciaIdentificada) contexto
                .get("OCORRENCIAIDENTIFICADA");

        IProdutoRecomendadoDAO pListDAO = (IProdutoRecomendadoDAO) DAOFactory
                .getDao(ProdutoRecomendado.class);

        List list = pListDAO.busca(ocorrenciaIdentificada);
        // Unlike the area-based search, this list is not sorted by date. It keeps whatever order
        // busca returns.
        contexto.set("PRODUTORECOMENDADOLIST", list);
    }
}
