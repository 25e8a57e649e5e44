/*
 * Decides whether a conversation may be added from a given origin code by checking it against a
 * fixed set of four allowed origins.
 */
package com.dorrotec.sim3g.cliente.cda.api;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.util.api.service.IConversaService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CdaConversaService implements IConversaService {

	@Override
	public boolean habilitaAdicionarConversa(String sglOrigemConversa) {
		// Null, empty or whitespace-only codes are rejected before any lookup.
		if (StringUtils.isBlank(sglOrigemConversa)) {
			return false;
		} else {
			List<String> sglsHabilitados = new ArrayList<>();
			sglsHabilitados.add(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl());
			sglsHabilitados.add(ESglOrigemConversa.SISTEMA.getSgl());
			sglsHabilitados.add(ESglOrigemConversa.CONVERSA.getSgl());
			sglsHabilitados.add(ESglOrigemConversa.NOTIFICACAO.getSgl());
			
			// The match is exact and case-sensitive against the listed origin codes.
			return sglsHabilitados.contains(sglOrigemConversa);
		}
	}
	
}
