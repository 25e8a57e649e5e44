/*
 * Callbacks that receive log-viewer results: audited entities as AuditoriaTO, columns as one
 * DynamicTO tagged with the entity name, and logs or records as DynamicTO lists with a dataList
 * string and a total count.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog;

import com.dorrotec.sim3g.modulo.configuracao.api.to.AuditoriaTO;
import com.dorrotec.util.api.to.DynamicTO;

import java.util.List;

public interface IVisualizarLogListener {

	void atualizaEntidadesAuditadas(List<AuditoriaTO> resultado) throws Exception;

	/**
	 * Only the two column callbacks declare no checked exception.
	 */
	void atualizaColunasEntidade(DynamicTO entidades, String nomeEntidade);

	void atualizaLogsEncontrados(List<DynamicTO> resultado, String dataList, Long totalRegistros) throws Exception;

	void atualizaRegistrosEncontrados(List<DynamicTO> resultado, String dataList, Long totalRows) throws Exception;

	void atualizarColunasLogs(DynamicTO resultado, String nomeEntidade);

}
