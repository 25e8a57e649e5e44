/*
 * Fetches the active seed situation types through the DAO that the factory maps to
 * TipoSituacaoSemente, and places the list in the context under the key given at construction.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;

public class BuscaTipoSituacaoSementeListBO implements ICommand{

	/**
	 * Key under which execute stores the list; only the constructors set it, and they do not
	 * validate it.
	 */
	private String chaveRetorno;
	
	public BuscaTipoSituacaoSementeListBO(){
		this("TIPOSITUACAOSEMENTELIST");
	}
	
	/**
	 * 
	 * @param chaveRetorno Chave do contexto em que a lista e devolvida; por padrao "TIPOSITUACAOSEMENTELIST".
	 */
	public BuscaTipoSituacaoSementeListBO(String chaveRetorno){
		this.chaveRetorno = chaveRetorno;
	}
	
	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ITipoSituacaoSementeDAO dao = (ITipoSituacaoSementeDAO)fcty.getDaoByEntity(TipoSituacaoSemente.class);
		// The DAO result is stored unchanged, with no ordering or filtering applied here.
		contexto.set(chaveRetorno, dao.getListAtivos());
	}

}
