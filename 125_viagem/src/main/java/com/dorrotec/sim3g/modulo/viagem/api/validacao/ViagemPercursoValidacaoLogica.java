/*
 * Adds km rules for a trip route. The start km always gets the overlap check. The final km and
 * distance rules apply only to a closed route whose vehicle is set.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.validation.api.entity.ViagemPercursoValidacao;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.math.BigDecimal;

public class ViagemPercursoValidacaoLogica extends ViagemPercursoValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		final ViagemPercurso percurso = (ViagemPercurso) obj;

		get("kmInicial").add(new ValidaIntercalacaoPercursos().setPercurso(percurso)).value(
				new Long(percurso.getKmInicial())).add(new RangeDecimalValidator().min(BigDecimal.valueOf(0)));

		// A route at 300–0 gets only the start-km rules. Once closed at 300–420, the final km gets
		// the route's start km as its minimum, plus the overlap and distance checks.
		if (percurso.getKmFinal() != 0 && percurso.getVeiculo() != null)
		{
			get("kmFinal").add(new RangeLongValidator().min(percurso.getKmInicial())).add(
					new ValidaIntercalacaoPercursos().setPercurso(percurso)).value(new Long(percurso.getKmFinal()));

			get("KmPercorridos").add(new ValidaKmPercorrido().setPercurso(percurso)).value(
					new Long(percurso.getKmPercurso()));
		}
	}
}
