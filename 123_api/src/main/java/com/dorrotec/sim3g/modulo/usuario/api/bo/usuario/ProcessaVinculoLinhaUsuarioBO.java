/*
 * Splits the active lines into those linked to USUARIO and those not linked. The two lists are
 * stored under "LINHAVINCULADALIST" and "LINHANAOVINCULADALIST".
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class ProcessaVinculoLinhaUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		ILinhaDAO dao = (ILinhaDAO) DAOFactory.getDao(Linha.class);
		List<Linha> linhas = dao.getListAtivos();
		List atuais = dao.busca(usuario);
		// The linked list is the raw result of busca, without the active filter applied to the
		// unlinked list.
		List vinculados = atuais;
		List naoVinculados = EntityListUtils.disjuncao(linhas, atuais);

		contexto.set("LINHAVINCULADALIST", vinculados);
		contexto.set("LINHANAOVINCULADALIST", naoVinculados);
	}
}
