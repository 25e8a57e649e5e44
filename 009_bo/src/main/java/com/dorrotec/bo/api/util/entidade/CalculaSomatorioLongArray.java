/*
 * Command that adds up a Long array given at construction and stores the total as a Long under
 * chaveOut.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class CalculaSomatorioLongArray implements ICommand
{
	private Long[]		longArray;
	private String		chaveOut;

	public CalculaSomatorioLongArray(Long[] array, String chaveOut)
	{
		this.longArray = array;
		this.chaveOut = chaveOut;
	}

	public void execute(Context contexto) throws Exception
	{
		long somatorio = 0;

		// Here a null array or null element throws NullPointerException, and the long sum wraps
		// silently on overflow.
		for (int i = 0; i < longArray.length; i++)
			somatorio += longArray[i].longValue();

		contexto.set(chaveOut, new Long(somatorio));

	}

}
