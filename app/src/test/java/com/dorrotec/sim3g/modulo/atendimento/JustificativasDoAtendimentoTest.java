/*
 * Checks that justifications recorded on a new visit are still there when the finished visit is
 * reopened. The seed step writes a client, a local, a visit type and a justification type, and the
 * test passes their keys as ids. The test opens a visit through the facade factory and initializes
 * it. It records two justifications of the same type, each with a photo, finishes the visit,
 * empties the caches and reopens it by id.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;

import com.dorrotec.android.view.util.ImagemImp;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoFacadeFactory;
import com.dorrotec.util.api.IImagem;

import java.util.Collections;

import org.junit.Test;

/**
 * A visit's justifications, as the visit screens record them through the visit's facade, come
 * back when the saved visit is opened again.
 */
public class JustificativasDoAtendimentoTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// The keys set here are the ids the test uses: client 50 and local 60 as "50" and "60",
		// visit type 70 as a long, and justification type 90 as "90".
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		TipoJustificativa fechada = new TipoJustificativa();
		fechada.setPK(90L);
		fechada.setDescricao("Loja fechada");
		gravarDat(Parceiro.class, cliente);
		gravarDat(Local.class, local);
		gravarDat(TipoAtendimento.class, visita);
		gravarDat(TipoJustificativa.class, fechada);
	}

	@Test
	public void duasDoMesmoTipoComFotoVoltamAoReabrirOAtendimento() throws Exception {
		IAtendimentoFacadeFactory atendimentos = ServiceManager.get(IAtendimentoFacadeFactory.class);
		IAtendimentoEdicaoFacade visita = atendimentos.novoAtendimento(String.valueOf(usuario.getIdUsuario()), "50", "60", null, 70L);
		// The visit is initialized before any justification is recorded on it.
		visita.inicializarAtendimento();
		for (String obs : new String[] { "de manha", "a tarde" }) {
			ImagemImp foto = new ImagemImp();
			foto.setImagem(new byte[] { 1, 2, 3 });
			foto.setDescricao("porta.png");
			// Both passes use type "90" and differ only in the observation, each with its own
			// photo, so a second justification of one type must not replace the first.
			visita.gravarJustificativa(new JustificativaAtendimentoTO(null, "90", null, obs, Collections.<IImagem>singletonList(foto)));
		}
		visita.finalizar();
		// With the facade factory's cache and the persistence caches emptied, the reopen below
		// cannot hand back objects kept in memory.
		AtendimentoFacadeFactory.clearCache();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		// Two are expected, one for each pass of the loop.
		assertEquals(2, atendimentos.editar(visita.getIdAtendimento()).getJustificativas().size());
	}
}
