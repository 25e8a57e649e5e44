/*
 * Command that puts the first and last day of the current month into the context as Date values.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.Calendar;

/**
 * Coloca no contexto de  execuÁ„o as chaves DATADE e DATAATE
 */
public class DataInicioFimMesBO implements ICommand
{
	public DataInicioFimMesBO()
	{

	}

	public void execute(Context contexto) throws Exception
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// dia holds the DAY_OF_MONTH field constant, not a day number; the time of day stays at
		// the current moment in both dates.
		int dia = Calendar.DAY_OF_MONTH;

		cal.set(dia,1);
		contexto.set("DATADE",cal.getTime());

		cal.set(dia, cal.getActualMaximum(dia));
		contexto.set("DATAATE",cal.getTime());

	}

}
