/*
 * Contract for a keyed entity whose PontoGpsArea can be read and replaced.
 */
package com.dorrotec.sim3g.entity.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

public interface IContemPontoGpsArea extends IPrimaryKey {
	
	PontoGpsArea getPontoGpsArea();
	void setPontoGpsArea(PontoGpsArea pontoGpsArea);

}
