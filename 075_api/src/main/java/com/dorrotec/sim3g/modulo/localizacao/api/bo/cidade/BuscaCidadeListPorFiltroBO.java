/*
 * Builds a Cidade query from two optional filters, a description and a federative unit, and stores
 * its result list under CIDADELIST.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.cidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.ICidadeConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class BuscaCidadeListPorFiltroBO implements ICommand{
    public void execute(Context contexto) throws Exception {
        String descricao = (String)contexto.getUnsafe("DESCRICAO");
        UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");

        /* Monta a consulta */
        ICidadeConsulta consulta = (ICidadeConsulta)DAOFactory.getDao(Cidade.class).criaConsulta();
        // The boolean is fixed at false here, and both filters are set even when the context held
        // no value for them.
        consulta.descricao(descricao,false);
        consulta.unidadeFederativa(uf);

        contexto.set("CIDADELIST",consulta.list());
    }
}
