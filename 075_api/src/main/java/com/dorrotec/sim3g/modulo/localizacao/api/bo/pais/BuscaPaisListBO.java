package com.dorrotec.sim3g.modulo.localizacao.api.bo.pais;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPaisDAO;
import com.dorrotec.sim3g.entity.api.model.Pais;

import java.util.List;

/**
 *	Classe Command. Irá retornar a lista de países cadastrados no sistema.
*/
public class BuscaPaisListBO implements ICommand 
{

	/**
	 * Stores every country the DAO returns under PAISLIST, with no filter, so callers must read
	 * the list from that key.
	 */
	public void execute(Context contexto) throws Exception 
	{
		IPaisDAO dao = (IPaisDAO)DAOFactory.getDao(Pais.class);
		List paises = dao.getList();
		contexto.set("PAISLIST",paises);
		
	}//execute
}//BuscaPaisListBO
