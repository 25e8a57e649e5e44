/*
 * Tests AtividadeEntityRepository on a synced base holding one activity, 70, with its type,
 * situation, client and order 60. The test loads the activity by key and adds it straight back
 * without changes. It then checks that no AtividadeLog row appears and that the stored activity
 * still points at order 60.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Date;

import org.junit.Test;

/**
 * A client's activity tied to an order, loaded through the repository and saved again unchanged.
 */
public class AtividadeEntityRepositoryTest extends ProgramaComBaseSincronizada {

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		TipoAtividade visita = new TipoAtividade();
		visita.setPK(30L);
		visita.setDescricao("Visita");
		TipoSituacaoAtividade aberta = new TipoSituacaoAtividade();
		aberta.setPK(31L);
		aberta.setDescricao("Aberta");
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Padaria Central");
		Pedido pedido = new Pedido();
		pedido.setPK(60L);
		pedido.setNumeroPedido("5000");
		Atividade atividade = new Atividade();
		atividade.setPK(70L);
		atividade.setTitulo("Entregar o pedido");
		atividade.setUsuario(usuario);
		atividade.setTipoAtividade(visita);
		atividade.setTipoSituacaoAtividade(aberta);
		atividade.setParceiro(cliente);
		atividade.setPedido(pedido);
		// The start and end both fall today, from 09:00 to 10:00, so the activity is complete when
		// it is saved again.
		atividade.setDataInicio(new Date());
		atividade.setHoraInicio("09:00");
		atividade.setDataFim(new Date());
		atividade.setHoraFim("10:00");
		gravarDat(TipoAtividade.class, visita);
		gravarDat(TipoSituacaoAtividade.class, aberta);
		gravarDat(Parceiro.class, cliente);
		gravarDat(Pedido.class, pedido);
		gravarDat(Atividade.class, atividade);
	}

	@Test
	public void regravarAAtividadeGuardaSeuPedidoESemMudancaNaoGeraLog() throws Exception {
		AtividadeEntityRepository repositorio = new AtividadeEntityRepository();

		// The entity from getByPk goes straight into add, so nothing differs between what is
		// loaded and what is saved.
		repositorio.add(repositorio.getByPk(70L));

		// Zero log rows is how the test shows that a save without changes records no log.
		assertEquals(0, todos(AtividadeLog.class).size());
		// The base holds only activity 70, so index 0 is that activity; its order must still be 60
		// after the save.
		assertEquals(60L, todos(Atividade.class).get(0).getPedido().getIdPedido());
	}
}
