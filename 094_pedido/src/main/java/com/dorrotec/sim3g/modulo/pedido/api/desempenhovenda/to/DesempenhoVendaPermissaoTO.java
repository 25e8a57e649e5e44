/*
 * Holds three permissions for viewing sales performance: value, percentage and indicator. Each is
 * false until set. Unlike PermissaoDesempenhoVendaTO, it uses booleans instead of bytes and has no
 * entity conversion.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to;

public class DesempenhoVendaPermissaoTO {
	
	private boolean permiteVisualizaValor;
	private boolean permiteVisualizaPercentual;
	private boolean permiteVisualizaIndicador;
	
	public boolean isPermiteVisualizaValor() {
		return permiteVisualizaValor;
	}
	public void setPermiteVisualizaValor(boolean permiteVisualizaValor) {
		this.permiteVisualizaValor = permiteVisualizaValor;
	}
	public boolean isPermiteVisualizaPercentual() {
		return permiteVisualizaPercentual;
	}
	public void setPermiteVisualizaPercentual(boolean permiteVisualizaPercentual) {
		this.permiteVisualizaPercentual = permiteVisualizaPercentual;
	}
	public boolean isPermiteVisualizaIndicador() {
		return permiteVisualizaIndicador;
	}
	public void setPermiteVisualizaIndicador(boolean permiteVisualizaIndicador) {
		this.permiteVisualizaIndicador = permiteVisualizaIndicador;
	}

}
