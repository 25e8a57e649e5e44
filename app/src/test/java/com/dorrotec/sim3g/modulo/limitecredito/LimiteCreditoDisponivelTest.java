/*
 * Tests the available credit of client 50. The fixture writes a model parameter and a limit of
 * 1000.00 that is in force from one day before now to one day after. It also writes one order and
 * two active movements against the limit: -300.00 tied to the order and -200.00 tied to no order.
 * The first test reads the figures through the facade. The second changes the limit through the
 * aggregate repository.
 */
package com.dorrotec.sim3g.modulo.limitecredito;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregateRepository;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * The client's available credit, as the order and the client screens ask the credit limit bundle
 * for it: the limit in force for the client, less what the orders took; a movement not yet tied to
 * an order counts only once the server has folded it into the stored balance.
 */
public class LimiteCreditoDisponivelTest extends ProgramaComBaseSincronizada {

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		gravarDat(Parceiro.class, cliente);
		// the limits are kept per client
		Parametro modelo = parametro(90L, "sim3g.limitecredito.modelo", "PARC");
		gravarDat(Parametro.class, modelo);
		LimiteCredito limite = new LimiteCredito();
		limite.setPK(300L);
		limite.setParceiro(cliente);
		limite.setSaldoLimite(new BigDecimal("1000.00"));
		// The stored available balance equals the limit, so neither movement is folded into it
		// yet.
		limite.setSaldoDisponivel(new BigDecimal("1000.00"));
		// Validity runs one day either side of the current time, so the limit is in force whenever
		// the test runs.
		limite.setDataInicioVigencia(new Date(System.currentTimeMillis() - 86400000L));
		limite.setDataFimVigencia(new Date(System.currentTimeMillis() + 86400000L));
		gravarDat(LimiteCredito.class, limite);
		Pedido pedido = new Pedido();
		pedido.setPK(400L);
		gravarDat(Pedido.class, pedido);
		// Only the -300.00 movement names an order; the -200.00 one has a null order.
		gravarDat(LimiteCreditoMovimento.class, movimento(301L, limite, "-300.00", pedido), movimento(302L, limite, "-200.00", null));
	}

	private static LimiteCreditoMovimento movimento(long id, LimiteCredito limite, String valor, Pedido pedido) {
		LimiteCreditoMovimento movimento = new LimiteCreditoMovimento();
		movimento.setPK(id);
		movimento.setLimiteCredito(limite);
		movimento.setValor(new BigDecimal(valor));
		movimento.setPedido(pedido);
		movimento.setIdnAtivo((byte) 1);
		movimento.setData(new Date());
		return movimento;
	}

	@Test
	public void disponivelELimiteMenosOsPedidos() throws Exception {
		// Worked figures: the limit is 1000 and the order's movement uses 300, so 1000 - 300
		// leaves 700 available. If the loose -200.00 movement were also counted, 500 would be
		// available and the test would fail.
		LimiteCreditoDisponivelTO credito = ServiceManager.get(ILimiteCreditoDisponivelFacadeFactory.class).novo()
				.getLimiteCreditoDisponivel(50L, 0L, 0L, 0L);
		assertEquals(0, new BigDecimal("1000").compareTo(credito.getValorLimite()));
		assertEquals(0, new BigDecimal("700").compareTo(credito.getValorDisponivel()));
		assertEquals(0, new BigDecimal("300").compareTo(credito.getValorUtilizado()));
	}

	@Test
	public void alterarOLimiteNaoDescontaOsPedidosDuasVezes() throws Exception {
		// The limit is loaded by key 300 and raised to 1500.00 with a null second argument. Its
		// available balance must still compare equal to 700 afterwards.
		LimiteCreditoAggregate limite = new LimiteCreditoAggregateRepository().getByPk(300L);
		limite.alteraSaldoLimite(new BigDecimal("1500.00"), null);
		assertEquals(0, new BigDecimal("700").compareTo(limite.getSaldoDisponivel()));
	}
}
