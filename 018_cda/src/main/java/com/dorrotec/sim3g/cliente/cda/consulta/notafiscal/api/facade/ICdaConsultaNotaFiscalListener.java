/*
 * Callback contract that the facade's event delegator is typed on. It receives header rows, string
 * counters and a row count, and separately product rows with their own counters.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade;

import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;

import java.util.List;
import java.util.Map;

public interface ICdaConsultaNotaFiscalListener
{
	public void atualizaItems(List<CdaConsultaNotaFiscalTO> itemList);
	
	public void atualizarContadores(Map<String, String> contadores);
	
	public void atualizaCount(int count);
	
	public void atualizaNotaFiscalProdutoItems(List<CdaConsultaNotaFiscalProdutoTO> itemList);
	
	/**
	 * Counter keys and values are plain strings, so any meaning they carry is set by whoever fills
	 * the map.
	 */
	public void atualizaNotaFiscalProdutoCountadores(Map<String, String> countadores);

}
