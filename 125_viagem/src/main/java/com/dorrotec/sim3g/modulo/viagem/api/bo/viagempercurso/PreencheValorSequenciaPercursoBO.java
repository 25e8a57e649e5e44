/*
 * Gives the context's segment a sequence number when its own is zero or negative, using one past
 * the highest sequence among the trip's stored segments. A segment with a positive sequence is
 * left unchanged, so re-saving keeps its number.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Iterator;
import java.util.List;

public class PreencheValorSequenciaPercursoBO implements ICommand {

	
	public void execute(Context contexto) throws Exception 
	{
		ViagemPercurso percurso = (ViagemPercurso)contexto.get("VIAGEMPERCURSO");
		if(percurso.getSequencia() <= 0)
		{	
			IDAOFactoryService fcty = DAOFactory.getFactory();
			Viagem viagem = (Viagem) contexto.get("VIAGEM");		
			IViagemPercursoDAO dao = (IViagemPercursoDAO) fcty.getDaoByEntity(ViagemPercurso.class);
			List percursos = dao.buscaPorViagem(viagem);
			
			// A null or empty result means this is the trip's first segment, so it gets 1.
			if((percursos == null) || (percursos.size() == 0))
			{
				percurso.setSequencia(1);
			}
			else
			{
				// A maximum is taken rather than a count, so gaps persist: stored sequences 1, 2
				// and 5 yield 6.
				long ultimaSequencia = 0;
				for(Iterator iterator = percursos.iterator(); iterator.hasNext();)
				{
					ViagemPercurso p = (ViagemPercurso)iterator.next();
					if(p.getSequencia() > ultimaSequencia)
						ultimaSequencia = p.getSequencia();
				}
				percurso.setSequencia(ultimaSequencia + 1);
			}
			
			contexto.set("VIAGEMPERCURSO", percurso);
		}
		
	}

}
