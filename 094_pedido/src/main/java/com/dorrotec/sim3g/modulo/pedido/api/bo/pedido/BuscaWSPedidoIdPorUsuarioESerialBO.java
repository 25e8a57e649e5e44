/*
 * Looks up the WSPedidoId records for the user and serial held in the context and hands the list
 * to later steps. It obtains the DAO for WSPedidoId from the DAO factory, queries by that pair and
 * stores the result under WSPEDIDOIDLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;

import java.util.List;

public class BuscaWSPedidoIdPorUsuarioESerialBO implements ICommand {
	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context ctx) throws Exception {
		
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		String serial = (String)ctx.get("SERIAL");
		
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
		if(idnEnviaClient != new Byte((byte) 1))
			idnEnviaClient = new Byte((byte) -1);
		
		IDAOFactoryService df = DAOFactory.getFactory();
	    // The factory resolves the DAO by entity class; the cast fails with a ClassCastException
	    // if the registered DAO does not implement IWSPedidoIdDAO.
	    IWSPedidoIdDAO dao 	= (IWSPedidoIdDAO)df.getDaoByEntity(WSPedidoId.class);
	    
	    List list = dao.busca(usuario,serial);
	    
	    // The list goes into the context exactly as the DAO returns it, without copying or
	    // filtering.
	    ctx.set("WSPEDIDOIDLIST", list);
	}
}
