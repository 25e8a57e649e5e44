/*
 * Builds ConfigEntidadeEntity instances in one of two ways: from a stored WsConfigEntidade, or as
 * a new configuration with pk 0 and no fields. Because the factory is in the same package, it sets
 * the entity's protected fields directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

import java.util.HashMap;
import java.util.List;

public class ConfigEntidadeEntityFactory {

	public ConfigEntidadeEntity create(WsConfigEntidade wsConfigEntidade) {
		ConfigEntidadeEntity entity = new ConfigEntidadeEntity();
		
		// A null input returns an entity with pk 0, a null name, every flag false and an empty
		// field map.
		if (wsConfigEntidade != null) {
			entity.pk = wsConfigEntidade.getPK();
			entity.nomeEntidade = wsConfigEntidade.getNomeEntidade();
			entity.permiteVisualizar = (wsConfigEntidade.getIdnPermiteVisualizar() == 1);
			entity.permiteCadastrar = (wsConfigEntidade.getIdnPermiteCadastrar() == 1);
			entity.permiteEditar = (wsConfigEntidade.getIdnPermiteEditar() == 1);
			entity.permiteExcluir = (wsConfigEntidade.getIdnPermiteExcluir() == 1);
			List<WsConfigEntidadeCampo> wsCampos = wsConfigEntidade.getWsConfigEntidadeCampoList();
			for (WsConfigEntidadeCampo wsCampo : wsCampos) {
				// Keys are the lower-cased field names. If two stored names differ only in case,
				// the one later in the list replaces the earlier one.
				entity.campos.put(wsCampo.getNomeCampo().toLowerCase(), ConfigEntidadeCampoVO.createFrom(wsCampo));
			}
		}

		return entity;
	}

	public ConfigEntidadeEntity createNew(String nomeEntidade, boolean permiteVisualizar, boolean permiteCadastrar, boolean permiteEditar,
			boolean permiteExcluir) {
		ConfigEntidadeEntity entity = new ConfigEntidadeEntity();
		// Starts with pk 0 and an empty field map. Fields are added afterwards with
		// adicionaConfigEntidadeCampo.
		entity.pk = 0;
		entity.nomeEntidade = nomeEntidade;
		entity.permiteVisualizar = permiteVisualizar;
		entity.permiteCadastrar = permiteCadastrar;
		entity.permiteEditar = permiteEditar;
		entity.permiteExcluir = permiteExcluir;
		entity.campos = new HashMap<String, ConfigEntidadeCampoVO>();
		
		return entity;
	}
	
}
