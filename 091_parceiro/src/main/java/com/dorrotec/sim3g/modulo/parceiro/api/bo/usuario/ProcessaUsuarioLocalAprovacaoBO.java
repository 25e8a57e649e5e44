/*
 * Rebuilds a user's UsuarioLocal links and LocalTipoRelUsuario relations from the
 * UsuarioLocalAprovacao records. The first pass goes through the user's existing UsuarioLocal
 * rows: it drops those not approved and clears every relation for their locations. The second pass
 * goes through the records from buscaAprovados: it creates or updates the matching UsuarioLocal
 * with the record's tipoVinculoCliente, and adds the relation if it is missing. The order matters,
 * because the first pass deletes relations that the second pass restores only for approved
 * records.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipoRelUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

import java.util.Iterator;
import java.util.List;

public class ProcessaUsuarioLocalAprovacaoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		
		Usuario usuario = (Usuario)contexto.get("USUARIO");
				
		IUsuarioLocalDAO dao = (IUsuarioLocalDAO)DAOFactory.getDao(UsuarioLocal.class);
		IUsuarioLocalAprovacaoDAO daoAp = (IUsuarioLocalAprovacaoDAO)DAOFactory.getDao(UsuarioLocalAprovacao.class);
		
		List locaisAprovados = dao.busca(usuario);
		
		ILocalTipoRelUsuarioDAO daoRelacionamento = (ILocalTipoRelUsuarioDAO)DAOFactory.getDao(LocalTipoRelUsuario.class);
		
		UsuarioLocalAprovacao ula;

		// remove os vinculos nao aprovados e os relacionamentos existentes
		for (Iterator it = locaisAprovados.iterator(); it.hasNext();){
			UsuarioLocal ul = (UsuarioLocal) it.next();
			
			// A link is kept only when an approval record exists and its idnAprovado is nonzero.
			// No record, or idnAprovado 0, means the link is removed.
			boolean remover = true;
			ula = daoAp.busca(usuario, ul.getLocal());
			if(ula != null){
				if(ula.getIdnAprovado() == 0){
					remover = true;
				}else{
					remover = false;
				}
			}
			if(remover){
				dao.remove(ul);
			}
			
			// Relations are removed for every location visited here, whether its link was kept or
			// not. A kept link gets its relations back only through the second pass. A null list
			// is skipped.
			List itens = daoRelacionamento.busca(ul.getLocal(), ul.getUsuario());
			if(itens != null){
				for(Iterator it2 = itens.iterator(); it2.hasNext();){
					LocalTipoRelUsuario rel = (LocalTipoRelUsuario) it2.next();
					daoRelacionamento.remove(rel);
				}
			}
		}
		
		
		List locaisNovos = daoAp.buscaAprovados(usuario);
			
		UsuarioLocal ul;
		
		// grava os vinculos aprovados e seus relacionamentos
		for (Iterator it = locaisNovos.iterator(); it.hasNext();){
			ula = (UsuarioLocalAprovacao) it.next(); 
			// An existing link is reused and only its tipoVinculoCliente is updated, so repeated
			// runs add no UsuarioLocal rows. The row is persisted in both cases.
			ul = dao.busca(usuario, ula.getLocal());
			if(ul == null){
				ul = new UsuarioLocal();
				ul.setUsuario(usuario);
				ul.setLocal(ula.getLocal());
				ul.setTipoVinculoCliente(ula.getTipoVinculoCliente());				
			}else{
				ul.setTipoVinculoCliente(ula.getTipoVinculoCliente());
			}
			dao.persist(ul);
			
			// The relation is looked up by location, user and bond type. One that already has all
			// three values is left as it is, and otherwise a new one is persisted.
			LocalTipoRelUsuario rel = daoRelacionamento.busca(ula.getLocal(), ula.getUsuario(), ula.getTipoVinculoCliente());
			if(rel == null){
				rel = new LocalTipoRelUsuario();
				rel.setLocal(ula.getLocal());
				rel.setUsuario(ula.getUsuario());
				rel.setTipoVinculoCliente(ula.getTipoVinculoCliente());
				daoRelacionamento.persist(rel);
			}
		}
	}
}
