/*
 * Resolves the ControleCotaUsuario for the context's USUARIO and CONTROLECOTA, and stores it under
 * CONTROLECOTAUSUARIO only when it exists and is active. A missing record raises a
 * BusinessObjectException with the no-record message key. An inactive record raises the inactive
 * message key, with the reason from a CotaMovimentacao as the message argument, so callers see the
 * cause rather than the record.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnCotaMovimentacaoDataMovimentacao;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Collections;
import java.util.List;

public class BuscaControleCotaUsuarioPorUsuarioPorCotaBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Usuario usuario 	= (Usuario) 		contexto.get("USUARIO");
		ControleCota ccu	= (ControleCota) 	contexto.get("CONTROLECOTA");
		
		IControleCotaUsuarioDAO dao  = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		ControleCotaUsuario controleCotaUsuario = dao.busca(usuario, ccu);
		if (controleCotaUsuario == null) {
			throw new BusinessObjectException("pedido.alerta.cota.usuario.semregistro");
		}
		// An idnAtivo equal to 0 marks the record inactive; any other value lets it through to the
		// context.
		if (controleCotaUsuario.getIdnAtivo() == 0) {
			// the reason of the most recent inactivation goes into the message
			ICotaMovimentacaoDAO cotaMovimentacaoDAO 	= (ICotaMovimentacaoDAO) DAOFactory.getDao(CotaMovimentacao.class);
			List cotaMovimentacaoList 	= cotaMovimentacaoDAO.busca(controleCotaUsuario,true,"INA");
			Collections.sort(cotaMovimentacaoList, new ComparaDatas(new ReturnCotaMovimentacaoDataMovimentacao()));
			// After the date sort the last element is taken, so the query must return at least one
			// movement, because an empty list makes get(-1) throw an index exception.
			CotaMovimentacao cm = (CotaMovimentacao) cotaMovimentacaoList.get(cotaMovimentacaoList.size()-1);
			String observacao = cm.getMotivo();
			throw new BusinessObjectException("pedido.alerta.cota.usuario.inativa", new Object[]{observacao});
		}
		// This line is reached only for an existing, active record, so this command never stores
		// null under CONTROLECOTAUSUARIO.
		contexto.set("CONTROLECOTAUSUARIO", controleCotaUsuario);
	}
}
