/*
 * Sorts VIAGEMLIST in the context by departure date. A single ComparaDatas on the trip's departure
 * date is wrapped in a CompositeComparator, and OrdenaListaBO does the sort.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemDataSaida;

/**
 * Ordena uma List de viagens por data de saida
 * 
 * VIAGEMLIST - viagens a serem ordenadas
 */
public class OrdenaViagemListPorDataSaidaBO
	implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		
		CompositeComparator c = new CompositeComparator();
		// The flag is fixed at true, unlike the hour sort, which reads it from INVERSE.
		c.addComparator(new ComparaDatas(new ReturnViagemDataSaida(), true));
		new OrdenaListaBO("VIAGEMLIST", c).execute(contexto);
	}
}
