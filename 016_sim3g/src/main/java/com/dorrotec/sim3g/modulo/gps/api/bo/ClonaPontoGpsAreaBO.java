package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 
 * Recebe um PontoGpsArea e cria outro, com os mesmos dados, e guarda uma referência para este no contexto
 * <ul>Este Comando é responsável por:
 * <li> Limpar o id, para gravar um novo Ponto GPS;
 * <li> Atualizar a data de coleta para a data atual;
 * </ul>
 */
public class ClonaPontoGpsAreaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGpsArea pga = (PontoGpsArea) contexto.get("PONTOGPSAREA");
		
		PontoGpsArea clone = clonar(pga);
		
		contexto.set("PONTOGPSAREACLONE", clone);
	}

	/**
	 * Copies only colour, description, active flag and points. The id, superior area and sub-area
	 * list keep their defaults, so the clone is saved as a new record.
	 */
	public static PontoGpsArea clonar(PontoGpsArea pga) {
		PontoGpsArea clone ;
		
		if (pga == null) {
			clone = null;
		} else {			
			clone = new PontoGpsArea();
			clone.setCorAreaMapeada	(pga.getCorAreaMapeada());
			clone.setDataColeta		(DateUtil.newDate());
			clone.setDescricao		(pga.getDescricao());
			clone.setIdnAtivo		(pga.getIdnAtivo());

			List pontoGpsList = new ArrayList();
			// A non-null area must have a non-null point list here.
			Iterator it = pga.getPontoGpsList().iterator();
			while(it.hasNext()) {
				PontoGps ponto = (PontoGps)it.next();
				PontoGps pontoClone = new PontoGps();
				
				pontoClone.setAltitude	(ponto.getAltitude());
				pontoClone.setLatitude	(ponto.getLatitude());
				pontoClone.setLongitude(ponto.getLongitude());			
				pontoClone.setOrdemPonto(ponto.getOrdemPonto());
				// Each copy points back to the clone, so the two areas share no point objects.
				pontoClone.setPontoGpsArea(clone);
				pontoGpsList.add(pontoClone);
			}
			clone.setPontoGpsList(pontoGpsList);
		}
		return clone;
	}

}
