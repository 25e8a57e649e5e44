package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Date;

public class GravarProjetoAgricolaBO implements ICommand {

	public GravarProjetoAgricolaBO() {}

	public void execute(Context contexto) throws Exception {
		ProjetoAgricola prj = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");

		// se for um novo projeto agricola, entao a data eh a data atual do sistema.
		if (prj.getData() == null) {
			prj.setData(new Date(System.currentTimeMillis()));
		}
		
		// persist projeto
		DAOFactory.getDao(ProjetoAgricola.class).persist(prj);
		
		// adiciona o projeto agricola a lista do Local que esta atribuido ao Projeto Agricola.
		Local local = prj.getLocal();
		// The contains check keeps the project from being added twice, and the Local is saved only
		// when its list changed. A project with no Local fails here.
		if (!EntityListUtils.contains(prj, local.getProjetoAgricolaList())) {
			local.getProjetoAgricolaList().add(prj);
			DAOFactory.getDao(Local.class).persist(local);
		}
	}
	
	
}
