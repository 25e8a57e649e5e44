/*
 * Loads the product-registration field configuration for the PRODUTO and PRODUTO_FILIAL entities
 * and merges their fields into one map keyed by EProdutoCadastroConfigCampo. buscarConfigEntidade
 * fetches both configurations through the DAO. popularCampos walks each entity's field list, and
 * criarVO turns each recognised field into a ProdutoCadastroConfigEntidadeCampoVO. The filled map
 * is handed to a new ProdutoCadastroConfigManager.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.ECadastroProdutoConfigEntidade;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdutoCadastroConfigEntidadeRepository {

	public ProdutoCadastroConfigManager buscarConfigEntidade() throws DAOException {
		Map<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO> campos = new HashMap<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO>();
		IWsConfigEntidadeDAO dao = (IWsConfigEntidadeDAO)DAOFactory.getFactory().getDaoByEntity(WsConfigEntidade.class);
		
		WsConfigEntidade configEntidadeProduto = dao.busca(ECadastroProdutoConfigEntidade.PRODUTO.getNomeEntidade());
		WsConfigEntidade configEntidadeJalveRix = dao.busca(ECadastroProdutoConfigEntidade.PRODUTO_FILIAL.getNomeEntidade());
		
		// Order matters here: both calls write into the same map, so if a PRODUTO_FILIAL field
		// resolves to the same constant as a PRODUTO field, the second call's entry replaces the
		// first.
		popularCampos(campos, configEntidadeProduto);
		popularCampos(campos, configEntidadeJalveRix);
		
		return new ProdutoCadastroConfigManager(campos);
	}

	private void popularCampos(Map<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO> campos, WsConfigEntidade configEntidadeProduto) {
		// An entity with no stored configuration adds nothing, which leaves its fields to the
		// defaults that the manager applies.
		if (configEntidadeProduto != null) {
			List<WsConfigEntidadeCampo> camposConfig = configEntidadeProduto.getWsConfigEntidadeCampoList();
			
			for (WsConfigEntidadeCampo configCampo : camposConfig) {
				criarVO(campos, configCampo);
			}
		}
	}
	
	private void criarVO(Map<EProdutoCadastroConfigCampo, ProdutoCadastroConfigEntidadeCampoVO> campos, WsConfigEntidadeCampo configCampo) {
		EProdutoCadastroConfigCampo eCampo = EProdutoCadastroConfigCampo.encontrarCampo(configCampo.getWsConfigEntidade().getNomeEntidade(), configCampo.getNomeCampo());
		
		// A field with no matching constant for its entity name and field name is skipped.
		if (eCampo != null) {
			ProdutoCadastroConfigEntidadeCampoVO campoVO = ProdutoCadastroConfigEntidadeCampoVO.createFrom(configCampo);
			campos.put(eCampo, campoVO);
		}
	}
}
