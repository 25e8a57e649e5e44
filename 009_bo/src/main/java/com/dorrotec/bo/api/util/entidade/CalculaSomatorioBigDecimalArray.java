/*
 * Command that stores, under keyOut, the BigDecimal total of the array given at construction.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.math.BigDecimal;

/**
 * Calcula o somatÛrio dos elementos de um array BigDecimal.
 */
public class CalculaSomatorioBigDecimalArray implements ICommand
{
	private BigDecimal[]	valores;
	private String			keyOut;

	public CalculaSomatorioBigDecimalArray(BigDecimal[] valores, String keyOut)
	{
		this.valores = valores;
		this.keyOut = keyOut;
	}

	public void execute(Context contexto) throws Exception
	{
		BigDecimal result = BigDecimal.valueOf(0);
		// A null array or null elements are skipped, so the stored result is zero rather than an
		// error; for example {1.5, null, 2} stores 3.5.
		if(valores != null)
		{
			for (int i = 0; i < valores.length; i++)
			{
				if(valores[i] != null)
					result = result.add(valores[i]);
			}
		}

		contexto.set(keyOut, result);
	}


}
