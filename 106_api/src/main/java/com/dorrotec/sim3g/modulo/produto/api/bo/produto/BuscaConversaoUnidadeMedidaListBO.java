/*
 * Loads the complete list of unit-of-measure conversions through the DAO factory and publishes it
 * in the context for later commands.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;

import java.util.List;

public class BuscaConversaoUnidadeMedidaListBO implements ICommand{

	public void execute( Context contexto ) throws Exception {
		
		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO)DAOFactory.getFactory().getDaoByEntity( ConversaoUnidadeMedida.class );
		List umList = dao.getList();
		// Later commands must read this exact key spelling, "UNIDADEMEDIDACOVNERSAOLIST".
		contexto.set( "UNIDADEMEDIDACOVNERSAOLIST", umList );

	}

}
