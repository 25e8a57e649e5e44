/*
 * Holds the configuration of one field of a configurable entity: its name, label, per-action
 * permission flags, required flag, display order, component and validation codes, and person type.
 * Instances are read from a WsConfigEntidadeCampo through createFrom, changed only through the
 * altera methods, and written back with toWsConfigEntidadeCampo. Each altera method returns a new
 * copy with one value replaced, so no public method changes an instance in place. The persistence
 * model stores flags as bytes: only 1 is read as true, and on the way out true becomes 1 and false
 * becomes 0.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public class ConfigEntidadeCampoVO {

	protected String nomeCampo;
	protected String labelCampo;
	protected boolean permiteCadastrar;
	protected boolean permiteEditar;
	protected boolean permiteVisualizar;
	protected boolean obrigatorio;
	/**
	 * Display order. The nine-argument constructor sets it to 0. No altera method replaces it, so
	 * every copy keeps the value it started with.
	 */
	protected long ordem;
	protected String componente;
	protected String validacao;
	protected String tipoPessoa;

	/**
	 * Creates an instance with no field values. createFrom uses it and then fills the fields
	 * directly.
	 */
	protected ConfigEntidadeCampoVO() {
		super();
	}

	public ConfigEntidadeCampoVO(String nomeCampo, 
										String labelCampo, 
										boolean permiteCadastrar, 
										boolean permiteEditar, 
										boolean permiteVisualizar,
										boolean obrigatorio, 
										String componente, 
										String validacao, 
										String tipoPessoa) {
		// Delegates to the full constructor with ordem set to 0.
		this(nomeCampo, labelCampo, permiteCadastrar, permiteEditar, permiteVisualizar, obrigatorio, 0, componente, validacao, tipoPessoa);
	}

	public ConfigEntidadeCampoVO(String nomeCampo, 
			String labelCampo, 
			boolean permiteCadastrar, 
			boolean permiteEditar, 
			boolean permiteVisualizar, 
			boolean obrigatorio, 
			long ordem,
			String componente, 
			String validacao, 
			String tipoPessoa) {
		super();
		this.nomeCampo = nomeCampo;
		this.labelCampo = labelCampo;
		this.permiteCadastrar = permiteCadastrar;
		this.permiteEditar = permiteEditar;
		this.permiteVisualizar = permiteVisualizar;
		this.obrigatorio = obrigatorio;
		this.ordem = ordem;
		this.componente = componente;
		this.validacao = validacao;
		this.tipoPessoa = tipoPessoa;
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public String getLabelCampo() {
		return labelCampo;
	}

	public boolean isPermiteCadastrar() {
		return permiteCadastrar;
	}

	public boolean isPermiteEditar() {
		return permiteEditar;
	}

	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}

	public boolean isObrigatorio() {
		return obrigatorio;
	}

	public long getOrdem() {
		return ordem;
	}

	public String getComponente() {
		return componente;
	}

	public String getValidacao() {
		return validacao;
	}

	public String getTipoPessoa() {
		return tipoPessoa;
	}

	/**
	 * Each altera method builds a new instance through the full constructor, copying every field
	 * except the one passed in. The receiver stays unchanged, so callers must keep the returned
	 * object, for example by storing it again with ConfigEntidadeEntity.alteraConfigEntidadeCampo.
	 */
	public ConfigEntidadeCampoVO alteraNomeCampo(String nomeCampo) {
		return new ConfigEntidadeCampoVO(nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	/**
	 * The label is only copied. The owning entity's map is keyed by nomeCampo, so changing the
	 * label does not affect lookups.
	 */
	public ConfigEntidadeCampoVO alteraLabelCampo(String labelCampo) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	/**
	 * This flag and the editing and viewing flags below apply to the field only.
	 * ConfigEntidadeEntity.getCamposTO combines each one with the entity-level flag of the same
	 * kind using AND.
	 */
	public ConfigEntidadeCampoVO alteraPermiteCadastrar(boolean permiteCadastrar) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraPermiteEditar(boolean permiteEditar) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraPermiteVisualizar(boolean permiteVisualizar) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraObrigatorio(boolean obrigatorio) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraComponente(String componente) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				componente,
				this.validacao,
				this.tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraTipoPessoa(String tipoPessoa) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				this.validacao,
				tipoPessoa);
	}
	
	public ConfigEntidadeCampoVO alteraValidacao(String validacao) {
		return new ConfigEntidadeCampoVO(this.nomeCampo, this.labelCampo, 
				this.permiteCadastrar,
				this.permiteEditar,
				this.permiteVisualizar,
				this.obrigatorio,
				this.ordem,
				this.componente,
				validacao,
				this.tipoPessoa);
	}
	
	
	
	/**
	 * Fills a new instance directly from the persistence model. Each flag becomes a boolean, and
	 * ordem, the component codes and the label are copied as they are.
	 */
	public static ConfigEntidadeCampoVO createFrom(WsConfigEntidadeCampo wsCampo) {
		ConfigEntidadeCampoVO vo = new ConfigEntidadeCampoVO();
		vo.labelCampo = wsCampo.getLabelCampo();
		// Lower-casing the name makes the stored name match the key used by
		// ConfigEntidadeEntityFactory; for example, "Email" becomes "email".
		vo.nomeCampo = wsCampo.getNomeCampo().toLowerCase();
		// Only the byte value 1 gives true. A value of 0, or any other value such as 2, gives
		// false.
		vo.obrigatorio = (wsCampo.getIdnObrigatorio() == 1);
		vo.ordem = wsCampo.getOrdem();
		vo.permiteCadastrar = (wsCampo.getIdnPermiteCadastrar() == 1);
		vo.permiteEditar = (wsCampo.getIdnPermiteEditar() == 1);
		vo.permiteVisualizar = (wsCampo.getIdnPermiteVisualizar() == 1);
		vo.componente = wsCampo.getSglComponente();
		vo.validacao = wsCampo.getSglComponenteValidacao();
		return vo;
	}

	/**
	 * Writes into a caller-supplied object instead of returning a new one, which lets
	 * ConfigEntidadeEntity.toWsConfigEntidade create each target and then add it to its list. The
	 * name is written as stored, so it is in lower case when the instance came from createFrom.
	 */
	public void toWsConfigEntidadeCampo(WsConfigEntidadeCampo campo) {
		campo.setNomeCampo(this.nomeCampo);
		campo.setLabelCampo(labelCampo);
		// Maps true to 1 and false to 0, the reverse of the mapping in createFrom. A round trip
		// therefore keeps each flag unchanged.
		campo.setIdnPermiteCadastrar((byte) (this.permiteCadastrar ? 1 : 0));
		campo.setIdnPermiteEditar((byte) (this.permiteEditar ? 1 : 0));
		campo.setIdnPermiteVisualizar((byte) (this.permiteVisualizar ? 1 : 0));
		campo.setIdnObrigatorio((byte) (this.obrigatorio ? 1 : 0));
		campo.setOrdem(this.ordem);
		campo.setSglComponente(this.componente);
		campo.setSglComponenteValidacao(this.validacao);
	}
}
