/*
 * Loads the price tables linked to the Local under LOCAL, optionally only active ones, and stores
 * them under TABELAPRECOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * <b>Razão:</b> command BuscaTabelaPrecoListPorLocalBO
 *
 */
public class BuscaTabelaPrecoListPorLocalBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
    
        Local local = ( Local ) contexto.get( "LOCAL" );
        // FILTRAATIVOS is optional. When it is absent it becomes false, so the DAO always receives
        // a primitive boolean.
        Boolean idnAtivo = (Boolean)contexto.getUnsafe("FILTRAATIVOS");
        if(idnAtivo == null)
            idnAtivo = new Boolean(false);
        
        ITabelaPrecoDAO dao = (ITabelaPrecoDAO)DAOFactory.getDao( TabelaPreco.class );

        contexto.set( "TABELAPRECOLIST", dao.busca(local, idnAtivo.booleanValue()) );
    }

    

   }
