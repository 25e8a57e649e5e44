/*
 * Loads the federative units whose active flag equals 1 through the DAO and puts the list in the
 * context under UFLIST.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.unidadefederativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.List;

/**
 * BO que vai trazer a lista de UF Ativas.
 */
public class BuscaUnidadeFederativaListAtivaBO implements ICommand
{
	public void execute(Context contexto) throws Exception 
	{
		IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO)DAOFactory.getDao(UnidadeFederativa.class);
		
		// Only the literal 1 is passed, so callers cannot choose another flag value through the
		// context.
		List ufs = dao.findByAtivo((byte)1);
		
		contexto.set("UFLIST",ufs);		
	}//execute
}//BuscaUnidadeFederativaListAtivaBO
