package com.dorrotec.sim3g.modulo.areafixa.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

/**
 * Lógica de negócio usada para gravar um local área
 * 
 */

public class GravaLocalAreaBO implements ICommand {	

	public void execute(Context contexto) throws Exception {

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		LocalArea localArea = (LocalArea) contexto.get("LOCALAREA");
		Local local = (Local) contexto.get("LOCAL");
		BigDecimal tamanhoSubAreas = (BigDecimal) contexto.get("TAMANHOSUBAREAS");		
		
		boolean persistirNaListaDoLocal = false;	
		// PK 0 marks a new LocalArea; only then are user and date stamped, so edits keep their
		// first stamp.
		if (localArea.getPK() == 0) { //se estiver salvando uma area nova
			
			persistirNaListaDoLocal = true;
			
			//adiciona a data/usuário
			localArea.setUsuario(usuario);			
			localArea.setData(DateUtil.newDate());			
		} 

		//grava localArea
		IDAO dao = DAOFactory.getDao(LocalArea.class);
		dao.persist(localArea);				
		
		//adiciona a area nova na lista do Local
		if(persistirNaListaDoLocal) {
			local.getLocalAreaList().add(localArea);
		}		
		
		contexto.put("LOCALAREA", localArea);
		
	}
}
