/*
 * Holds a map of available connections keyed by id, the id of the selected connection and a list
 * of combo entries, and answers which connection is selected and which choices to offer.
 * getConexao looks the selected id up in the map and yields null when the map is null, empty or
 * lacks that key. getConexoesTOList adds a default entry with id 0 before formatting.
 * alterarIdIndicadorConexao returns a new instance that shares this map and list.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.conexao;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class IndicadorConexaoVO {

	private Map<Long, Conexao> mapConexoes;
	private long idIndicadorConexao;
	private List<ComboTO> conexoesTOList;

	public IndicadorConexaoVO(Map<Long, Conexao> mapConexoes,
			long idIndicadorConexao, List<ComboTO> indicadorConexaoList) {
		this.mapConexoes = mapConexoes;
		this.idIndicadorConexao = idIndicadorConexao;
		this.conexoesTOList = indicadorConexaoList;
	}

	private Map<Long, Conexao> getMapConexoes() {
		return mapConexoes;
	}

	public Conexao getConexao() {
		return this
				.getMapConexoes() != null
				&& this.getMapConexoes().size() > 0
				&& this
						.getMapConexoes().containsKey(
								this.getIdIndicadorConexao()) ? this
				.getMapConexoes().get(this.getIdIndicadorConexao()) : null;
	}

	public long getIdIndicadorConexao() {
		return idIndicadorConexao;
	}

	public List<ComboTO> getConexoesTOList() {
		ComboTO padrao = new ComboTO(0L, AppMessages
				.get("cubo.base.dados.padrao"));
		// The default entry is added to the held list itself, and only when no equal entry is
		// present, so repeated calls do not duplicate it; copies from alterarIdIndicadorConexao
		// share the same list and see it.
		if (!this.conexoesTOList.contains(padrao)){
			this.conexoesTOList.add(padrao);
		}

		return ModelUtil.configurarComboTOList(this.conexoesTOList,true);
	}

	public IndicadorConexaoVO alterarIdIndicadorConexao(long idConexao) {
		return new IndicadorConexaoVO(this.mapConexoes, idConexao,
				this.conexoesTOList);
	}
}
