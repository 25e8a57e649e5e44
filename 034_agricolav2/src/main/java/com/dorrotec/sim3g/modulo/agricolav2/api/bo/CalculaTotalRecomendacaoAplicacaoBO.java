/*
 * Computes the total product quantity for an area as area size times dosage. When the selected
 * unit differs from the product's default unit, the dosage is first converted with a registered
 * unit-of-measure factor. getTotal does the arithmetic and calls buscaConversaoUnidadeMedida for
 * the factor. buscaProduto and buscaProdutoCompendio only load entities by primary key for
 * callers.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaTotalRecomendacaoAplicacaoBO {

	/**
	 * Returns zero when area or dosage is null, and wraps any exception, including DAO failures,
	 * in LogicException.
	 */
	public BigDecimal getTotal(BigDecimal tamanhoArea, BigDecimal dosagem, UnidadeMedida unidadeMedidaSelecionada, Produto produto, ProdutoCompendio produtoCompendio) throws LogicException{

		BigDecimal total;

		try {

			if (tamanhoArea != null && dosagem != null) {

				if (produto != null
						&& produto.getUnidadeMedidaPadrao() != null
						&& unidadeMedidaSelecionada != null
						&& produto.getUnidadeMedidaPadrao().getPK() == unidadeMedidaSelecionada.getPK()) {

					// Selected unit matches the default unit, so no conversion is applied: area 10
					// and dosage 2 give 20.
					total = DecimalUtils.mul(tamanhoArea, dosagem);

				} else {
					
					ConversaoUnidadeMedidaTO fatorConversao = null;
					// The factor is only looked up for a selected unit with a non-zero PK, and the
					// Produto's default unit is used in preference to the ProdutoCompendio's.
					if (unidadeMedidaSelecionada != null && unidadeMedidaSelecionada.getPK() != 0){
						if (produto != null)
							fatorConversao = buscaConversaoUnidadeMedida(produto.getUnidadeMedidaPadrao(),
									unidadeMedidaSelecionada);
						else if (produtoCompendio != null)
							fatorConversao = buscaConversaoUnidadeMedida(produtoCompendio.getUnidadeMedidaPadrao(),
									unidadeMedidaSelecionada);
					}

					if (fatorConversao != null) {
						// Dosage is divided by the factor before multiplying; for example, dosage
						// 500 with factor 1000 gives 0.5, and area 10 then gives 5.
						BigDecimal dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());
						
						// A null quotient falls back to the unconverted dosage.
						if (dosagemOriginal != null ) {
							total = DecimalUtils.mul(tamanhoArea, dosagemOriginal); 
						}else {
							total = DecimalUtils.mul(tamanhoArea, dosagem);
						}
						
					} else {
						// Without a registered factor the raw dosage is used.
						total = DecimalUtils.mul(tamanhoArea, dosagem);
					}
					
				}
					
			} else {
				total = DecimalUtils.zero();
			}
		} catch (Exception e) {
			throw new LogicException(e);
		}

		return total;
	}
	
	public Produto buscaProduto(Long idProduto) throws Exception{

		IProdutoDAO dao = (IProdutoDAO) DAOFactory
				.getFactory().getDaoByEntity(Produto.class);

		Produto produto = (Produto) dao.findByPk(idProduto);
		
		return produto;

	}

	public ProdutoCompendio buscaProdutoCompendio(Long idProduto) throws Exception{

		IProdutoCompendioDAO dao = (IProdutoCompendioDAO) DAOFactory
				.getFactory().getDaoByEntity(ProdutoCompendio.class);

		ProdutoCompendio produto = (ProdutoCompendio) dao.findByPk(idProduto);
		
		return produto;

	}
	
	
	/**
	 * BUSCA O FATOR DE CONVERSÃO ENTRE AS UNIDADES DE MEDIDA INFORMADAS.
	 * RETORNA NULL QUANDO NÃO EXISTIR CONVERSÃO CADASTRADA.
	 */
	private ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(UnidadeMedida idUnidadeMedida, UnidadeMedida idUnidadeMedidaFatorConversao) throws Exception {

		IDAOFactoryService fcty = DAOFactory.getFactory();
		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO) fcty.getDaoByEntity(ConversaoUnidadeMedida.class);				

		ConversaoUnidadeMedidaTO to = null;

		// Queried with the default unit first and the selected unit second; null means no
		// conversion is registered.
		ConversaoUnidadeMedida item = dao.conversaoUnidadeMedida(idUnidadeMedida, idUnidadeMedidaFatorConversao);

		if (item != null) {

			to = new ConversaoUnidadeMedidaTO();

			// The destination and origin units are dereferenced, so a found conversion must carry
			// both.
			to.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
			to.setFatorConversao(item.getFatorConversao());
			to.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
			to.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
			to.setPk(item.getPK());

		}

		return to;
	}
	

}
