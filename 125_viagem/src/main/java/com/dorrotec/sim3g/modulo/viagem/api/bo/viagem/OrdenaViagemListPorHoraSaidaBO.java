package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemHoraSaida;

/**
 * Ordena uma List de viagens por hora de saida
 * 
 * VIAGEMLIST - viagens a serem ordenadas
 * INVERSE - ordem inversa (opcional, padrao true)
 */
public class OrdenaViagemListPorHoraSaidaBO
	implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		// INVERSE is optional. When it is absent or null it defaults to true, so callers wanting
		// the other order must set false explicitly.
		Boolean inverse = (Boolean)contexto.getUnsafe("INVERSE");
		
		if(inverse == null)
		{
			inverse = new Boolean(true);
		}
		
		CompositeComparator c = new CompositeComparator();
		c.addComparator(new ComparaHora(new ReturnViagemHoraSaida(), inverse));
		new OrdenaListaBO("VIAGEMLIST", c).execute(contexto);
	}
}
