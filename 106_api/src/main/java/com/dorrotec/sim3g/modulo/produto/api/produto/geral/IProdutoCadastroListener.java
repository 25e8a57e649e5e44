/*
 * Receives updates for the product form: option lists with a selected ComboTO for group,
 * manufacturer and unit, the set of configurable fields, each dimension as a unit string plus a
 * value, and the saved product.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral;

import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.IProdutoCadastroConfigManager;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface IProdutoCadastroListener {

	public void atualizaGrupoProduto(List<ComboTO> grupoProdutoList, ComboTO comboTO);

	public void atualizaFabricante(List<ComboTO> parceiros, ComboTO combo);

	public void atualizaUnidadeMedida(List<ComboTO> unidades, ComboTO combo);

	public void atualizarCamposConfiguraveis(IProdutoCadastroConfigManager configManager);

	/**
	 * The four dimension callbacks share one shape, a unit label and a BigDecimal, so each
	 * dimension carries its own unit.
	 */
	public void atualizarComprimentoProduto(String unidadeMetrica, BigDecimal dimensao);
	public void atualizarAlturaProduto(String unidadeMetrica, BigDecimal dimensao);
	public void atualizarLarguraProduto(String unidadeMetrica, BigDecimal dimensao);
	public void atualizarVolumeProduto(String unidadeMetrica, BigDecimal dimensao);

	public void atualizaItemGravado(ProdutoTO entity) throws Exception;
	
}
