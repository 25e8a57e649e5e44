package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After a sync that changed the logged-in user on the server, the program starts again (as the
 * sync screen's restart asks): the start reloads her context from the login that it keeps
 * (RecarregaContexto), with the data that the sync brought, and logs her in the session again.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoRecarregaContextoTest {

	@Test
	public void reinicioRecarregaOContextoComOsDadosSincronizados() throws Exception {
		ProgramaComServidor programa = ProgramaComServidor.iniciarComBaseCompleta();
		PrincipalActivity principal = programa.entraAposPrimeiraSincronizacao();

		// the server renames her
		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setPK(3L);
		Usuario usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setNome("Maria Souza");
		usuario.setDataCadastro(new Date());
		usuario.setSenha(CriptografaSenhaBO.criptografaSenha("segredo"));
		usuario.setPerfilAcesso(perfil);
		programa.gravaNoServidor(Usuario.class, usuario);
		programa.sincronizaPeloMenu(principal);

		// a new process: no user on the thread yet; the start reloads the context
		Sim3gThreadLocal.setUsuario(null);
		((WSApplication) RuntimeEnvironment.getApplication()).onCreate();

		assertEquals("Maria Souza", Sim3gThreadLocal.getUsuario().getNome());
		ILoginController controller = ServiceManager.get(ILoginController.class);
		assertTrue(controller.getUsuarioSessao().isLogged());
		assertEquals(7L, controller.getContextoUsuario().getUsuarioLogado().getIdUsuario());
	}
}
