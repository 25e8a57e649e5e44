/*
 * Decides which vehicles a trip may use and stores them under VEICULOLIST. With no recorded legs,
 * or with PERMITEVARIOSVEICULOSVIAGEM true, it lists the vehicles of the trip's professional user
 * via BuscaVeiculoListAtivosPorUsuarioBO; otherwise it lists only the first leg's vehicle. A
 * single resulting vehicle is also placed under VEICULO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso.BuscaViagemPercursosPorViagemBO;

import java.util.ArrayList;
import java.util.List;

public class BuscaVeiculoListPorPercursoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		Usuario usuario = viagem.getUsuarioProfissional();		
		Boolean flag = (Boolean)contexto.get("PERMITEVARIOSVEICULOSVIAGEM");
		
		List percursosRegistrados = getPercursos(viagem);

		if ((percursosRegistrados == null) || (percursosRegistrados.size() <= 0)) {
			contexto.set("USUARIO", usuario);
			new BuscaVeiculoListAtivosPorUsuarioBO().execute(contexto);
		} else {
			// The flag is unboxed here, so the key must hold a non-null Boolean whenever legs
			// exist.
			if(flag){
				contexto.set("USUARIO", usuario);
				new BuscaVeiculoListAtivosPorUsuarioBO().execute(contexto);
			}
			else{
				List veiculosDoPercurso = new ArrayList(0);
				ViagemPercurso percurso = (ViagemPercurso) percursosRegistrados.get(0);
				veiculosDoPercurso.add(percurso.getVeiculo());
				contexto.set("VEICULOLIST", veiculosDoPercurso);				
			}
		}

		// Every branch sets VEICULOLIST first. A list with zero or several vehicles leaves VEICULO
		// as it was.
		List veiculos = (List) contexto.get("VEICULOLIST");
		if(veiculos.size() == 1){
			contexto.set("VEICULO", veiculos.get(0));
		}

	}

	/**
	 * Identifica os percursos registrados para a viagem.
	 * 
	 * @param viagem
	 * @return List com os percursos registrados para a viagem
	 */
	public List getPercursos(Viagem viagem) throws Exception {
		List listaPercurso = new ArrayList(0);
		// A fresh Context keeps the leg lookup from reading or overwriting keys in the caller's
		// context.
		Context contexto = new Context();
		contexto.set("VIAGEM",viagem);
		new BuscaViagemPercursosPorViagemBO().execute(contexto);
		listaPercurso = (List)contexto.get("VIAGEMPERCURSOLIST");
		return listaPercurso;
	}

}
