/*
 * Loads the price tables for the user under USUARIO through the DAO's buscaPorLocal, optionally
 * only active ones, and stores them under TABELAPRECOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * <b>Razão:</b> command BuscaTabelaPrecoListPorUsuarioBO
 *
 */
public class BuscaTabelaPrecoListPorUsuarioBO implements ICommand
{


    public void execute( Context contexto ) throws Exception
    {
    
        Usuario usuario = ( Usuario ) contexto.get( "USUARIO" );
        // The flag key here is IDNATIVO, not the FILTRAATIVOS key the LOCAL variant reads. A
        // missing value becomes false before unboxing.
        Boolean ativos = (Boolean)contexto.getUnsafe("IDNATIVO");
        if(ativos == null)
        	ativos = new Boolean(false);
        
        ITabelaPrecoDAO dao = (ITabelaPrecoDAO)DAOFactory.getDao( TabelaPreco.class );

        contexto.set( "TABELAPRECOLIST", dao.buscaPorLocal(usuario, ativos.booleanValue()) );
    }

   }
