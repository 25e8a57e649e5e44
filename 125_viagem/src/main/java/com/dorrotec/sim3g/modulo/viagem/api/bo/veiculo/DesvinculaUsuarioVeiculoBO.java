/*
 * For each user in USUARIOREMOVIDOLIST, builds a UsuarioVeiculo pairing that user with the vehicle
 * under VEICULO and passes it to GravaUsuarioVeiculoBO through USUARIOVEICULO. It then removes the
 * user from the vehicle's in-memory user list.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class DesvinculaUsuarioVeiculoBO implements ICommand{
	
	public void execute(Context contexto) throws Exception {

		Veiculo veiculo = (Veiculo)contexto.get("VEICULO");
		
		List usuariosPermitidos = (List)contexto.get("USUARIOREMOVIDOLIST");
		// An empty list does nothing. The vehicle itself is never persisted here.
		Iterator it = usuariosPermitidos.iterator();
		while(it.hasNext()){
			Usuario usuarioCorrente = (Usuario)it.next();
			
			//seta usuario-veiculo
			UsuarioVeiculo uv = new UsuarioVeiculo();
			uv.setUsuario(usuarioCorrente);
			uv.setVeiculo(veiculo);
			
			// This key is overwritten on each pass, so after the loop it holds only the last
			// user's link.
			contexto.set("USUARIOVEICULO", uv);
			new GravaUsuarioVeiculoBO().execute(contexto);
			//atualiza objeto pai
			EntityListUtils.removeEntityFromList(usuarioCorrente, veiculo.getUsuarioList());											
		}
	}

}
