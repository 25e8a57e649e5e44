package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * <p>
 * Responsável em fazer uma busca pelos parceiros atendidos pelo usuário.
 * </p>
 * <p>
 * Quando <code>IDNENVIACLIENT</code> não for informado, é utilizado o valor -1.<br>
 * <br>
 * <strong>Context de retorno </strong>(<code>ctx.get("PARCEIROSATENDIDOSLIST")</code>)<br>
 * • Retorna uma coleção com as referencia dos parceiros atentidos pelo usuario enviado.
 * </p>
 * 
 * 
 */
public class BuscaParceirosAtendidosPorUsuarioBO implements ICommand {

	/**
	 * <p>
	 * Responsável em fazer uma busca pelos parceiros atendidos pelo usuário.
	 * </p>
	 * <p>
	 * Quando <code>IDNENVIACLIENT</code> não for informado, é utilizado o valor -1.<br>
	 * <br>
	 * <strong>Context de retorno </strong>(<code>ctx.get("PARCEIROSATENDIDOSLIST")</code>)<br>
	 * • Retorna uma coleção com as referencia dos parceiros atentidos pelo usuario enviado.
	 * </p>
	 */
	public void execute(Context contexto) throws Exception {

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		// IDNENVIACLIENT is optional and must be a Byte when present.
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");

		// Only a missing flag becomes -1. Unlike the other BOs in this package, any value that is
		// present, including 0 or 1, reaches the DAO unchanged.
		if (idnEnviaClient == null) {
			idnEnviaClient = new Byte((byte) -1);
		}

		IDAOFactoryService fcty = DAOFactory.getFactory();
		IParceiroDAO dao = (IParceiroDAO) fcty.getDaoByEntity(Parceiro.class);

		List lst = dao.busca(usuario, idnEnviaClient);
		contexto.set("PARCEIROSATENDIDOSLIST", lst);
	}

}
