package com.dorrotec.sim3g.modulo.viagem;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.viagem.android.impl.service.MenuPrincipalViagemService;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;

import org.junit.Test;

public class ViagemTest extends ProgramaComUsuarioLogado {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.VIAGEM.regra, "mobile.regra.acesso.viagem.visualizar", "mobile.regra.acesso.viagem.adicionareditar" };
	}

	@Test
	public void viagemComDespesa() throws Exception {
		ViagemPesquisaActivity pesquisa = abrirPeloMenu(MenuPrincipalViagemService.class, ViagemPesquisaActivity.class);
		pesquisa.showTelaCadastroViagem(0);
	}
}
