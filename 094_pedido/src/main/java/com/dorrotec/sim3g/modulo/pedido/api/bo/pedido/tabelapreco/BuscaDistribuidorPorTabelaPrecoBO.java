/*
 * Loads the list of Parceiro entities the Parceiro DAO associates with a price table and exposes
 * it as distributors. Input comes from TABELAPRECO and output goes to PARCEIRODISTRIBUIDORLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaDistribuidorPorTabelaPrecoBO
 * Busca lista de distribuidores disponiveis para uma tabela de preco.
 * 
 */
public class BuscaDistribuidorPorTabelaPrecoBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
        TabelaPreco tabelaPreco = ( TabelaPreco ) contexto.get( "TABELAPRECO" );

        // The factory is keyed by the entity class. The cast to IParceiroDAO is needed to reach
        // busca(TabelaPreco).
        IParceiroDAO daoParceiro = ( IParceiroDAO ) DAOFactory.getDao( Parceiro.class );
        
        List distribuidores = daoParceiro.busca( tabelaPreco );
        
        // The list is stored as the DAO returned it, with no filtering or sorting here.
        contexto.set( "PARCEIRODISTRIBUIDORLIST", distribuidores );
    }

}
