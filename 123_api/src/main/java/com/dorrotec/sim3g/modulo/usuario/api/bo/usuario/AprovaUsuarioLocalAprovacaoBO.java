package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

import java.util.Iterator;
import java.util.List;

/**
 * The Class AprovaUsuarioLocalAprovacaoBO.
 */
public class AprovaUsuarioLocalAprovacaoBO implements ICommand {

	/**
	 * Marca como aprovados os vínculos já existentes entre o usuário e os locais da lista. Locais sem vínculo são ignorados.
	 * 
	 * @param contexto
	 *            o contexto
	 * @throws Exception
	 *             a exceção
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		List locaisNovos = (List)contexto.get("LOCALLIST");
		
		IUsuarioLocalAprovacaoDAO daoAp = (IUsuarioLocalAprovacaoDAO)DAOFactory.getDao(UsuarioLocalAprovacao.class);
		
		// This reads the same USUARIO and LOCALLIST keys as
		// AplicaTipoVinculoClienteEmUsuarioLocalAprovacaoBO. Run after it, every local already has
		// a link and none is skipped.
		for (Iterator it = locaisNovos.iterator(); it.hasNext();) {
			Local local = (Local)it.next();
			UsuarioLocalAprovacao ula = daoAp.busca(usuario,local);
			// A local with no link is skipped silently; no link is created here.
			if(ula != null){				
				// The flag is only ever set to 1 here, never cleared.
				ula.setIdnAprovado((byte)1);
				daoAp.persist(ula);
			}			
		}
	}
}
