/*
 * Holds the data for a birthday report: the date range, the total count, the list of per-person
 * entries and the logo as an in-memory stream. It has only getters and setters, so nothing here
 * checks that totalAniversariantes matches the list size or that dataInicio comes before dataFim.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.List;

public class RelatorioAniversarioTO {
	
	private Date dataInicio;
	private Date dataFim;
	private long totalAniversariantes;
	private List<RelatorioAniversarianteMesTO> aniversarianteList;
	/**
	 * The same stream object is returned to every caller, so a reader that consumes it leaves its
	 * position at the end for the next reader.
	 */
	private ByteArrayInputStream logotipo;
	
	public Date getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
	public long getTotalAniversariantes() {
		return totalAniversariantes;
	}
	public void setTotalAniversariantes(long totalAniversariantes) {
		this.totalAniversariantes = totalAniversariantes;
	}
	public List<RelatorioAniversarianteMesTO> getAniversarianteList() {
		return aniversarianteList;
	}
	public void setAniversarianteList(
			List<RelatorioAniversarianteMesTO> aniversarianteList) {
		this.aniversarianteList = aniversarianteList;
	}
	public ByteArrayInputStream getLogotipo() {
		return logotipo;
	}
	public void setLogotipo(ByteArrayInputStream logotipo) {
		this.logotipo = logotipo;
	}
}
