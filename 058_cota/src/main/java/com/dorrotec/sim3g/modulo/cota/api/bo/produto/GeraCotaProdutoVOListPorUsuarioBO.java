/*
 * Builds one user's list of product quota views. It reads the ControleCota list under
 * CONTROLECOTALIST and the Usuario under USUARIO from the context. For each quota it asks the DAO
 * for that user's ControleCotaUsuario, and it stores the resulting CotaProdutoVO list under
 * CONTROLECOTAVOLIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.cota.api.vo.produto.CotaProdutoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeraCotaProdutoVOListPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List lista = (List) contexto.get( "CONTROLECOTALIST" );
		Usuario usuario = (Usuario) contexto.get( "USUARIO" );

		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory.getDao( ControleCotaUsuario.class );

		List vos = new ArrayList( 0 );
		for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
			ControleCota cc = (ControleCota) iterator.next();

			ControleCotaUsuario ccu = dao.busca( usuario, cc );
			// Quotas with no record for this user are skipped, so the output can be shorter than
			// the input, or empty.
			if (ccu != null) {
				vos.add( new CotaProdutoVO( cc, ccu ) );
			}
		}

		contexto.set( "CONTROLECOTAVOLIST", vos );
	}
}
