package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

import java.util.Iterator;
import java.util.List;

/**
 * The Class AplicaTipoVinculoClienteEmUsuarioLocalAprovacaoBO.
 */
public class AplicaTipoVinculoClienteEmUsuarioLocalAprovacaoBO implements ICommand {

	/**
	 * Adiciona todos os locais da lista para um usuário. Caso o local já estivesse vinculado ao usuário, apenas altera o tipo de cadastro de cliente no vínculo.
	 * 
	 * @param contexto
	 *            o contexto
	 * @throws Exception
	 *             a exceção
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		List locaisAprovados = (List)contexto.get("LOCALLIST");
		TipoVinculoCliente tvc = (TipoVinculoCliente)contexto.get("TIPOVINCULOCLIENTE");
		
		IUsuarioLocalAprovacaoDAO daoAp = (IUsuarioLocalAprovacaoDAO)DAOFactory.getDao(UsuarioLocalAprovacao.class);
		
		// A null LOCALLIST throws NullPointerException. An empty list persists nothing.
		for (Iterator it = locaisAprovados.iterator(); it.hasNext();) {
			Local local = (Local)it.next();
			// Looking up the existing link means a user and local pair is updated, not duplicated.
			UsuarioLocalAprovacao ula = daoAp.busca(usuario,local);
			if(ula == null){
				// A new link gets only user, local and tipo. Other fields keep the entity's
				// defaults.
				ula = new UsuarioLocalAprovacao();
				ula.setUsuario(usuario);
				ula.setLocal(local);
			}			
			// Applied to new and existing links alike, with whatever value the context held.
			ula.setTipoVinculoCliente(tvc);
			daoAp.persist(ula);			
		}
	}
}
