/*
 * Holds how one order field is presented and handled: activity, visibility, required and editing
 * flags, a union flag, entity name, label and sort order. Values come either from literals through
 * chained constructors or from two persisted configuration records. In those records an integer
 * flag counts as true only when it equals 1, so 0, 2 or -1 all read as false. Instances sort by
 * ordem, and toString prints every field as indented JSON.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.util.api.AppMessages;

public class ConfigPedidoCampoTO implements Comparable<ConfigPedidoCampoTO>{
	private boolean ativo;
	private boolean visivel;
	private boolean obrigatorio;
	private boolean editavel;
	private boolean editavelComItens;
	private boolean union;
	private String nomeEntidade;
	private String label;
	private long ordem;
	
	/**
	 * Label only: empty entity, order 0, not required, not editable.
	 */
	public ConfigPedidoCampoTO(String label) {
		this(label, "", 0, false, false);
	}
	
	public ConfigPedidoCampoTO(String label, boolean editavel) {
		this(label, "", 0, false, editavel);
	}

	public ConfigPedidoCampoTO(String label, String entidade, int ordem, boolean editavel) {
		this(label, entidade, ordem, true, editavel);
	}

	/**
	 * All literal-value constructors end here, so ativo, visivel, editavelComItens and union start
	 * true.
	 */
	public ConfigPedidoCampoTO(String label, String entidade, int ordem, boolean obrigatorio, boolean editavel) {
		this.ativo = true;
		this.visivel = true;
		this.obrigatorio = obrigatorio;
		this.editavel = editavel;
		this.editavelComItens = true;
		this.union = true;
		this.label = label;
		this.ordem = ordem;
		this.nomeEntidade = entidade;
	}

	/**
	 * Summary records carry no active, editing or union data, so those four flags keep Java's
	 * default false; the label passes through AppMessages.get.
	 */
	public ConfigPedidoCampoTO(WsConfigPedidoResumo config) {
		this.visivel = config.getIdnVisivel() == 1;
		this.obrigatorio = config.getIdnObrigatorio() == 1;
		this.nomeEntidade = config.getChave();
		this.label = AppMessages.get(config.getLabel());
		this.ordem = config.getOrdem();
	}
	
	public ConfigPedidoCampoTO(WsConfigPedidoCampo config) {
		this.ativo = config.getIdnAtivo() == 1;
		// Flags cascade from ativo: with idnAtivo 0, visivel, obrigatorio, editavel and
		// editavelComItens are all false whatever their own values, and obrigatorio also needs
		// visivel; union ignores ativo.
		this.visivel = ativo && config.getIdnVisivel() == 1;
		this.obrigatorio = ativo && visivel && config.getIdnObrigatorio() == 1;
		this.editavel = ativo && config.getIdnEditavel() == 1;
		this.editavelComItens = ativo && config.getIdnEditavelComItens() == 1;
		this.union = config.getIdnUnion() == 1;
		this.nomeEntidade = config.getNomeEntidade();
		this.label = AppMessages.get(config.getLabel());
		this.ordem = config.getOrdem();
	}

	public boolean isAtivo() {
		return ativo;
	}
	
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	
	public boolean isVisivel() {
		return visivel;
	}
	
	public void setVisivel(boolean visivel) {
		this.visivel = visivel;
	}
	
	public boolean isEditavel() {
		return editavel;
	}
	
	/**
	 * Unlike the other setters, returns this so it can be chained after a constructor.
	 */
	public ConfigPedidoCampoTO setEditavel(boolean editavel) {
		this.editavel = editavel;
		return this;
	}
	
	public boolean isEditavelComItens() {
		return editavelComItens;
	}
	
	public void setEditavelComItens(boolean editavelComItens) {
		this.editavelComItens = editavelComItens;
	}
	
	public boolean isObrigatorio() {
		return obrigatorio;
	}
	
	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}
	
	public boolean isUnion() {
		return union;
	}
	
	public void setUnion(boolean union) {
		this.union = union;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * Ascending by ordem; equal ordem compares as 0, so a TreeSet keeps only one of two such
	 * fields.
	 */
	@Override
	public int compareTo(ConfigPedidoCampoTO o) {
		return Long.valueOf(this.getOrdem()).compareTo(o.getOrdem());
	}
	
	@Override
	public String toString() {
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues()
				.create()
				.toJson(this);
	}
}
