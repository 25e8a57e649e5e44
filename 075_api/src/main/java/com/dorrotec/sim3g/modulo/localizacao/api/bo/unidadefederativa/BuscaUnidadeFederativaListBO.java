/*
 * Fetches every federative unit through the DAO's getList and puts the unfiltered list in the
 * context under UFLIST, the same key that the active-only and description commands write.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.unidadefederativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.List;

/**
 * Command que efetua a busca da lista de Entidades UnidadeFederativa.
 */
public class BuscaUnidadeFederativaListBO implements ICommand 
{
	public void execute(Context contexto) throws Exception 
	{
		IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO)DAOFactory.getDao(UnidadeFederativa.class);
		List ufs = dao.getList();
		contexto.set("UFLIST",ufs);
	}//execute
}//BuscaUnidadeFederativaListBO
