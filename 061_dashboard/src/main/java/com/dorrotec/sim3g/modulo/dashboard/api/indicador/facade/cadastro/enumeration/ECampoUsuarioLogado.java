/*
 * Exposes selected fields of a logged-in Usuario by constant, pairing each field name with its
 * current value. All constants read the same static user, so calling setUsuarioLogado on any
 * constant changes what every constant returns.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration;

import com.dorrotec.sim3g.entity.api.model.Usuario;

public enum ECampoUsuarioLogado {

	IDUSUARIO {
		@Override
		public Object getCampoValue() {
			// Returns null until a user has been set, instead of failing.
			return usuarioLogado != null ? usuarioLogado.getIdUsuario() : null;
		}

		@Override
		public String getCampoName() {
			return "idUsuario";
		}
	},

	CODIGOERP {
		@Override
		public Object getCampoValue() {
			return usuarioLogado != null ? usuarioLogado.getCodigoERP() : null;
		}

		@Override
		public String getCampoName() {
			return "codigoERP";
		}
	},

	LOGIN {
		@Override
		public Object getCampoValue() {
			return usuarioLogado != null ? usuarioLogado.getLogin() : null;
		}

		@Override
		public String getCampoName() {
			return "login";
		}
	},

	NOME {
		@Override
		public Object getCampoValue() {
			return usuarioLogado != null ? usuarioLogado.getNome() : null;
		}

		@Override
		public String getCampoName() {
			return "nome";
		}
	};

	/**
	 * A single slot for every constant; replacing it affects all later reads.
	 */
	private static Usuario usuarioLogado = null;

	public Usuario getUsuarioLogado() {
		return usuarioLogado;
	}

	public void setUsuarioLogado(final Usuario usuarioLogado) {
		ECampoUsuarioLogado.usuarioLogado = usuarioLogado;
	}

	public abstract Object getCampoValue();
	
	public abstract String getCampoName();

}
