/*
 * Builds the report block for an agricultural project from one attendance's point of view. Every
 * area of the project becomes an area block via ProjetoAgricolaAreaReportTO.create, while the area
 * sizes are summed into a project total. Crop description, harvest description and the crop's area
 * unit abbreviation are then copied onto the result.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjetoAgricolaReportTO {

	private String safra;
	private String cultura;
	private BigDecimal tamanhoTotal;
	private String unidadeMedida;
	private List<ProjetoAgricolaAreaReportTO> areas;
	

	public String getSafra() {
		return safra;
	}
	
	public void setSafra(String safra) {
		this.safra = safra;
	}
	
	public String getCultura() {
		return cultura;
	}
	
	public void setCultura(String cultura) {
		this.cultura = cultura;
	}
	
	public BigDecimal getTamanhoTotal() {
		return tamanhoTotal;
	}
	
	public void setTamanhoTotal(BigDecimal tamanhoTotal) {
		this.tamanhoTotal = tamanhoTotal;
	}
	
	public String getUnidadeMedida() {
		return unidadeMedida;
	}
	
	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}
	
	public List<ProjetoAgricolaAreaReportTO> getAreas() {
		return areas;
	}
	
	public void setAreas(List<ProjetoAgricolaAreaReportTO> areas) {
		this.areas = areas;
	}
	

	public static ProjetoAgricolaReportTO create(ProjetoAgricola projeto, Atendimento atendimento, ContextoRelatorioAtendimento context){
		
		// Starting from zero means a project with no areas reports a total of 0.
		BigDecimal tamanhoTotal = BigDecimal.ZERO;
		
		List<ProjetoAgricolaAreaReportTO> areasTO = new ArrayList<ProjetoAgricolaAreaReportTO>();
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		
		for(ProjetoAgricolaArea area : areas ){
			// Every area is included, even one with no records for this attendance, in which case
			// its section lists are empty.
			ProjetoAgricolaAreaReportTO areaTO = ProjetoAgricolaAreaReportTO.create(area, atendimento, context);
			// The total sums all area sizes through DecimalUtils.somar, e.g. areas of 10 and 15.5
			// give 25.5.
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
			areasTO.add(areaTO);
		}
		
		ProjetoAgricolaReportTO to = new ProjetoAgricolaReportTO();
		
		to.setAreas(areasTO);
		Cultura cultura = projeto.getCultura();
		
		to.setCultura(cultura.getDescricao());
		
		// Crop and harvest are dereferenced without checks, so both must be set on the project.
		to.setSafra(projeto.getSafra().getDescricao());
		to.setTamanhoTotal(tamanhoTotal);
		
		if(cultura.getUnidadeMedidaArea() != null){
			to.setUnidadeMedida(cultura.getUnidadeMedidaArea().getSglUnidadeMedida());
		}
		return to;
	}
	
}
