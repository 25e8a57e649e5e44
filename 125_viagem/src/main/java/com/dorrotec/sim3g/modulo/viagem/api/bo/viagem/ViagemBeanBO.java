/*
 * Turns the VIAGEMLIST in the context into display beans, one per trip in the same order, each
 * with its travelled km and attendance count, and stores them under VIAGEMBEANLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Classe - ViagemBeanBO
 * 
 */
public class ViagemBeanBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		List viagens = (List) contexto.get("VIAGEMLIST");
		
		// Obtendo a lista das viagens -> objetos para exibicao
		List viagensBean;
		// Does nothing if the bean list is already present, and sets nothing when there is no trip
		// list.
		if (contexto.getUnsafe("VIAGEMBEANLIST") == null){
		
			if (viagens != null) {
				
				viagensBean = new ArrayList(viagens.size());
				Iterator itViagens = viagens.iterator();

				// One calculator of each kind is created and reused for every trip.
				CalculaKmPercorridaViagemBO calculaKmPercorridaViagemSRV = new CalculaKmPercorridaViagemBO();
				CalculaTotalAtendimentosNasViagensBO calculaTotalAtendimentosNasViagensSRV = new CalculaTotalAtendimentosNasViagensBO();
				while (itViagens.hasNext()) {

					Viagem viagem = (Viagem) itViagens.next();
					long totalKmPercorridaViagem = calculaKmPercorridaViagemSRV.calculaKmPercorridaViagem(viagem);
					long totalAtendimentosNasViagens = calculaTotalAtendimentosNasViagensSRV.getNrAtendimentosViagem(viagem);
					ViagemBean viagemBean = new ViagemBean(viagem, totalKmPercorridaViagem, totalAtendimentosNasViagens, viagem.getNumeroViagem());
					viagensBean.add(viagemBean);
				}
				contexto.set("VIAGEMBEANLIST", viagensBean);
			}
		}
	}
}
