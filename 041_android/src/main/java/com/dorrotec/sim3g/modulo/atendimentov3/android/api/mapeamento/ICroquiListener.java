/*
 * Callback for reporting a chosen area's fill color, stroke color and border.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.mapeamento;

public interface ICroquiListener {
	public void selecionaArea(String fillColor, int strokeColor, String borda) throws Exception;
}
