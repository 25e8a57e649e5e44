/*
 * Names the modules that can send notifications, each with a three-letter code from sgl(), and
 * builds the notification message text for a module. Only VISITA builds a message; every other
 * constant throws IllegalArgumentException from message, so a caller must know the module before
 * asking for text. getBySgl turns a stored code back into a constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.util.api.AppMessages;

public enum ESglNotificacaoModulo {

	AGENDA {

		@Override
		public String sgl() {
			return "AGE";
		}

		@Override
		public String message(String value) {
			// AGENDA has a code but no message, so notification text for it cannot be built
			// through this method.
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	VISITA {
		
		@Override
		public String sgl() {
			return "VST";
		}
		
		@Override
		public String message(String value) {
			// Passes the caller's value as an argument to AppMessages.get together with the fixed
			// visit key; this is the only constant that returns text.
			return AppMessages.get("standard.notificacao.mensagem.demanda.visita", value);
		}
	},
	MENSAGEM {

		@Override
		public String sgl() {
			return "MSG";
		}

		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	PESQUISA {

		@Override
		public String sgl() {
			return "PSQ";
		}

		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	VIAGEM {

		@Override
		public String sgl() {
			return "VGM";
		}

		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	CLIENTE {

		@Override
		public String sgl() {
			return "CLI";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	ROTA {

		@Override
		public String sgl() {
			return "ROT";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	ATENDIMENTO {

		@Override
		public String sgl() {
			return "ATE";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	VENDA {

		@Override
		public String sgl() {
			return "VEN";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	AGRICOLA {

		@Override
		public String sgl() {
			return "AGR";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	SERVICO {

		@Override
		public String sgl() {
			return "SVC";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	PLANEJAMENTO {

		@Override
		public String sgl() {
			return "PLA";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	CADASTRO {

		@Override
		public String sgl() {
			return "CAD";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	},
	CONFIGURACAO {

		@Override
		public String sgl() {
			return "CFG";
		}
		
		@Override
		public String message(String value) {
			throw new IllegalArgumentException("Not implemented!");
		}
	};

	/**
	 * Retorna o código SGL do módulo
	 * @return {@link String} código com 3 caracteres
	 */
	public abstract String sgl();
	
	/**
	 * Retorna a mensagem padrão do módulo para notificação
	 * @return mensagem para notificação
	 */
	public String message(String value) {
		
		// Every constant shown overrides this, so the body runs only for a constant added without
		// its own override.
		throw new IllegalArgumentException("Not implemented!");
	}
	
	/**
	 * Loops over values() and returns the first constant whose sgl() matches, or null when none
	 * does.
	 */
	public static ESglNotificacaoModulo getBySgl(String sgl) {
		
		for (ESglNotificacaoModulo modulo : ESglNotificacaoModulo.values()) {
			// The comparison ignores case, so "vst" returns VISITA; a null argument never matches,
			// so the method returns null instead of throwing.
			if (modulo.sgl().equalsIgnoreCase(sgl)) {
				return modulo;
			}
		}
		return null;
	}
}
