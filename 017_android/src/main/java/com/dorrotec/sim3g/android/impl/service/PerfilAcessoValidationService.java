/*
 * Decides whether the current thread's user holds a named rule. It caches that user and a set of
 * rule keys read from the user's access profile. possuiPermissao grants access when there is no
 * user, no rule name, or an administrator profile. Otherwise it checks the key set, which is
 * loaded lazily. refreshRegras rebuilds that set for non-administrators.
 */
package com.dorrotec.sim3g.android.impl.service;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PerfilAcessoValidationService implements IPerfilAcessoValidationService {
	
	private Usuario usuario;
	private Set<String> regras;

	@Override
	public boolean possuiPermissao(String regra) throws Exception {
		// getUsuario reads the thread-local only while the cached user is null, so a user found
		// once stays fixed for this instance.
		this.usuario = getUsuario();
		if (usuario == null || regra == null || isAdministrador()) {
			return true;
		} else {
			// The key set is built on first use and then reused; a user without a profile gets an
			// empty set and is denied any rule.
			return getRegras().contains(regra);
		}
	}

	@Override
	public void refreshRegras() throws Exception {
		this.usuario = getUsuario();
		if (!isAdministrador()) {
			// buscarRegras adds into this.regras, so the set must be replaced before the query
			// runs.
			this.regras = new HashSet<String>();
			this.buscarRegras(getUsuario().getPerfilAcesso());
		}
	}

	private Set<String> getRegras() throws Exception {
		if (this.regras == null) {
			this.regras = new HashSet<String>();
			this.buscarRegras(this.usuario.getPerfilAcesso());
		}
		return this.regras;
	}

	private Usuario getUsuario() {
		if (this.usuario == null && Sim3gThreadLocal.hasUsuario()) {
			this.usuario = Sim3gThreadLocal.getUsuario();
		}
		return this.usuario;
	}

	private void buscarRegras(PerfilAcesso perfil) throws Exception {
		if (perfil == null) {
			return;
		}
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(PerfilAcessoRegra.class);
		// Selects the profile-rule links whose profile key matches this profile.
		query.field("perfilAcesso.idPerfilAcesso", perfil.getPK());
		List<PerfilAcessoRegra> lista = query.getLista();
		for (PerfilAcessoRegra p : lista) {
			Regra regra = p.getRegra();
			// Links without a rule are skipped; duplicate keys collapse in the set.
			if (regra != null) {
				regras.add(regra.getChave());
			}
		}
	}

	private boolean isAdministrador() {
		if (this.usuario != null) {
			PerfilAcesso perfilAcesso = this.usuario.getPerfilAcesso();
			if (perfilAcesso != null) {
				// Only the value 1 marks an administrator profile.
				return perfilAcesso.getIdnAdministrador() == 1;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
