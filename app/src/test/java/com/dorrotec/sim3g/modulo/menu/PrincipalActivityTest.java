package com.dorrotec.sim3g.modulo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerItem;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.service.MenuPrincipalMensagemService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * The main screen after the login: its cards are the entries that the started bundles register
 * for the modules of the licensed profile (START), in the default order of the menu; tapping the
 * messages card opens the message box.
 */
public class PrincipalActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void listaOsModulosDoPerfilETocarAbreOModulo() throws Exception {
		PrincipalActivity principal = abrirPrincipal();
		List<String> titulos = new ArrayList<String>();
		Set<Integer> cores = new HashSet<Integer>();
		for (MenuPrincipalDrawerItem item : itensDoMenu(principal)) {
			titulos.add(item.getTitle());
			cores.add(ImageIO.read(principal.getResources().openRawResource(item.getIcon())).getRGB(0, 0));
		}
		// REGISTRAR_PONTO 0, NOTIFICACAO 6, MENSAGEM 9, CONSULTA 14, SINCRONIZACAO 16, then Sair last
		assertEquals("[registro.ponto, Notificação, mensagem.titulo, atendimento.aba.consulta, sync.label.status, sair]", titulos.toString());
		assertEquals(titulos.size(), cores.size());

		MensagemMainActivity mensagens = abrirPeloMenu(MenuPrincipalMensagemService.class, MensagemMainActivity.class);
		assertNotNull(mensagens.getWindow().getDecorView());
	}
}
