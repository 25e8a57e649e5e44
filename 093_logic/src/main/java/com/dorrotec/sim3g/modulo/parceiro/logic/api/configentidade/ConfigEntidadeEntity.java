/*
 * Groups the entity-level permission flags of one configurable entity, identified by pk, with a
 * map of its field configurations keyed by field name. Instances come from
 * ConfigEntidadeEntityFactory and are edited in place through the altera, adiciona and remove
 * methods. They are then turned into the persistence model (toWsConfigEntidade), into per-field
 * transfer objects (getCamposTO) or into an entity-level summary (getConfigEntidadeTO). In
 * getCamposTO, a field is visible or editable only when both the entity flag and the field flag
 * allow it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.to.CamposTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigEntidadeEntity implements IEntity<ConfigEntidadeEntity> {

	protected boolean permiteVisualizar;
	protected long pk;
	/**
	 * Keyed by field name, and lookups are case-sensitive. Entries loaded by the factory use
	 * lower-case keys.
	 */
	protected Map<String, ConfigEntidadeCampoVO> campos;
	protected String nomeEntidade;
	protected boolean permiteEditar;
	protected boolean permiteCadastrar;
	protected boolean permiteExcluir;

	/**
	 * Starts with an empty map, so the factory can put fields into it straight away.
	 */
	protected ConfigEntidadeEntity() {
		campos = new HashMap<String, ConfigEntidadeCampoVO>(0);
	}

	/**
	 * Stores the given map itself rather than a copy, so later adds and removes through this
	 * entity also show in the caller's map. The pk stays 0.
	 */
	public ConfigEntidadeEntity(String nomeEntidade, 
			boolean permiteEditar, 
			boolean permiteCadastrar, 
			boolean permiteExcluir, 
			Map<String, ConfigEntidadeCampoVO> campos) {
		super();
		this.nomeEntidade = nomeEntidade;
		this.permiteEditar = permiteEditar;
		this.permiteCadastrar = permiteCadastrar;
		this.permiteExcluir = permiteExcluir;
		this.campos = campos;
	}

	@Override
	public Identity<ConfigEntidadeEntity> getId() {
		// The identity is built from pk, which is 0 for entities made by createNew.
		return Identity.<ConfigEntidadeEntity> createFrom(this.pk);
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}

	public boolean isPermiteCadastrar() {
		return permiteCadastrar;
	}

	public boolean isPermiteEditar() {
		return permiteEditar;
	}

	public boolean isPermiteExcluir() {
		return permiteExcluir;
	}

	public Map<String, ConfigEntidadeCampoVO> getCamposMap() {
		return this.campos;
	}
	
	public void setCamposMap(Map<String, ConfigEntidadeCampoVO> campos) {
		this.campos = campos;
	}
	
	/**
	 * Returns a new list, so changing the list does not change the map. The order follows HashMap
	 * iteration, not ordem.
	 */
	public List<ConfigEntidadeCampoVO> getCampos() {
		List<ConfigEntidadeCampoVO> cs = new ArrayList<ConfigEntidadeCampoVO>(this.campos.values());
		return cs;
	}
	
	public void alteraNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public void alteraPermiteVisualizar(boolean permiteVisualizar) {
		this.permiteVisualizar = permiteVisualizar;
	}

	public void alteraPermiteCadastrar(boolean permiteCadastrar) {
		this.permiteCadastrar = permiteCadastrar;
	}

	public void alteraPermiteEditar(boolean permiteEditar) {
		this.permiteEditar = permiteEditar;
	}

	public void alteraPermiteExcluir(boolean permiteExcluir) {
		this.permiteExcluir = permiteExcluir;
	}

	/**
	 * Uses vo.getNomeCampo() as the key without changing it and replaces any entry with the same
	 * name, so this method and alteraConfigEntidadeCampo behave the same way.
	 */
	public void adicionaConfigEntidadeCampo(ConfigEntidadeCampoVO vo) {
		this.campos.put(vo.getNomeCampo(), vo);
	}

	/**
	 * Has no effect if no entry has this exact key.
	 */
	public void removeConfigEntidadeCampo(String nomeCampo) {
		this.campos.remove(nomeCampo);
	}

	public void alteraConfigEntidadeCampo(ConfigEntidadeCampoVO vo) {
		this.campos.put(vo.getNomeCampo(), vo);
	}

	public ConfigEntidadeCampoVO getCampo(String nomeCampo) {
		return this.campos.get(nomeCampo);
	}

	/**
	 * Returns true at the first field whose own viewing flag is set, and false for an empty map.
	 * The entity-level viewing flag is not checked here.
	 */
	public boolean existeCampoVisivel() {
		for (ConfigEntidadeCampoVO campo : this.campos.values()) {
			if (campo.isPermiteVisualizar()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds the field list on every call from the current map. The list order follows HashMap
	 * iteration.
	 */
	public void toWsConfigEntidade(WsConfigEntidade entidade) {
		entidade.setPK(this.pk);
		entidade.setNomeEntidade(this.nomeEntidade);
		entidade.setIdnPermiteVisualizar((byte)(this.permiteVisualizar ? 1 : 0));
		entidade.setIdnPermiteEditar((byte)(this.permiteEditar ? 1 : 0));
		entidade.setIdnPermiteCadastrar((byte)(this.permiteCadastrar ? 1 : 0));
		entidade.setIdnPermiteExcluir((byte)(this.permiteExcluir ? 1 : 0));
		List<WsConfigEntidadeCampo> camposList = new ArrayList<WsConfigEntidadeCampo>();
		for (ConfigEntidadeCampoVO vo : this.campos.values()) {
			WsConfigEntidadeCampo campo = new WsConfigEntidadeCampo();
			vo.toWsConfigEntidadeCampo(campo);
			camposList.add(campo);
		}
		entidade.setWsConfigEntidadeCampoList(camposList);
	}

	/**
	 * The edicao parameter chooses which permission pair controls editability: true uses the
	 * editing flags, false uses the registration flags. For example, if entity "cliente" has
	 * permiteEditar true and its field "email" has permiteEditar false, then getCamposTO(true)
	 * marks "cliente_email" as not editable.
	 */
	public HashMap<String, CamposTO> getCamposTO(boolean edicao) {
		HashMap<String, CamposTO> dados = new HashMap<String, CamposTO>(0);
		
		for (ConfigEntidadeCampoVO vo : this.campos.values()) {
			CamposTO campo = new CamposTO();
			if (edicao) {
				campo.setEditavel(permiteEditar && vo.isPermiteEditar());
			} else {
				campo.setEditavel(permiteCadastrar && vo.isPermiteCadastrar());
			}
			campo.setLabelCampo(vo.getLabelCampo());
			campo.setNomeCampo(vo.getNomeCampo());
			campo.setNomeEntidade(getNomeEntidade());
			campo.setObrigatorio(vo.isObrigatorio());
			campo.setOrdem(vo.getOrdem());
			// A field is visible only when the entity-level and field-level viewing flags are both
			// set.
			campo.setVisivel(this.permiteVisualizar && vo.isPermiteVisualizar());
			campo.setComponente(vo.getComponente());
			campo.setValidacao(vo.getValidacao());
			campo.setChave(getNomeEntidade() + "_" + vo.getNomeCampo());
			campo.setTipoPessoa(vo.getTipoPessoa());
			
			// Each map key is unique because the field names are unique keys within the entity.
			dados.put(campo.getChave(), campo);
		}
		
		return dados;
	}

	/**
	 * Copies only the entity-level name and flags; no field data is included.
	 */
	public ConfigEntidadeTO getConfigEntidadeTO() {
		ConfigEntidadeTO to = new ConfigEntidadeTO();
		to.setNomeEntidade(this.nomeEntidade);
		to.setPermiteVisualizar(this.permiteVisualizar);
		to.setPermiteCadastrar(this.permiteCadastrar);
		to.setPermiteEditar(this.permiteEditar);
		to.setPermiteExcluir(this.permiteExcluir);
		return to;
	}
}
