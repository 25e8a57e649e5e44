/*
 * Finds the vehicle of a trip's last percurso and stores it under VEICULO. getPercursos loads the
 * trip's percursos by running BuscaViagemPercursosPorViagemBO on a fresh Context, and execute then
 * takes the percurso with the highest KmFinal. When the list is null or empty, VEICULO is left
 * untouched.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuscaVeiculoUltimoPercursoViagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		List percursos = getPercursos(viagem);

		if (percursos == null) {
			return;
		}
		
		ViagemPercurso ultimoPercursoViagem;

		// A single percurso needs no sort. With more than one, sorting ascending by KmFinal puts
		// the last one at the end.
		if (percursos.size() == 1) {
			ultimoPercursoViagem = (ViagemPercurso)percursos.get(0);
		} else if (percursos.size() > 1){
			ordenaLista(percursos);
			ultimoPercursoViagem = (ViagemPercurso)percursos.get(percursos.size() - 1);
		} else {
			return;
		}

		Veiculo veiculo = ultimoPercursoViagem.getVeiculo();
		contexto.set("VEICULO", veiculo);
	}

	private void ordenaLista(List percursos) {
		Collections.sort(percursos, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (int)(((ViagemPercurso)o1).getKmFinal() - ((ViagemPercurso)o2).getKmFinal());
			}
		});

	}

	public List getPercursos(Viagem viagem) throws Exception {
		Context contexto = new Context();
		contexto.set("VIAGEM", viagem);
		new BuscaViagemPercursosPorViagemBO().execute(contexto);
		return (List)contexto.get("VIAGEMPERCURSOLIST");
	}

}
