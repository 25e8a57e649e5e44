/*
 * Keeps an immutable snapshot of one entity field's configuration, made up of its edit, view and
 * mandatory flags plus its label and field name, built only through createFrom from a
 * WsConfigEntidadeCampo.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public final class ProdutoCadastroConfigEntidadeCampoVO {

	private final boolean permiteEditar;
	private final boolean permiteVisualizar;
	private final boolean idnObrigatorio;
	private final String label;
	private final String nomeCampo;

	private ProdutoCadastroConfigEntidadeCampoVO(boolean permiteEditar, boolean permiteVisualizar, boolean idnObrigatorio, String label, String nomeCampo) {
		this.permiteEditar = permiteEditar;
		this.permiteVisualizar = permiteVisualizar;
		this.idnObrigatorio = idnObrigatorio;
		this.label = label;
		this.nomeCampo = nomeCampo;
	}
	
	public static ProdutoCadastroConfigEntidadeCampoVO createFrom(WsConfigEntidadeCampo configEntidadeCampo) {
		// Each stored indicator counts as true only when it equals 1, so 0 or any other value such
		// as 2 becomes false. The label and field name are kept as given, which can include a
		// blank label.
		return new ProdutoCadastroConfigEntidadeCampoVO(configEntidadeCampo.getIdnPermiteEditar() == 1,
														configEntidadeCampo.getIdnPermiteVisualizar() == 1,
														configEntidadeCampo.getIdnObrigatorio() == 1,
														configEntidadeCampo.getLabelCampo(),
														configEntidadeCampo.getNomeCampo());
	}

	public boolean isPermiteEditar() {
		return permiteEditar;
	}
	
	public boolean isPermiteVisualizar() {
		return permiteVisualizar;
	}
	
	public boolean isIdnObrigatorio() {
		return idnObrigatorio;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getNomeCampo() {
		return nomeCampo;
	}
}
