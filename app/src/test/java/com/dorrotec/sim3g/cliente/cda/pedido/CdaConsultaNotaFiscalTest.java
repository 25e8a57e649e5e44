/*
 * Tests that the invoice lookup screen shows a stored invoice's number. Setup starts a report
 * server and records its base URL as a parameter, then stores one column setting per
 * EPedidoConfigConsultaNotaFiscal constant and a single invoice. The test opens the activity under
 * Robolectric, waits for its background tasks and searches the window's texts. The server is
 * stopped after each test.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalActivity;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.stubs.relatorio.ServidorRelatorio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The invoice lookup of the client's bundle (the consultation's invoice entry): it lists the
 * invoices the sync brought, with their numbers.
 */
public class CdaConsultaNotaFiscalTest extends ProgramaComPedido {

	/**
	 * Created in gravarDadosDoPedido and stopped in pararServidor; it stays null if setup fails
	 * before creating it.
	 */
	private ServidorRelatorio servidor;

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		// the server the lookup downloads the invoices' reports from (the report server's stand-in)
		servidor = new ServidorRelatorio();
		// Parameter 90 points the web service base URL at the server started just above.
		Parametro url = parametro(90L, "sim3gm.webservice.base.url", servidor.getUrlBase());
		gravarDat(Parametro.class, url);
		List<Object> colunas = new ArrayList<Object>();
		for (EPedidoConfigConsultaNotaFiscal config : EPedidoConfigConsultaNotaFiscal.values()) {
			WsConfigConsNotaFiscal coluna = new WsConfigConsNotaFiscal();
			// Keys count up from 1200 by the list's size before each add, so the first column gets
			// 1200 and the second 1201, one distinct key per constant.
			coluna.setPK(1200L + colunas.size());
			coluna.setChave(config.name());
			coluna.setContexto(config.getContexto().name());
			coluna.setLabel(config.getLabelDefault());
			coluna.setIdnVisivel((byte) 1);
			coluna.setIdnExibirColuna((byte) 1);
			colunas.add(coluna);
		}
		gravarDat(WsConfigConsNotaFiscal.class, colunas.toArray());
		NotaFiscal nota = new NotaFiscal();
		nota.setPK(650L);
		// Kept as a string with its leading zeros; the assertion looks for "000777", so the screen
		// must show the number as stored.
		nota.setNumeroNotaFiscal("000777");
		nota.setDataEmissao(new Date());
		nota.setParceiro(cliente);
		nota.setLocal(local);
		nota.setUsuario(usuario);
		nota.setValorFaturado(new BigDecimal("10.00"));
		gravarDat(NotaFiscal.class, nota);
	}

	@After
	public void pararServidor() {
		// Guards against setup having failed before the server existed.
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void listaAsNotasFiscais() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaConsultaNotaFiscalActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaConsultaNotaFiscalActivity tela = Robolectric.buildActivity(CdaConsultaNotaFiscalActivity.class, consulta).setup().get();
		// Waits for the activity's background work, so the list is filled before its texts are
		// read.
		esperarTarefas();

		String textos = textos(tela.getWindow().getDecorView());
		// The failure message joins the window's texts with the dialog's, so an error shown in a
		// dialog instead of the list appears in the report.
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("000777"));
	}
}
