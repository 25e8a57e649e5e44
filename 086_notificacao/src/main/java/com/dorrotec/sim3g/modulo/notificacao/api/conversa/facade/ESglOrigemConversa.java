/*
 * Lists where a conversation comes from. Each origin carries a code equal to its constant name and
 * a combo entry with ids 1 to 6. Per-constant overrides change the defaults: only the two approval
 * origins allow approving, and only SISTEMA disallows replies. get maps a code back to an origin,
 * and getComboTOList builds the selection list.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ESglOrigemConversa {

	APROVACAO_PEDIDO("APROVACAO_PEDIDO") {

		@Override
		public boolean permiteAprovar() {
			return true;
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 1, "Aprovação de pedido");
		}

	},

	APROVACAO_COTACAO("APROVACAO_COTACAO") {

		@Override
		public boolean permiteAprovar() {
			return true;
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 2, "Aprovação de cotação");
		}

	},

	OPORTUNIDADE("OPORTUNIDADE") {
				
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 3, "Oportunidade");
		}
		
	},
	
	SISTEMA("SISTEMA") {
		
		@Override
		public boolean permiteResponder() {
			return false;
		}
		
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 4, "Sistema");
		}
		
	},
	
	CONVERSA("CONVERSA") {
		
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 5, "Conversa");
		}
		
	},
	
	NOTIFICACAO("NOTIFICACAO") {

		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long) 6, "Notificação");
		}
		
	};
	
	private String sgl;
	
	private ESglOrigemConversa(String sgl) {
		this.sgl = sgl;
	}
	
	public String getSgl() {
		return sgl;
	}
	
	public abstract ComboTO getComboTO();
	
	/**
	 * Passing null excludes nothing, since no constant equals null. For example, excluding SISTEMA
	 * yields five entries, ordered by ComboTO's own comparison rather than declaration order.
	 */
	public static List<ComboTO> getComboTOList(ESglOrigemConversa exclude) {
		List<ComboTO> retorno = new ArrayList<>();
		for (ESglOrigemConversa eSglOrigemConversa : values()) {
			if (!eSglOrigemConversa.equals(exclude)) {				
				retorno.add(eSglOrigemConversa.getComboTO());
			}
		}
		Collections.sort(retorno);
		return retorno;
	}
	
	public boolean permiteAprovar() {
		return false;
	}
	
	public boolean permiteResponder() {
		return true;
	}
	
	/**
	 * Matching ignores case, so "oportunidade" gives OPORTUNIDADE; null and unknown codes both
	 * fall back to SISTEMA, so the result is never null.
	 */
	public static ESglOrigemConversa get(String sglOrigem) {
		if (sglOrigem != null) {
			for (ESglOrigemConversa conversa : values()) {
				if (conversa.getSgl().equalsIgnoreCase(sglOrigem)) {
					return conversa;
				}
			}
			return SISTEMA;
		}
		
		return SISTEMA;
	}
	
}
