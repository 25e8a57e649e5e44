/*
 * Resolves a company name for a user. It puts the user into a fresh Context and runs a BO that
 * fills the context entry "USUARIOFILIALLIST". It then picks a branch Local from that list and
 * returns the name of the Parceiro on the branch's first ParceiroLocal. It returns null when
 * either list is null or empty.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.service;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.IBuscaNomeEmpresaService;

import java.util.List;

/**
 * Implementação do service {@link IBuscaNomeEmpresaService}.
 *
 */
public class BuscaNomeEmpresaService implements IBuscaNomeEmpresaService {

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.parceiro.api.service.IBuscaNomeEmpresaService#getNomeEmpresa(com.dorrotec.sim3g.entity.api.model.Usuario)
	 */
	@Override
	public String getNomeEmpresa(Usuario usuario) throws Exception {
		Context contexto = new Context();
		contexto.set(usuario);

		String nomeEmpresa = null;
		new BuscaUsuarioFilialListPorUsuarioBO().execute(contexto);
		@SuppressWarnings("unchecked")
		List<UsuarioFilial> ufs = (List<UsuarioFilial>) contexto.get("USUARIOFILIALLIST");
		if (ufs != null && ufs.size() > 0) {
			// Prefers the entry whose idnPadrao is 1 and otherwise falls back to the first entry.
			Local filial = getLocalFilial(ufs);
			List<ParceiroLocal> pl = filial.getParceiroLocalList();
			if (pl != null && pl.size() > 0) {
				Parceiro p = getParceiro(pl);
				nomeEmpresa = p.getNomeParceiro();
			}
		}
		return nomeEmpresa;
	}

	private Parceiro getParceiro(List<ParceiroLocal> plList) {
		for (int i = 0; i < plList.size(); i++) {
			ParceiroLocal local = plList.get(i);
		}
		// The result is always the first entry's Parceiro, whatever the rest of the list holds.
		return plList.get(0).getParceiro();
	}

	private Local getLocalFilial(List<UsuarioFilial> ufList) {
		for (int i = 0; i < ufList.size(); i++) {
			UsuarioFilial uf = ufList.get(i);
			// The first match wins; for idnPadrao values [0, 1, 1] the second entry's branch is
			// returned.
			if (uf.getIdnPadrao() == 1) {
				return uf.getLocalFilial();
			}
		}
		return ufList.get(0).getLocalFilial();
	}

}
