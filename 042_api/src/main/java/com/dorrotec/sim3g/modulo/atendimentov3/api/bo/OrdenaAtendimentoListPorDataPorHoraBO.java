/*
 * Sorts ATENDIMENTOLIST in the context by start time and then by start date, in two separate
 * OrdenaListaBO passes over the same list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoDataInicio;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoHoraInicio;

public class OrdenaAtendimentoListPorDataPorHoraBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		ComparaHora comparaHora = new ComparaHora(new ReturnAtendimentoHoraInicio(), true);
		new OrdenaListaBO("ATENDIMENTOLIST", comparaHora).execute(contexto);

		// The date pass runs last, so date is the primary order; entries on the same date keep the
		// hour order from the first pass only if OrdenaListaBO sorts stably.
		ComparaDatas comparaDatas = new ComparaDatas(new ReturnAtendimentoDataInicio(), true);

		new OrdenaListaBO("ATENDIMENTOLIST", comparaDatas).execute(contexto);
	}
}
