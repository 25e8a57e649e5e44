/*
 * Reconciles a vehicle's authorised users with an edited list under USUARIOLIST. It computes two
 * differences between the edited list and the vehicle's current users. For each user in the first
 * difference, it saves a new UsuarioVeiculo link through GravaUsuarioVeiculoBO. For each user in
 * the second, it looks up and removes the link. Both sides of each in-memory association are
 * updated and each touched user is persisted; the vehicle is persisted last, with its final list.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioVeiculoDAO;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Classe IBO responsável pela disponibilização dos usuário do veículo
 */
public class SeparaListaUsuarioVeiculoPermissaoBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		
		Veiculo veiculo = (Veiculo)contexto.get("VEICULO");
		// getUnsafe is used here, and a null result is replaced by an empty list, so the
		// differences below always get a non-null list.
		List usuariosModificados = (List)contexto.getUnsafe("USUARIOLIST");
		
		if(usuariosModificados == null) {
			usuariosModificados = new ArrayList(0);
		}
		
		IDAOFactoryService factory = DAOFactory.getFactory();
		IUsuarioVeiculoDAO usuarioVeiculoDao = (IUsuarioVeiculoDAO)factory.getDaoByEntity(UsuarioVeiculo.class);
		IUsuarioDAO usuarioDao = (IUsuarioDAO)factory.getDaoByEntity(Usuario.class);
		IVeiculoDAO veiculoDao = (IVeiculoDAO)factory.getDaoByEntity(Veiculo.class);		
		
		//Listar usuários originais 
		List usuariosOriginal = veiculo.getUsuarioList();

		// Both differences are computed once, before either loop edits the vehicle's user list.
		List adicionados = EntityListUtils.disjuncao(usuariosModificados, usuariosOriginal);
		List removidos = EntityListUtils.disjuncao(usuariosOriginal, usuariosModificados);					
		
		
		for (Iterator it = adicionados.iterator(); it.hasNext();) {
			Usuario usuario = (Usuario)it.next();

			//ativa registro dos vinculados -> Cria usuário-veiculo
			UsuarioVeiculo uv = new UsuarioVeiculo();
			uv.setUsuario(usuario);
			uv.setVeiculo(veiculo);
			
			//PERSISTE O USUARIO-VEICULO
			contexto.set("USUARIOVEICULO", uv);
			// USUARIOVEICULO is overwritten for each added user, so it ends holding the last link
			// saved.
			new GravaUsuarioVeiculoBO().execute(contexto);			
			
			//atualiza objeto pai, pois o veículo será persistido com todos os seus usuários
			if(!EntityListUtils.contains(usuario, veiculo.getUsuarioList())){
				veiculo.getUsuarioList().add(usuario);
			}
			if(!EntityListUtils.contains(veiculo, usuario.getVeiculoList())){
				usuario.getVeiculoList().add(veiculo);
			}
			
			// Each changed user is saved inside its loop, while the vehicle waits for the single
			// save at the end.
			usuarioDao.persist(usuario);
							
		}
		
		
		for (Iterator it = removidos.iterator(); it.hasNext();) {
			Usuario usuario = (Usuario) it.next();
			
			//desativa o registro
			UsuarioVeiculo usuarioVeiculo = usuarioVeiculoDao.buscaPorUsuarioEVeiculo(usuario, veiculo);						
			// The link found for this user and vehicle is removed before both in-memory lists drop
			// each other.
			usuarioVeiculoDao.remove(usuarioVeiculo);
			//atualiza objeto pai, pois o veículo será persistido com todos os seus usuário
			EntityListUtils.removeEntityFromList(usuario, veiculo.getUsuarioList());
			EntityListUtils.removeEntityFromList(veiculo, usuario.getVeiculoList());
			
			usuarioDao.persist(usuario);
			
		}
		
		// This runs even when neither loop changed anything, saving the vehicle with its list as
		// it stands after both loops.
		veiculoDao.persist(veiculo);	
	
	}
	
}
