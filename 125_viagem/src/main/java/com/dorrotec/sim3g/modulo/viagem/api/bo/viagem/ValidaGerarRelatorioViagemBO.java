/*
 * Records whether the logged-in user may generate the trip report, storing the result under
 * PERMITEGERARRELATORIOVIAGEM instead of failing.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;
import com.dorrotec.util.api.exception.WSException;

/*
 * Classe - ValidaGerarRelatorioViagemBO
 */
public class ValidaGerarRelatorioViagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");

		boolean permiteGerarRelatorio = true;
		// A WSException from the permission check means denied, while other exceptions still
		// propagate.
		try {
			Acl.verificaPermissao("regra.acesso.viagem.relatorio", usuarioLogado);
		} catch (WSException e) {
			permiteGerarRelatorio = false;
		}

		contexto.set("PERMITEGERARRELATORIOVIAGEM", new Boolean(permiteGerarRelatorio));
	}

}
