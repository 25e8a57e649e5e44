/*
 * Saves a production record for an agricultural project area, taking the area and the production
 * from the context. The DAO first refuses a production already transmitted, then
 * ProjetoAgrAreaProducaoValidacaoLogica is run on it, and only after that is the area attached and
 * the record persisted.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.ProjetoAgrAreaProducaoValidacaoLogica;

public class GravarProjetoAgrAreaProducaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        ProjetoAgricolaArea area =
                (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        ProjetoAgrAreaProducao producao =
                (ProjetoAgrAreaProducao)contexto.get("PROJETOAGRAREAPRODUCAO");

        IProjetoAgrAreaProducaoDAO daoProducao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
        // A transmitted production stops the save with a message key before any validation or
        // change to the entity.
        if (daoProducao.verificaTransmitido(producao)){
            throw new BusinessObjectException("projetoagricola.produtividade.exception.producaotransmitida");
        }

        new ProjetoAgrAreaProducaoValidacaoLogica().isValid(producao);

        producao.setProjetoAgricolaArea(area);

        daoProducao.persist(producao);
    }
}
