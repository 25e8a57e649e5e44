/*
 * Checks the sale-block rule against a local holding two blocks, one per user, with the current
 * user's block listed first, and a client with no blocks. The rule runs on a Context keyed
 * USUARIO, LOCAL and PARCEIRO. It must leave under BLOQUEIO the very block that belongs to the
 * current user, even though another user's block follows it in the list.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertSame;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimentov3.api.bo.VerificaBloqueioVendaPorLocalBO;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** A sale at a local is blocked by the local's blocks that apply to the user. */
public class BloqueioVendaPorLocalTest {

	@Test
	public void bloqueioDoUsuarioValeMesmoSeguidoDeBloqueioDeOutro() throws Exception {
		Usuario maria = new Usuario();
		maria.setPK(7L);
		Usuario joao = new Usuario();
		joao.setPK(8L);
		Bloqueio daMaria = new Bloqueio();
		daMaria.setUsuario(maria);
		Bloqueio doJoao = new Bloqueio();
		doJoao.setUsuario(joao);
		Local local = new Local();
		local.setBloqueioList(Arrays.asList(daMaria, doJoao));
		Parceiro cliente = new Parceiro();
		cliente.setBloqueioList(new ArrayList<Bloqueio>());
		Context contexto = new Context().set("USUARIO", maria).set("LOCAL", local).set("PARCEIRO", cliente);
		new VerificaBloqueioVendaPorLocalBO().execute(contexto);
		// assertSame rather than assertEquals: the result must be the same block object that is in
		// the local's list.
		assertSame(daMaria, contexto.getUnsafe("BLOQUEIO"));
	}
}
