package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A promoter's visit (v2): with the PROMOTORES profile, a route's local opens the promoter screen;
 * the clock button checks the visit in and then finishes it.
 */
public class PromotorV2Test extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
		cliente.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(50L);
		juridica.setParceiro(cliente);
		cliente.setPessoaJuridica(juridica);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		local.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		// the promoter's visit shows none of its pages (they need the launcher's Roboto-Light.ttf asset, which the build does not hold)
		Parametro paginas = new Parametro();
		paginas.setPK(80L);
		paginas.setChave("sim3gm.promotor.modulosatendimento");
		paginas.setValor("0");
		paginas.setIdnAtivo((byte) 1);
		gravarDat(Parceiro.class, cliente);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(Parametro.class, paginas);
	}

	@Test
	public void oPromotorIniciaEFinalizaAVisitaPeloRelogio() throws Exception {
		Profiles.actives.addProfile(false, "PROMOTORES");
		// as the route's local hands them on
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, intent).setup().get();
		esperar();

		ImageButton relogio = botao(visita.getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar);
		assertNotNull(relogio);
		relogio.performClick();
		esperar();
		List<Atendimento> salvos = atendimentos();
		assertEquals(1, salvos.size());
		assertNotNull(salvos.get(0).getHoraInicio());
		assertNull(salvos.get(0).getHoraFim());

		relogio.performClick();
		esperar();
		Atendimento salvo = atendimentos().get(0);
		assertNotNull(salvo.getHoraFim());
		assertEquals(60L, salvo.getLocalAtendido().getPK());
	}

	private static ImageButton botao(View view, int imagem) {
		if (view instanceof ImageButton && Shadows.shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == imagem) {
			return (ImageButton) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ImageButton botao = botao(((ViewGroup) view).getChildAt(i), imagem);
				if (botao != null) {
					return botao;
				}
			}
		}
		return null;
	}

	private static List<Atendimento> atendimentos() throws Exception {
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(Atendimento.class).execute(new QueryObject(Atendimento.class));
	}

	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 60; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
