package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Segue a lista de usuarios e acha o controleCotaUsuario de um
 *  dado ControleCota. Caso nao seja possivel encontrar o registro
 *  o sistema ira criar um novo registro (nao persiste o mesmo).
 *  <p>
 *  Entrada:<br>
 *    - CONTROLECOTA - Controle de cota para nova consulta ou novo registro.<br>
 *    - USUARIOLIST - Resultado para os quais a busca sera feita.<br>
 *  <p>
 *  Saida:<br>
 *    - CONTROLECOTAUSUARIOLIST - Lista de ControleCotaUsuario encontrado ou
 *  criado.
 */
public class CriaControleCotaUsuarioListPorUsuarioListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCota controleCota = (ControleCota) contexto
				.get("CONTROLECOTA");

		List usuarios = (List) contexto.get("USUARIOLIST");

		List retorno = new ArrayList();

		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory
				.getDao(ControleCotaUsuario.class);

		Iterator it = usuarios.iterator();

		// One zero instance is shared by every new record; BigDecimal is immutable, so changes
		// cannot leak between records.
		BigDecimal zero = DecimalUtils.zero();

		while (it.hasNext()) {
			Usuario usuario = (Usuario) it.next();

			// Existing records are returned as found. Only a missing one is created, with all
			// three quantities zero, and it is not persisted.
			ControleCotaUsuario ccu = dao.busca(usuario, controleCota);

			if (ccu == null) {
				ccu = new ControleCotaUsuario();

				ccu.setUsuario(usuario);
				ccu.setQuantidadeCedida(zero);
				ccu.setQuantidadeDisponivel(zero);
				ccu.setQuantidadeUtilizada(zero);
			}

			// The output keeps the order of USUARIOLIST with one entry per user, so duplicate
			// users give duplicate entries.
			retorno.add(ccu);
		}

		contexto.set("CONTROLECOTAUSUARIOLIST", retorno);
	}

}
