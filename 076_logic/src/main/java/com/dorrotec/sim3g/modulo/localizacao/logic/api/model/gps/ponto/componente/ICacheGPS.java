/*
 * Looks up the GPS points of an area; when one is set, PontoGpsComponente reads points through it
 * rather than from the area's own list.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.componente;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.List;

public interface ICacheGPS {

	public List<PontoGps> getPontosArea(PontoGpsArea pontoGpsArea);
	
}
