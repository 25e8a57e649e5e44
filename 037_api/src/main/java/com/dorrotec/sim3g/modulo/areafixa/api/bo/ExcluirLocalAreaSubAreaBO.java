/*
 * Deletes the LocalAreaSubArea found under "LOCALAREASUBAREA", but refuses when any projeto
 * agrícola area still refers to it. Otherwise each of its LocalAreaSubAreaCultura entries is
 * removed first through its own DAO, and the subarea itself is removed last.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;

import java.util.List;

/**
 * Exclui uma subárea de um local área
 * 
 */

public class ExcluirLocalAreaSubAreaBO implements ICommand {	
		
	public void execute(Context contexto) throws Exception {		
		
		LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea)contexto.get("LOCALAREASUBAREA");

		List projetoAgricolaAreaList = localAreaSubArea.getProjetoAgricolaAreaList();
		// The guard runs before any DAO is used, so a refused deletion removes nothing; the caller
		// gets the message key inside a DAOException.
		if(projetoAgricolaAreaList!=null && projetoAgricolaAreaList.size()>0) {
			
			throw new DAOException("areafixa.naopoderemoverpoistemprojetoagricolaarea");
		}

		IDAO dao = DAOFactory.getDao(LocalAreaSubArea.class);
		IDAO daoLasac = DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		
		@SuppressWarnings("unchecked")
		List<LocalAreaSubAreaCultura> localAreaSubAreaCulturaList = localAreaSubArea.getLocalAreaSubAreaCulturaList();
		// Dependent culturas are removed one by one ahead of the subarea they belong to.
		for(LocalAreaSubAreaCultura lasac : localAreaSubAreaCulturaList) {
			
			daoLasac.remove(lasac);
		}
		
		dao.remove(localAreaSubArea);
	}
}
