/*
 * Command that blocks an action while a trip still has an open route. execute reads the trip from
 * the context under "VIAGEM" and scans its routes in list order. It throws on the first route with
 * a start km but no final km.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.exception.WSException;

import java.util.Iterator;
import java.util.List;

public class ValidaPercursoAbertoBO implements ICommand
{
	private Viagem viagem;

	public void execute(final Context contexto) throws Exception
	{
		this.viagem = (Viagem) contexto.get("VIAGEM");

		this.validaExistenciaPercursosAbertos();
	}

	private void validaExistenciaPercursosAbertos() throws WSException
	{
		// The list must not be null; a null list ends in a NullPointerException.
		final List viagemPercursoList = this.viagem.getViagemPercursoList();

		for (final Iterator iterator = viagemPercursoList.iterator(); iterator.hasNext();)
		{
			final ViagemPercurso percurso = (ViagemPercurso) iterator.next();

			final long kmInicial = percurso.getKmInicial();
			final long kmFinal = percurso.getKmFinal();

			// A route at 500–0 is open and fails. A route at 0–0 has not started and passes.
			if (kmInicial != 0 && kmFinal == 0)
			{
				throw new DAOException("validation.viagem.percurso.naofinalizado", new Object[] { String
						.valueOf(kmInicial), String.valueOf(kmFinal) });
			}
		}
	}
}
