package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.IniciarAtendimentoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A visit to a client: from the client's 360 view, the summary entry "start visit" opens the visit
 * screen, which creates the visit; finishing it saves it with its end.
 */
public class AtendimentoTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		gravarDat(Parceiro.class, cliente);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		gravarDat(Local.class, local);
	}

	@Test
	public void iniciaEFinalizaUmAtendimento() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class)
				.putExtra("IDUSUARIO", usuario.getIdUsuario()).putExtra("IDCLIENTE", 50L).putExtra("IDUNIDADE", 0L);
		AtendimentoActivity cliente = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		new IniciarAtendimentoService().executar(cliente);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent proxima = Shadows.shadowOf(cliente).getNextStartedActivity();
		assertNotNull(proxima);
		assertEquals(AtendimentoNovoActivity.class.getName(), proxima.getComponent().getClassName());
		AtendimentoNovoActivity visita = Robolectric.buildActivity(AtendimentoNovoActivity.class, proxima).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		visita.getFrame().finalizaAtendimentoSemConfirmacao();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
