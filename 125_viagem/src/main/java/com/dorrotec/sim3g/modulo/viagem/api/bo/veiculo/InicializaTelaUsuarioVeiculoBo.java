package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Classe IBO responsavel pelas regras de negócio de disponibilização dos Usuarios para vinculação
 * ao veículo
 */
public class InicializaTelaUsuarioVeiculoBo implements ICommand{

	/**
	 * Leaves in USUARIOLIST only users not already linked to the vehicle, so 5 users with 2 linked
	 * leaves 3. The list changes in place, and both lists must be present.
	 */
	public void execute(Context contexto) throws Exception {
		
		List usuariosAtivos = (List)contexto.get("USUARIOLIST");//recupera todos os usuarios ativos
		List usuariosSelecionados = (List)contexto.get("USUARIOVEICULOLIST");
			
		Iterator it = usuariosSelecionados.iterator();		
		
		while(it.hasNext()){
			Usuario usuario = (Usuario)it.next();			
			EntityListUtils.removeEntityFromList(usuario, usuariosAtivos);						
		}
						
		contexto.set("USUARIOLIST", usuariosAtivos);
	}

}
