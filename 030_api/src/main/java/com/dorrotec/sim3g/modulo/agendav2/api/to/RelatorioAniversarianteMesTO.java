/*
 * Holds one entry of a monthly birthday report: the user name, day and month. It adds a month-name
 * accessor and orders entries by month, then by name.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.date.DateUtil;

public class RelatorioAniversarianteMesTO implements Comparable<RelatorioAniversarianteMesTO>{
	private String nomeUsuario;
	private long dia;
	private long mes;
	
	public String getNomeUsuario() {
		return nomeUsuario;
	}
	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}
	public long getDia() {
		return dia;
	}
	public void setDia(long dia) {
		this.dia = dia;
	}
	public long getMes() {
		return mes;
	}
	public void setMes(long mes) {
		this.mes = mes;
	}
	public String getMonth() {
		// Passes mes plus one to DateUtil.toStringMes, so a stored mes of 0 is handed over as 1.
		return DateUtil.toStringMes(mes + 1);
	}
	
	@Override
	public int compareTo(RelatorioAniversarianteMesTO o) {
		
		// Orders by month first. Within the same month, names compare lexically, and a null name
		// sorts after any non-null one.
		int compareMes = new Long(this.getMes()).compareTo(new Long(o.getMes()));
		
		if(compareMes == 0){
			if(this.getNomeUsuario() == null && o.getNomeUsuario() == null){
				compareMes = 0;
			}else if(this.getNomeUsuario() == null){
				compareMes = 1;
			}else if(o.getNomeUsuario() == null){
				compareMes =  -1;
			} else {
				compareMes = this.getNomeUsuario().compareTo(o.getNomeUsuario());
			}
		}
		
		return compareMes;
	}
	
}
