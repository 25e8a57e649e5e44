/*
 * Finds the price tables in force for a client. It reads the client's ClassificacaoParceiro and
 * the Tipologia of each LocalTipologia of the local, passes both to buscaVigentes, and stores the
 * result under TABELAPRECOLIST. LOCAL and PARCEIRO must both be in the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Busca as tabelas de preço vigentes para a classificação do parceiro cliente
 * e as tipologias do local.
 * 
 * 
 */
public class BuscaTabelaPrecoListParaParceiroClienteBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
        Local local = ( Local ) contexto.get( "LOCAL" );
        // Methods are called directly on cliente and local, so a null in either key ends the
        // command with a NullPointerException.
        Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");

        // Classificacao do cliente
        ClassificacaoParceiro classificacao = cliente.getClassificacaoParceiro();

        // Lista de tipologias do local
        List localTipologiaList = local.getLocalTipologiaList();
        // Unwraps the join entities into a plain list of Tipologia, the form buscaVigentes takes.
        // A local with no tipologias yields an empty list.
        List tipologiaList = new ArrayList();
        for (Iterator it = localTipologiaList.iterator(); it.hasNext();) {
            LocalTipologia lt = (LocalTipologia) it.next();
            tipologiaList.add(lt.getTipologia());
        }
        
        // Busca
        ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao( TabelaPreco.class );
        // The query takes the classification together with all the tipologias of the local, rather
        // than one tipologia at a time.
        List tabelaPrecoList = dao.buscaVigentes(classificacao, tipologiaList);
        
        contexto.set( "TABELAPRECOLIST", tabelaPrecoList );
    }

}
