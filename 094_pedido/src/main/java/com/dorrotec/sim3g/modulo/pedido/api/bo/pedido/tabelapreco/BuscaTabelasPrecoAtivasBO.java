/*
 * Stores under TABELAPRECOLIST every price table the DAO's buscaAtivos returns. The command needs
 * no input from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * <b>RazÃ£o:</b> command BuscaTabelasPrecoAtivasBO
 *
 */
public class BuscaTabelasPrecoAtivasBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
    
        
        ITabelaPrecoDAO dao = (ITabelaPrecoDAO)DAOFactory.getDao( TabelaPreco.class );

        // Nothing is filtered here; the DAO method decides what counts as active.
        contexto.set( "TABELAPRECOLIST", dao.buscaAtivos() );
    }

    

   }
