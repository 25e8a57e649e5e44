/*
 * Reads a description and an optional starts-with flag from the context, queries federative units
 * by description through the DAO, and writes the result to UFLIST.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.bo.unidadefederativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.List;

/**
 * Retorna uma lista unidades federativas de acordo com
 * uma descrição passada em contexto 
 * 	 
 */
public class BuscaUnidadeFederativaListPorDescricaoBO implements ICommand 
{
	public void execute(Context contexto) throws Exception 
	{
		String descricao = (String)contexto.get("DESCRICAO");
		// INICIACOM is read with getUnsafe and may be absent; a null flag becomes false before it
		// reaches findByDescricao.
		Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
		if(iniciaCom == null)
			iniciaCom = new Boolean(false);
		
		IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO)DAOFactory.getDao(UnidadeFederativa.class);
		
		List ufs = dao.findByDescricao(descricao, iniciaCom);
		contexto.set("UFLIST",ufs);
		
	}//execute
}//BuscaUnidadeFederativaListPorDescricaoBO
