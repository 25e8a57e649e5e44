/*
 * Rejects a route whose recorded distance is 0. setPercurso must be called before isValid;
 * otherwise the check is skipped, and the passed value is only stored.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class ValidaKmPercorrido implements FieldValidator
{
	private ViagemPercurso	percursoAtual;
	private Long			value;

	public void isValid(final Object value) throws FieldValidationException
	{
		this.value = (Long) value;
		this.validaKmPercoridosPecorrido();
	}

	public ValidaKmPercorrido setPercurso(final ViagemPercurso percurso)
	{
		this.percursoAtual = percurso;

		return this;
	}

	private void validaKmPercoridosPecorrido() throws FieldValidationException
	{
		if (this.percursoAtual != null)
		{
			if (this.percursoAtual.getKmPercurso() == 0)
			{
				// The message is literal text, not a key, and no value is attached.
				throw new FieldValidationException("A distância do percurso deve ser maior que 0.", null);
			}
		}
	}
}
