/*
 * Tests taxes calculated by a web service. Setup starts a local tax server with three rates,
 * stores two parameters that turn online calculation on and point at that server, gives the client
 * and a new branch their ERP codes, and stores three active tax records. The test opens a new
 * order, chooses the branch, adds 4 of the product, runs the tax menu item and checks the item's
 * total with taxes, then saves and checks the order's stored total. The server is stopped after
 * each test.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.stubs.imposto.ServidorImpostoProtheus;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;

/**
 * The order's taxes worked out online: with the settings sim3g.protheus.pedido.imposto.* pointing
 * at the ERP's tax web service (the stand-in on this machine, with IPI 10%, ICMS 18% and ST 5%),
 * the order's "calculate taxes" menu sends the client's and branch's ERP codes and the item (4
 * Pão francês at 2.50), and the item and the order get the totals with taxes that it works out
 * (10.00 + IPI 1.00 + ST 0.50 = 11.50), which saving stores.
 */
public class CdaImpostoOnlineTest extends ProgramaComPedidoCda {

	/**
	 * Created in gravarDadosDoPedidoCda; null if setup fails earlier, which pararServidor checks.
	 */
	private ServidorImpostoProtheus servidor;

	@Override
	protected void gravarDadosDoPedidoCda() throws Exception {
		servidor = new ServidorImpostoProtheus();
		servidor.definirAliquota(ServidorImpostoProtheus.IPI, new BigDecimal("10"));
		servidor.definirAliquota(ServidorImpostoProtheus.ICMS, new BigDecimal("18"));
		servidor.definirAliquota(ServidorImpostoProtheus.ST, new BigDecimal("5"));
		// Parameter 90 set to "1" turns online calculation on; parameter 91 points the calls at
		// the local server.
		gravarDat(Parametro.class, parametro(90L, "sim3g.protheus.pedido.imposto.utilizacalculoonline", "1"),
				parametro(91L, "sim3g.protheus.pedido.imposto.webservice.url", servidor.getUrlBase()));

		// The client is stored again so its ERP code is in the data the calculation reads.
		cliente.setCodigoERP("000123#01");
		gravarDat(Parceiro.class, cliente);
		Local matriz = new Local();
		matriz.setPK(61L);
		matriz.setDescricao("Matriz");
		matriz.setCodigoERP("01#02");
		matriz.setIdnAtivo((byte) 1);
		// The parent's branch is stored again together with the new one.
		gravarDat(Local.class, local, matriz);
		gravarDat(Imposto.class, imposto(95L, "IPI"), imposto(96L, "ICM"), imposto(97L, "SOL"));
	}

	/**
	 * Builds an active tax record whose description repeats its short code.
	 */
	private static Imposto imposto(long id, String sigla) {
		Imposto imposto = new Imposto();
		imposto.setPK(id);
		imposto.setSglImposto(sigla);
		imposto.setDescricao(sigla);
		imposto.setIdnAtivo((byte) 1);
		return imposto;
	}

	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void impostosCalculadosPeloWebservice() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		escolher(tela.getWindow().getDecorView(), "Matriz");
		esperarTarefas();
		irParaProdutos(tela);
		adicionar(tela, new BigDecimal("4"));

		MenuItem calcular = primeira(tela.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(CdaActivity.OpcaoMenu.IMPOSTO);
		// The item is expected to be visible only when online calculation is configured.
		assertTrue(calcular.isVisible());
		tela.onOptionsItemSelected(calcular);
		esperarTarefas();

		CdaProdutoTO item = tela.getPedidoProdutoTOList().get(0);
		// ICMS at 18% is set on the server but adds nothing to the expected 11.50.
		assertEquals(textosDoDialogo(), 0, new BigDecimal("11.50").compareTo(item.getValorTotalComImposto()));
		acharTexto(tela.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();
		Pedido pedido = (Pedido) new QueryBuilder(Pedido.class).getLista().get(0);
		// Saving must carry the calculated total into the stored order.
		assertEquals(0, new BigDecimal("11.50").compareTo(pedido.getValorTotalComImpostos()));
	}
}
