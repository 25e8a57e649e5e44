/*
 * Finds the starting km for a vehicle's next percurso: the highest KmFinal among the percursos
 * linked to the Veiculo under VEICULO, or 0 when there is no vehicle or it has none. The result
 * goes into the Context under KMINICIAL.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuscaKmInicialViagemPercursoPorVeiculoBO implements ICommand { 

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		Veiculo veiculo = (Veiculo)contexto.getUnsafe("VEICULO");
		Long kmInicial = new Long(0);
		List<ViagemPercurso> percursosVeiculo = new ArrayList<ViagemPercurso>();
		
		if (veiculo != null) {	
			percursosVeiculo = veiculo.getViagemPercursoList();
			
			// Ordena os percursos de Veiculo por Km Final (crescente)
			if(percursosVeiculo != null && percursosVeiculo.size() > 0) {
				// Sorts the vehicle's own list in place, so its new order stays after this call.
				Collections.sort(percursosVeiculo,
						new Comparator<ViagemPercurso>() {

							@Override
							public int compare(ViagemPercurso vp1, ViagemPercurso vp2) {
								return (int)(vp1.getKmFinal() - vp2.getKmFinal());
							}
				});
			}		
			
			if(percursosVeiculo != null && percursosVeiculo.size() > 0) {
				// After the ascending sort the last element holds the largest KmFinal. KmFinal
				// values 1200, 950 and 1500 become 950, 1200, 1500, and 1500 is returned.
				ViagemPercurso ultimoPercursoVeiculo = percursosVeiculo.get(percursosVeiculo.size()-1);
				kmInicial = new Long(ultimoPercursoVeiculo.getKmFinal());
			}
		}
		
		contexto.set("KMINICIAL", kmInicial);		
	}
}
