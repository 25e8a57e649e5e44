package com.dorrotec.sim3g.modulo.localizacao.api.bo.unidadefederativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

/**
 * BO que vai buscar por Primary Key.
 * O Pk virá na chave: IDUNIDADEFEDERATIVA do conexto
 */
public class BuscaUnidadeFederativaPorPKBO implements ICommand
{
	public void execute(Context contexto) throws Exception 
	{
		// IDUNIDADEFEDERATIVA must hold a Long, or the cast throws ClassCastException.
		Long idUF = (Long)contexto.get("IDUNIDADEFEDERATIVA");
		
		IDAO dao = DAOFactory.getDao(UnidadeFederativa.class);
		
		// Stores whatever findByPk returns under UNIDADEFEDERATIVA.
		contexto.set("UNIDADEFEDERATIVA",dao.findByPk(idUF));
			
	}//execute

}//BuscaUnidadeFederativaPorPKBO
