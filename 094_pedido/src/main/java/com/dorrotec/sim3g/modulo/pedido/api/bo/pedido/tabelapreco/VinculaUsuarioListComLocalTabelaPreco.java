/*
 * Synchronises the users attached to the price table under TABELAPRECO, through LocalTabelaPreco
 * rows, with the list under USUARIOLIST. Current users come from buscaPelaLocalTabelaPreco. A row
 * is persisted for each requested user not yet attached, and the row for each attached user no
 * longer requested is looked up and removed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaUsuarioListComLocalTabelaPreco implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		 
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		ILocalTabelaPrecoDAO ltpDAO = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
		
		TabelaPreco tp = (TabelaPreco) contexto.get("TABELAPRECO");
		List usuarioList = (List) contexto.get("USUARIOLIST");
		// Snapshot taken before writing, so users added by the first loop are not seen again by
		// the removal pass.
		List atuais = dao.buscaPelaLocalTabelaPreco(tp);

        //adiciona os novos registros
        List<Usuario> usuariosAdd = EntityListUtils.disjuncao(usuarioList,
																							atuais);
		Iterator<Usuario> it = usuariosAdd.iterator();
		while (it.hasNext()) {
			LocalTabelaPreco ltp = new LocalTabelaPreco();
			ltp.setUsuario(it.next());
			ltp.setTabelaPreco(tp);
			ltpDAO.persist(ltp);
		}
		
		//remove os registros que nao tem mais
        List<Usuario> usuariosDel = EntityListUtils.disjuncao(atuais,
				 usuarioList);
		it = usuariosDel.iterator();
		while (it.hasNext()) {
			Usuario usr = it.next();
			ltpDAO.remove(ltpDAO.busca(usr,tp));
		}
		
	}

}
