/*
 * Checks the finance facade's overdue and to-be-due queries for one client. Setup writes two
 * clients and four receivable titles due five days before or after the current time; one title is
 * paid and one belongs to the other client. The test asks the facade for client 50's titles and
 * compares their document numbers.
 */
package com.dorrotec.sim3g.modulo.financeiro;

import static org.junit.Assert.assertEquals;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * A client's finance titles, as the finance consultation asks the finance bundle for them: overdue
 * are the receivable titles (TD) past their due date and not paid; to be due, those whose date is
 * still ahead; the other client's titles stay out.
 */
public class TitulosFinanceirosTest extends ProgramaComBaseSincronizada {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DIA = 86400000L;

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = cliente(50L, "Mercado Central");
		Parceiro outro = cliente(51L, "Padaria Estrela");
		gravarDat(Parceiro.class, cliente, outro);
		// Dates are relative to the clock at setup, so the split between overdue and to-be-due
		// holds whenever the test runs.
		long agora = System.currentTimeMillis();
		// NF-1 is unpaid and five days late, so it is overdue. NF-2 has the same due date but was
		// paid a day ago, so it is in neither list. NF-3 is due in five days, so it is to be due.
		// NF-4 is late and unpaid but belongs to client 51.
		gravarDat(FinanceiroTitulo.class, titulo(501L, cliente, "NF-1", agora - 5 * DIA, null), titulo(502L, cliente, "NF-2", agora - 5 * DIA, new Date(agora - DIA)),
				titulo(503L, cliente, "NF-3", agora + 5 * DIA, null), titulo(504L, outro, "NF-4", agora - 5 * DIA, null));
	}

	private static Parceiro cliente(long id, String nome) {
		Parceiro cliente = new Parceiro();
		cliente.setPK(id);
		cliente.setNomeParceiro(nome);
		return cliente;
	}

	private static FinanceiroTitulo titulo(long id, Parceiro cliente, String documento, long vencimento, Date pagamento) {
		FinanceiroTitulo titulo = new FinanceiroTitulo();
		titulo.setPK(id);
		titulo.setParceiro(cliente);
		titulo.setSglTipoTitulo("TD");
		titulo.setNumeroDocumento(documento);
		titulo.setDataVencimento(new Date(vencimento));
		titulo.setDataPagamento(pagamento);
		// The paid flag follows the payment date, 0 when it is null and 1 otherwise, so the two
		// fields always agree.
		titulo.setIdnPago((byte) (pagamento == null ? 0 : 1));
		titulo.setValorOriginal(new BigDecimal("100.00"));
		return titulo;
	}

	@Test
	public void vencidosEAVencerDoCliente() throws Exception {
		IFinanceiroFacade financeiro = ServiceManager.get(IFinanceiroFacadeFactory.class).novo();
		// Each list is compared through the toString of its document numbers, so both its content
		// and its order must match exactly.
		assertEquals("[NF-1]", documentos(financeiro.carregaTitulosVencidos(50L, 0L, false)).toString());
		assertEquals("[NF-3]", documentos(financeiro.carregaTitulosAVencer(50L, 0L, false)).toString());
	}

	private static List<String> documentos(FinanceiroTituloListaTO lista) {
		// Collects the document numbers in the order the facade lists the titles.
		List<String> documentos = new ArrayList<String>();
		for (FinanceiroTituloTO titulo : lista.getTitulos()) {
			documentos.add(titulo.getNumeroDocumento());
		}
		return documentos;
	}
}
