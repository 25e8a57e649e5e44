/*
 * Builds a new, unsaved GPS area for the entity stored under ENTIDADEASSOCIADAGPS and puts it in
 * the context as PONTOGPSAREA. Its collection date is the current date, and its description comes
 * from the associated entity.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

public class NovoPontoGpsAreaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		IContemPontoGpsArea entidadeAssociada = (IContemPontoGpsArea) contexto.get("ENTIDADEASSOCIADAGPS");
		
		PontoGpsArea pontoGpsArea = new PontoGpsArea();
		pontoGpsArea.setDataColeta(DateUtil.newDate());
		
		String descricao = BuscaDescricaoEntidadeAssociadaGpsBO.buscaDescricaoEntidadeAssociadaGps(entidadeAssociada);
		
		// Verifica se é ponto sede da área.
		Boolean sede = (Boolean) contexto.getUnsafe("SEDE");
		// The headquarters-point prefix goes in front of the description only when SEDE is true
		// and the entity is a Local. A null SEDE counts as false.
		if (sede != null && sede && entidadeAssociada instanceof Local) {
			
			descricao = AppMessages.get("gps.pontosede")+descricao;
		}
		
		pontoGpsArea.setDescricao(descricao);
		pontoGpsArea.setCorAreaMapeada("80ff00");
		
		// Adiciona o ponto gps área no contexto.
		contexto.set("PONTOGPSAREA", pontoGpsArea);
	}
}
