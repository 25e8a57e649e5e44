/*
 * Checks that the client portfolio facade refuses to move a local between sellers when the
 * logged-in user has no hierarchy over them. The setup saves the logged-in user and two sellers,
 * plus one local linked only to seller 8. The test then tries to move that link to seller 9. It
 * expects an AccessDeniedException and checks that the stored link still points to seller 8.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ICarteiraClienteFacadeFactory;
import com.dorrotec.util.api.exception.AccessDeniedException;

import org.junit.Test;

/**
 * The client portfolio: moving a local from one seller to another takes the link away from the
 * old seller, which a user who is no administrator may do only for sellers under him.
 */
public class CarteiraClienteTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		Usuario pedro = new Usuario();
		pedro.setPK(9L);
		pedro.setLogin("pedro");
		pedro.setNome("Pedro");
		// The logged-in user is saved together with the two sellers, and no hierarchy row connects
		// him to either of them.
		gravarDat(Usuario.class, usuario, joao, pedro);
		Local loja = new Local();
		loja.setPK(60L);
		loja.setDescricao("Loja 1");
		gravarDat(Local.class, loja);
		// The only UsuarioLocal row, so the check after the refusal can read it with get(0).
		UsuarioLocal daLoja = new UsuarioLocal();
		daLoja.setPK(80L);
		daLoja.setUsuario(joao);
		daLoja.setLocal(loja);
		gravarDat(UsuarioLocal.class, daLoja);
	}

	@Test
	public void naoTiraOLocalDeVendedorForaDaHierarquia() throws Exception {
		// The facade is created for the logged-in user's id, so the permission check is made
		// against that user.
		ICarteiraClienteFacade carteira = ServiceManager.get(ICarteiraClienteFacadeFactory.class).create(usuario.getIdUsuario());
		try {
			// Local 60, current seller 8, new seller 9. Reaching fail means the move was accepted.
			carteira.editarVinculo(60L, 8L, 9L);
			fail("the local was taken from a seller outside the user's hierarchy");
		} catch (AccessDeniedException e) {
			UsuarioLocal vinculo = (UsuarioLocal) new QueryBuilder(UsuarioLocal.class).getLista().get(0);
			assertEquals(8L, vinculo.getUsuario().getPK());
		}
	}
}
