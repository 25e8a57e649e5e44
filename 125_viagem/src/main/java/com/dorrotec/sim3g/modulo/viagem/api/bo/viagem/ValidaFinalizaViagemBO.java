/*
 * Checks that a trip can be finalised: it must not already be finalised, must pass the
 * finalisation validation, and each of its route legs must have a sane odometer range that does
 * not overlap another leg of the same vehicle. Each failure is reported by throwing a WSException
 * with a message key, and the method returns normally only when every check passes.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemPercursoKmFinal;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemValidacaoFinaliza;
import com.dorrotec.util.api.exception.WSException;

import java.util.Collections;
import java.util.List;

/*
 * Classe - ValidaFinalizaViagemBO
 */
public class ValidaFinalizaViagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Viagem viagem = (Viagem) contexto.get("VIAGEM");

		if (viagem.isFinalizada()) 
			throw new WSException("viagem.alerta.cadastrofinalizado");


		new ViagemValidacaoFinaliza().isValid(viagem);

		boolean erroPercursoNegativo = false;
		boolean erroPercursoZerado = false;
		
		List<ViagemPercurso> percursos = viagem.getViagemPercursoList();

		if (percursos != null && percursos.size() > 0) { 

			// Stops at the first bad leg, so only one error is reported. A leg with start above
			// end, such as 500 to 400, is flagged as negative, and a leg whose final km is zero is
			// flagged as zeroed.
			for (ViagemPercurso percurso : percursos) {
				if (percurso.getKmInicial() > percurso.getKmFinal()) {
					erroPercursoNegativo = true;
					break;
				} else if ((percurso.getKmInicial() == 0 && percurso.getKmFinal() == 0) || 
						   (percurso.getKmFinal() == 0)) {
					erroPercursoZerado = true;
					break;
				}
			}

			if (erroPercursoNegativo)
				throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.negativo");

			if (erroPercursoZerado)
				throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.zerado");

			for (ViagemPercurso percurso : percursos) {

				List<ViagemPercurso> percursosVeiculo = percurso.getVeiculo().getViagemPercursoList(); 

				if (percursosVeiculo != null	&& percursosVeiculo.size() > 0) {

					// Sorts the vehicle's own leg list in place by final km.
					Collections.sort(percursosVeiculo, new ComparaLongs(new ReturnViagemPercursoKmFinal()));

					for (ViagemPercurso percursoVeiculo : percursosVeiculo) {

						// A leg clashes with another leg of the same vehicle (different PK) when
						// their ranges overlap. For leg 100–200 against 150–300, 100>=150 fails
						// but 200>150 holds, and 100<300 holds, so it throws with "150" and "300".
						if (percurso.getPK() != percursoVeiculo.getPK() &&
							(percurso.getKmInicial() >= percursoVeiculo.getKmInicial() || (percurso.getKmFinal() != 0 && percurso.getKmFinal() > percursoVeiculo.getKmInicial())) && 
							(percurso.getKmInicial() < percursoVeiculo.getKmFinal() || (percurso.getKmFinal() != 0 && percurso.getKmFinal() <= percursoVeiculo.getKmFinal()))) {

							throw new WSException("standard.viagem.finalizar.viagem.erro.percurso.faixa.repetida", new Object[] {String.valueOf(percursoVeiculo.getKmInicial()), String.valueOf(percursoVeiculo.getKmFinal())});

						}
					}
				}
			}
		}
	}
}
