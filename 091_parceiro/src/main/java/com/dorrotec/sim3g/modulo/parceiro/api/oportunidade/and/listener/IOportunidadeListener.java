/*
 * Callbacks for the opportunity edit form: each single-value method pushes one field's new value
 * and corresponds by field to an alterar... method of the facade, while the ...List methods push
 * combo options for client, professional, type, local and stage.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IOportunidadeListener {

	void atualizarCliente(Long value);
	void atualizarProfissional(Long value);		
	void atualizarTipoOportunidade(Long value);
	void atualizarDescricao(String value);
	void atualizarClienteList(List<ComboTO> listaLinhasEntity);
	void atualizarProfissionalList(List<ComboTO> listaLinhasEntity);
	void atualizarTipoOportunidadeList(List<ComboTO> listaLinhasEntity);
	void atualizarDataInicio(Date dataInicioPrevista);
	void atualizarValorEstimado(BigDecimal valorEstimado);
	void atualizarValorGanho(BigDecimal valor);
	void atualizarLead(Long idLead);
	void atualizarLocal(Long idLocal);
	void atualizarLocalList(List<ComboTO> linhasCombo);
	void atualizarDataFim(Date dataFim);
	void atualizarEtapa(Long idEtapa);
	void atualizarEtapaList(List<ComboTO> linhasCombo);
}
