/*
 * Accumulates the total area of the projects added to it, starting from zero. It also offers a
 * planned total computed as that area times the average value.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

public class ResumoProjetoAgricolaNivelTecnologicoBean {
	private NivelTecnologico nivelTecnologico;
	private BigDecimal valorMedio;
	private Cultura cultura;
	private BigDecimal tamanhoArea;
	
	public ResumoProjetoAgricolaNivelTecnologicoBean(ProjetoAgricola prj){
		this.cultura = prj.getCultura();
		tamanhoArea = BigDecimal.valueOf(0);
		incrementaArea(prj);
	}

	/**
	 * Adds the tamanhoArea of every area row of the project to the running total. For example,
	 * rows of 12.5 and 7.5 raise the total by 20.
	 */
	private void incrementaArea(ProjetoAgricola prj){
		Iterator it = prj.getProjetoAgricolaAreaList().iterator();
		while(it.hasNext()){
			ProjetoAgricolaArea area = (ProjetoAgricolaArea)it.next();
			tamanhoArea = tamanhoArea.add(area.getTamanhoArea());
		}
	}
	
	public void addProjetoAgricola(ProjetoAgricola prj){
		incrementaArea(prj);		
	}
	
	public NivelTecnologico getNivelTecnologico() {
		return nivelTecnologico;
	}
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	public BigDecimal getValorMedio() {
		return valorMedio;
	}

	/**
	 * Returns null when no average value is present, whereas SubReport_Local_PlanejadoRealizado
	 * returns zero in that case.
	 */
	public BigDecimal getTotalPlanejado() {
		return valorMedio == null ? null : tamanhoArea.multiply(valorMedio);
	}

	public Cultura getCultura() {
		return cultura;
	}	
	
}
