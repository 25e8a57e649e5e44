/*
 * Loads every TabelaPreClasParceiro belonging to any price table in TABELAPRECOLIST and stores the
 * list under TABELAPRECLASPARCEIROLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;

import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaTabelaPreClasParceiroListPorTabelaPrecoListBO
 *
 */
public class BuscaTabelaPreClasParceiroListPorTabelaPrecoListBO implements ICommand
{


    public BuscaTabelaPreClasParceiroListPorTabelaPrecoListBO()
    {
    }



    public void execute( Context contexto ) throws Exception
    {
		List tabelaPrecoList = (List)contexto.get("TABELAPRECOLIST");
		// The generic helper takes the entity class and the property path
		// tabelaPreco.idTabelaPreco. Rows therefore match on the id of each table in the input
		// list.
		List list = BuscaEntidadeListPorEntidadeListBO.busca(TabelaPreClasParceiro.class, tabelaPrecoList, "tabelaPreco.idTabelaPreco");
		contexto.set("TABELAPRECLASPARCEIROLIST", list);
    }

    

}
