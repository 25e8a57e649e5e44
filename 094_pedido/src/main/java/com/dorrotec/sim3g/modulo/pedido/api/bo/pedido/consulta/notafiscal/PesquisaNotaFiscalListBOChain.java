/*
 * Runs the nota fiscal search in order: load by date, narrow by local, parceiro and type, and
 * check the record count limit. It then computes the value total and item total from the final
 * list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.validacao.VerificaQuantidadeMaximaRegistrosBO;

public class PesquisaNotaFiscalListBOChain extends ACommandChain {
	
	protected void prepare() {
		this.add(new BuscaNotaFiscalListPorDataBO());
		// Local must come before Parceiro, because the parceiro filter does nothing whenever a
		// Local is set.
		this.add(new FiltraNotaFiscalListPorLocal());
		this.add(new FiltraNotaFiscalListPorParceiro());
		this.add(new FiltraNotaFiscalListPorTipoNotaFiscalBO());
		this.add(new VerificaQuantidadeMaximaRegistrosBO("NOTAFISCALLIST"));
		// Totals run after all filters, so they reflect only the notes that were kept.
		this.add(new CalculaTotalNotaFiscalListBO());
		this.add(new CalculaTotalItensNotaFiscalListBO());
	}

}
