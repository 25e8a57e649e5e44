/*
 * Works out a trip's odometer figures from its legs. It reads the ViagemDetalhada stored under
 * "VIAGEMDETALHADA", resets its three km fields to zero and seeds the departure and arrival
 * readings from the first leg. It then walks every leg, adding each leg's distance to the total
 * and keeping the lowest starting reading and the highest ending reading. Results are written onto
 * that object; nothing new is put in the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.math.BigDecimal;
import java.util.List;

public class CalculaKilometragemViagemBO implements ICommand{
	@SuppressWarnings({
		"unchecked", "rawtypes"
	})
	public void execute(Context contexto) throws Exception {
		//Prepara Dados
		ViagemDetalhada viagemDetalhada = (ViagemDetalhada) contexto.get("VIAGEMDETALHADA");
		// Zeroing first gives the running total in the loop a value to add to, and it leaves all
		// three fields at zero when the trip has no legs.
		viagemDetalhada.setKmSaida(BigDecimal.valueOf(0));
		viagemDetalhada.setKmChegada(BigDecimal.valueOf(0));
		viagemDetalhada.setKmPercorrido(BigDecimal.valueOf(0));
		List viagemPercursoList = viagemDetalhada.getViagemPercursoList();
		if (viagemPercursoList != null && viagemPercursoList.size() > 0) {
			// Seeding from the first leg matters for the minimum test below: if the start stayed
			// at zero, no leg starting above zero could replace it.
			ViagemPercurso viagemPercurso = (ViagemPercurso) viagemPercursoList.get(0);
			viagemDetalhada.setKmSaida(BigDecimal.valueOf(viagemPercurso.getKmInicial()));
			viagemDetalhada.setKmChegada(BigDecimal.valueOf(viagemPercurso.getKmFinal()));
		}
		
		for(int i = 0; viagemPercursoList != null && i < viagemPercursoList.size(); i++){
			ViagemPercurso viagemPercurso = (ViagemPercurso) viagemPercursoList.get(i);
			BigDecimal kmSaida = BigDecimal.valueOf(viagemPercurso.getKmInicial());
			BigDecimal kmChegada = BigDecimal.valueOf(viagemPercurso.getKmFinal());
			// The total is the sum of each leg's own distance, not arrival minus departure. Legs
			// 100→150 and 170→230 give 50 + 60 = 110 km, while kmSaida is 100 and kmChegada is
			// 230, so the 20 km gap is not counted.
			BigDecimal kmPercorrido = kmChegada.subtract(kmSaida);
			viagemDetalhada.setKmPercorrido(viagemDetalhada.getKmPercorrido().add(kmPercorrido));
			if(kmSaida.compareTo(viagemDetalhada.getKmSaida()) < 0){
				viagemDetalhada.setKmSaida(kmSaida);
			}
			if(kmChegada.compareTo(viagemDetalhada.getKmChegada()) > 0){
				viagemDetalhada.setKmChegada(kmChegada);
			}
		}
		
	}
}
