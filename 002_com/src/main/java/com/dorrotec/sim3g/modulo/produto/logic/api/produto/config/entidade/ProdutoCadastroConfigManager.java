/*
 * Answers edit, visibility, mandatory and label questions for product-registration fields from the
 * map built by the repository. When a field has no configured entry, each answer falls back to the
 * field constant's defaults. The map is kept as the same reference passed in, so later changes to
 * it show up here.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade;

import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.IProdutoCadastroConfigManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class ProdutoCadastroConfigManager implements IProdutoCadastroConfigManager {
	
	private final Map<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO> campos;
	
	public ProdutoCadastroConfigManager(Map<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO> campos) {
		this.campos = campos;
	}

	@Override
	public boolean isCampoEditavel(EProdutoCadastroConfigCampo campo) {
		ProdutoCadastroConfigEntidadeCampoVO configCampoVO = campos.get(campo);
		
		return configCampoVO == null ? campo.isCampoEditavelPadrao() : configCampoVO.isPermiteEditar();
	}

	@Override
	public boolean isCampoVisivel(EProdutoCadastroConfigCampo campo) {
		ProdutoCadastroConfigEntidadeCampoVO configCampoVO = campos.get(campo);
		
		return configCampoVO == null ? campo.isCampoVisivelPadrao() : configCampoVO.isPermiteVisualizar();
	}

	public boolean isCampoObrigatorio(EProdutoCadastroConfigCampo campo) {
		ProdutoCadastroConfigEntidadeCampoVO configCampoVO = campos.get(campo);
		
		return configCampoVO == null ? campo.isCampoObrigatorioPadrao() : configCampoVO.isIdnObrigatorio();
	}

	public String getCampoLabel(EProdutoCadastroConfigCampo campo) {
		ProdutoCadastroConfigEntidadeCampoVO configCampoVO = campos.get(campo);
		
		// A configured but blank label also falls back; e.g. a label of "  " returns
		// getLabelPadrao() instead of the spaces.
		return configCampoVO == null || StringUtils.isBlank(configCampoVO.getLabel()) ? campo.getLabelPadrao() : configCampoVO.getLabel();
	}
}
