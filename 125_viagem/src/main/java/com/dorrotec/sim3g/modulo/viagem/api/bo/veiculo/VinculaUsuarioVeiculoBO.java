/*
 * Records every user in the context's added-user list as linked to the context's vehicle. For each
 * user it builds a user-vehicle pairing, saves it through GravaUsuarioVeiculoBO, and then updates
 * the vehicle's in-memory user list. An empty list saves nothing and leaves the vehicle unchanged.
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

public class VinculaUsuarioVeiculoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Veiculo veiculo = (Veiculo) contexto.get("VEICULO");
		List usuariosPermitidos = (List) contexto.get("USUARIOADICIONADOLIST");
		Iterator it = usuariosPermitidos.iterator();
		while (it.hasNext()) {
			Usuario usuarioCorrente = (Usuario) it.next();
			UsuarioVeiculo uv = new UsuarioVeiculo();
			uv.setUsuario(usuarioCorrente);
			uv.setVeiculo(veiculo);
			// The save command reads the pairing from this shared key, so it is overwritten on
			// each pass and afterwards holds the last user's pairing.
			contexto.set("USUARIOVEICULO", uv);
			new GravaUsuarioVeiculoBO().execute(contexto);
			// The save runs for every user, but this check keeps the vehicle's own list free of
			// duplicates.
			if (!EntityListUtils.contains(usuarioCorrente, veiculo.getUsuarioList())) {
				veiculo.getUsuarioList().add(usuarioCorrente);
			}
		}
	}

}
