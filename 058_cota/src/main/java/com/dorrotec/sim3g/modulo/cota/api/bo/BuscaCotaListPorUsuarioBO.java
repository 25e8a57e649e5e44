package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 *  Classe que busca a lista de cotas de um usuario.
 *  <p>
 *  Entrada:<br>
 *  - USUARIO<br>
 *  - IDNENVIACLIENT <i>(opcional, padrao 0)</i>
 *  <p>
 *  Saida:<br>
 *  - COTALIST
 */
public class BuscaCotaListPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		// The cast requires a Byte; any other type stored under this key throws
		// ClassCastException.
		Byte idnEnviaClient =  (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		// An absent IDNENVIACLIENT is treated as 0, so the DAO never receives null for this flag.
		if(idnEnviaClient == null) idnEnviaClient = new Byte((byte)0);
		ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
		List cotaList = dao.busca(usuario, idnEnviaClient);

		contexto.set("COTALIST", cotaList);
	}

}
