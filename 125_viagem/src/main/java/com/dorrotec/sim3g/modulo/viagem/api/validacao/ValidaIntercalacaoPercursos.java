/*
 * Checks a route's km range against the other routes of the same vehicle and fails on the first
 * overlap found. setPercurso must be called before isValid; with no route set, isValid passes
 * without checking. isValid keeps the checked value only to attach it to the exception.
 * mostrarMensagem chooses between a keyed message naming the clashing range and a bare failure
 * with a null key. The builder-style setters return this, so a validator can be set up inline.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

/**
 * Checks that the km range of a route does not overlap other routes of the same vehicle.
 */
public class ValidaIntercalacaoPercursos implements FieldValidator
{
	private ViagemPercurso	percursoAtual;
	private Long			value;
	private boolean			mostrarMensagem	= true;

	public void isValid(final Object value) throws FieldValidationException
	{
		this.value = (Long) value;
		this.validaIntercalacaoPercursos();
	}

	public ValidaIntercalacaoPercursos setPercurso(final ViagemPercurso percurso)
	{
		this.percursoAtual = percurso;

		return this;
	}

	public ValidaIntercalacaoPercursos mostrarMensagem(final boolean mostrar)
	{
		this.mostrarMensagem = mostrar;

		return this;
	}

	private void validaIntercalacaoPercursos() throws FieldValidationException
	{
		// A missing route means there is nothing to compare, so the value passes.
		if (this.percursoAtual != null)
		{
			final Veiculo veiculo = this.percursoAtual.getVeiculo();

			// A route without a vehicle fails at once, with a null message key.
			if (veiculo == null)
			{
				throw new FieldValidationException(null, veiculo);
			}
			else
			{
				final List percursos = veiculo.getViagemPercursoList();

				if (percursos != null)
				{
					final Iterator it = percursos.iterator();

					while (it.hasNext())
					{
						final ViagemPercurso outroPercurso = (ViagemPercurso) it.next();

						// Another route clashes when the two ranges overlap. A final km of 0 marks
						// an open route, judged by its start alone. For current 100–200 and other
						// 150–300, the check 200>150 and 100<300 holds, so they overlap. Current
						// 200–250 against other 100–200 passes, because 200<200 and 250<=200 are
						// both false, so touching ends are allowed.
						if (this.percursoAtual.getIdViagemPercurso() != outroPercurso.getIdViagemPercurso()
								&& (this.percursoAtual.getKmInicial() >= outroPercurso.getKmInicial()
										|| (this.percursoAtual.getKmFinal() != 0 && this.percursoAtual.getKmFinal() > outroPercurso
												.getKmInicial()))
								&& (this.percursoAtual.getKmInicial() < outroPercurso.getKmFinal() || (this.percursoAtual
										.getKmFinal() != 0 && this.percursoAtual.getKmFinal() <= outroPercurso.getKmFinal())))
						{
							if (this.mostrarMensagem)
							{
								throw new FieldValidationException("validation.viagem.percurso.intercalacao",
										new Object[]
										{
												String.valueOf(outroPercurso.getKmInicial()),
												String.valueOf(outroPercurso.getKmFinal()) },
										this.value);
							}
							else
							{
								throw new FieldValidationException(null, this.value);
							}
						}
					}
				}
			}
		}
	}
}
