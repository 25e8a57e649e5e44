/*
 * Builds a new survey result through a fluent chain. The constructor starts from an empty record
 * with all four interview date and hour fields cleared. dataInicioEntrevista and
 * horaInicioEntrevista then fill in the start, and createEntity rejects the result if either start
 * value is still null.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

public class PesquisaResultadoBuilder extends GenericBuilder<PesquisaResultadoEntity, PesquisaResultado>
{

	public PesquisaResultadoBuilder() throws WSException
	{
		super(PesquisaResultadoEntity.class);
		entidade = new PesquisaResultado();
		entidade.setDataInicioEntrevista(null);
		entidade.setHoraInicioEntrevista(null);
		entidade.setDataFimEntrevista(null);
		entidade.setHoraFimEntrevista(null);
	}

	public PesquisaResultadoBuilder dataInicioEntrevista(Date data) throws Exception
	{
		entidade.setDataInicioEntrevista(data);
		return this;
	}

	public PesquisaResultadoBuilder horaInicioEntrevista(String hora) throws Exception
	{
		entidade.setHoraInicioEntrevista(hora);
		return this;
	}

	/**
	 * Only checks the values; the end date and hour may stay null, which is the state in which the
	 * entity later counts as editable.
	 */
	public void createEntity() throws WSException
	{
		if (entidade.getDataInicioEntrevista() == null)
			throw new WSException("A data de inicio da entrevista não pode ser nula.");
		if (entidade.getHoraInicioEntrevista() == null)
			throw new WSException("A hora de inicio da entrevista não pode ser nula.");
	}

}
