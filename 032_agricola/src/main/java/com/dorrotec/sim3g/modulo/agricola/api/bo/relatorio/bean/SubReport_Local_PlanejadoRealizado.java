/*
 * Summarises one project for a local's report: its culture, its total area summed from its area
 * rows, and a planned total computed as average value times area.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

public class SubReport_Local_PlanejadoRealizado {
	
	private NivelTecnologico nivel;
	private Cultura cultura;
	private BigDecimal area, valorMedio;
	
	public SubReport_Local_PlanejadoRealizado(ProjetoAgricola prj){
		cultura = prj.getCultura();
		area = BigDecimal.valueOf(0);
		Iterator it = prj.getProjetoAgricolaAreaList().iterator();
		while(it.hasNext())
			area = area.add(((ProjetoAgricolaArea)it.next()).getTamanhoArea());
	}
	
	public Cultura getCultura() {
		return cultura;
	}
	public NivelTecnologico getNivel() {
		return nivel;
	}
	public BigDecimal getArea() {
		return area;
	}
	public BigDecimal getValorMedio() {
		return valorMedio;
	}
	public BigDecimal getTotalPlanejado() {
		// Without an average value the planned total is zero rather than null, so SubReport_Local
		// can add it to its running total without a null check.
		if (valorMedio == null) {
			return BigDecimal.valueOf(0);
		}
		return valorMedio.multiply(area);
	}

}
