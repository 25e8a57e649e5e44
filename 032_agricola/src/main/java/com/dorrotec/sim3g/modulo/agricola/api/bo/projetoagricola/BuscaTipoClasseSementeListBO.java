/*
 * Looks up the active seed class types through the DAO that the factory maps to TipoClasseSemente,
 * and stores the list in the context under the key chosen when the command is built.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoClasseSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;

public class BuscaTipoClasseSementeListBO implements ICommand{

	/**
	 * Context key that execute writes to; it is assigned only by the constructors, which pass it
	 * on without checking.
	 */
	private String chaveRetorno;
	
	public BuscaTipoClasseSementeListBO(){
		this("TIPOCLASSESEMENTELIST");
	}
	/**
	 * 
	 * @param chaveRetorno Chave do contexto em que a lista e devolvida; por padrao "TIPOCLASSESEMENTELIST".
	 */
	public BuscaTipoClasseSementeListBO(String chaveRetorno){
		this.chaveRetorno = chaveRetorno;
	}
	
	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ITipoClasseSementeDAO dao = (ITipoClasseSementeDAO)fcty.getDaoByEntity(TipoClasseSemente.class);
		// The list from getListAtivos goes into the context as returned, with no sorting or
		// filtering.
		contexto.set(chaveRetorno, dao.getListAtivos());
	}
}
