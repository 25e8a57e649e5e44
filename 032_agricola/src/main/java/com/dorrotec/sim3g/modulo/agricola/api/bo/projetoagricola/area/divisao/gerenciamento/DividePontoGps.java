/*
 * Splits an area's single GPS boundary (PontoGpsArea): getAll returns the source area's boundary
 * as a list of zero or one entries, clonar delegates to ClonaPontoGpsAreaBO, and customizeData
 * links the clone and the target area to each other.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.bo.ClonaPontoGpsAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DividePontoGps extends GerenciaDivisaoArea {
	public DividePontoGps(ProjetoAgricolaArea projetoAgricolaArea) throws Exception {
		super(PontoGpsArea.class, projetoAgricolaArea);
	}

	protected Object clonar(Object objetoOrigem) {
		return ClonaPontoGpsAreaBO.clonar((PontoGpsArea) objetoOrigem);
	}

	protected Object customizeData(ProjetoAgricolaArea paa, Object obj) {
		PontoGpsArea clone = (PontoGpsArea) obj;
		clone.setProjetoAgricolaArea(paa);
		paa.setPontoGpsArea(clone);
		return clone;		
	}

	/**
	 * Saves the boundary with the inherited dao, then each of its points, then points the owning
	 * area at the boundary and saves the area last.
	 */
	public void gravar(IPrimaryKey pk) throws Exception {
		PontoGpsArea pga = (PontoGpsArea) pk;
		dao.persist(pga);
		List pgList = pga.getPontoGpsList();
		// A boundary with a null point list saves without points.
		if (pgList != null) {
			IDAO daoPonto = DAOFactory.getDao(PontoGps.class);
			for (Iterator i = pgList.iterator(); i.hasNext(); daoPonto.persist((PontoGps) i.next()))
				;
		}
		ProjetoAgricolaArea paa = pga.getProjetoAgricolaArea();
		paa.setPontoGpsArea(pga);
		DAOFactory.getDao(ProjetoAgricolaArea.class).persist(paa);
	}

	/**
	 * An area with no boundary gives an empty list.
	 */
	protected List getAll(ProjetoAgricolaArea areaOriginal) throws Exception {
		List itens = new ArrayList(0);
		PontoGpsArea pga = areaOriginal.getPontoGpsArea();
		if (pga != null) itens.add(pga);
		return itens;
	}
}
