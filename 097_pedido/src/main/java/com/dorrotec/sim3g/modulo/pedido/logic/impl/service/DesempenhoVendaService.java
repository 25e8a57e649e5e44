/*
 * Computes a sale's margin (sale price minus cost) and that margin as a percentage of the sale
 * price, and renders it as HTML fragments for a grid cell and an order summary panel. Both
 * rendering methods first call getPermissoes, which reads the user and the permission row of their
 * access profile, and then choose what to show: a coloured indicator taken from the performance
 * band matching the percentage, the value, the percentage, or both, through formatLabelDesVenda.
 * Bands are read through FaixaDesempenhoVendaQueryBuilder, either one band for a given percentage
 * or the whole sorted list for the panel.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.DesempenhoVendaPermissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query.DesempenhoPermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query.FaixaDesempenhoVendaQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serviço do desempenho de venda.
 */
public class DesempenhoVendaService implements IDesempenhoVendaService {
	@Override
	public DesempenhoVendaTO calculaDesempenhoVenda(BigDecimal precoCusto, BigDecimal precoVenda) {
		DesempenhoVendaTO to = new DesempenhoVendaTO();
		
		if(precoCusto == null) {
			precoCusto = BigDecimal.ZERO;
		}
		
		if(precoVenda != null) {
			BigDecimal valor = precoVenda.subtract(precoCusto);
			
			BigDecimal percentual = BigDecimal.ZERO;
			
			// A zero margin also skips the division, so a sale at cost reports 0 percent without
			// calling DecimalUtils.
			if (valor.compareTo(BigDecimal.ZERO) != 0 && precoVenda.compareTo(BigDecimal.ZERO) != 0) { // para não gerar excessao no DecimalUtils
				percentual = DecimalUtils.mul(DecimalUtils.div(valor, precoVenda), new BigDecimal(100));
			}
			
			to.setValor(valor);
			to.setPercentual(percentual);
		}
		
		return to;	
	}
	
	/**
	 * Valor is computed as in the two-argument version, but the cost plays no part in the
	 * percentage: it is the supplied total percentage averaged over the product count.
	 */
	public DesempenhoVendaTO calculaDesempenhoVenda(BigDecimal precoCusto,
													BigDecimal precoVenda,
													BigDecimal percentualDesempVenda,
													BigDecimal quantidadeProdutos) {
		DesempenhoVendaTO to = new DesempenhoVendaTO();
		
		if(precoCusto == null) {
			precoCusto = BigDecimal.ZERO;
		}
		
		if(precoVenda != null) {
			BigDecimal valor = precoVenda.subtract(precoCusto);
			
			BigDecimal percentual = BigDecimal.ZERO;
			
			if (percentualDesempVenda != null && quantidadeProdutos.compareTo(BigDecimal.ZERO) != 0) { 
				// The result keeps the scale of percentualDesempVenda; for example 7 over 2
				// products at scale 0 rounds 3.5 half up to 4.
				percentual = percentualDesempVenda.divide(quantidadeProdutos, RoundingMode.HALF_UP);
			}
			
			to.setValor(valor);
			to.setPercentual(percentual);
		}
		
		return to;	
	}
	
	/**
	 * Valor is passed through unchanged, and only the percentage is averaged; a count of zero or
	 * less leaves it at zero, which avoids a division by zero.
	 */
	public DesempenhoVendaTO calculaDesempenhoVendaPedido(BigDecimal valorDesempVenda, BigDecimal percentualDesempVenda, int quantidadeProdutos) {
		DesempenhoVendaTO to = new DesempenhoVendaTO();
		
		BigDecimal percentual = BigDecimal.ZERO;
		
		if (quantidadeProdutos > 0) {	
			percentual = DecimalUtils.div(percentualDesempVenda, BigDecimal.valueOf(quantidadeProdutos));	
		}
		
		to.setValor(valorDesempVenda);
		to.setPercentual(percentual);
		
		return to;
	}
	
	/**
	 * Adds the cost price of each product id, so repeated ids are counted again and an empty list
	 * gives zero.
	 */
	public BigDecimal buscaPrecoCustoProdutos(List<Long> idsProdutos) throws Exception {
		BigDecimal procoCustoTotal = BigDecimal.ZERO;
		IDAO dao = DAOFactory.getDao(Produto.class);

		
		for(Long pk:idsProdutos) {
			Produto prod = (Produto) dao.findByPk(pk);
			// A product without a cost price adds nothing to the total.
			procoCustoTotal = procoCustoTotal.add(prod.getPrecoCusto() != null ? prod.getPrecoCusto() : BigDecimal.ZERO);
		}
		
		return procoCustoTotal;
	}
	

	/**
	 * Builds a grid cell: a circle coloured by the band matching the percentage, shown only with
	 * the indicator permission, followed by the value and percentage label allowed for this user.
	 */
	public StringBuilder formataItemGrid(DesempenhoVendaTO dvto, Long idUsuario) throws Exception {
		StringBuilder item = new StringBuilder();
		
		DesempenhoVendaPermissaoTO permisaoTO = this.getPermissoes(idUsuario);

		if (permisaoTO.isPermiteVisualizaIndicador()) {
			item.append("<div class='circle' " +
							"style='background-color: " + this.buscaCorFaixaDesempenhoVenda(dvto.getPercentual()) + "; " +
								   "vertical-align:middle;'></div>");
		}

		item.append(this.formatLabelDesVenda(permisaoTO, dvto));
		
		return item;
	}
	
	/**
	 * Renders the panel with zero totals for user id 0, so permissions come from that id's profile
	 * or, if no such user exists, from a freshly created permission TO.
	 */
	@Deprecated
	public StringBuilder formataItemPainel(DesempenhoVendaTO dvto) throws Exception {
		return this.formataItemPainel(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, dvto, new Long(0));
	}
	
	/**
	 * The three totals block is written for every user; the performance section follows only when
	 * at least one of the three view permissions is granted.
	 */
	public StringBuilder formataItemPainel(BigDecimal qtdProdutos, BigDecimal qtdItens, BigDecimal valorTotal, DesempenhoVendaTO dvto, Long idUsuario) throws Exception {
		StringBuilder item = new StringBuilder();
		
		DesempenhoVendaPermissaoTO permisaoTO = this.getPermissoes(idUsuario);
		
		item.append("<div style='padding: 0 5px 5px;'>");
		item.append("<div>");
		item.append("<div style='display: block; padding: 15px 0px; border-bottom: 1px solid #dfdfdf;' id='desempenhoVendaValorTotal'>");
		item.append("<div style='width: 150px;display: inline-block;'>" + 
						AppMessages.get("pedido.consulta.form.valortotal") + " </div>");
		item.append("<b><span class='resumovalortotalpedido'>" + 
						DecimalUtils.formatar(valorTotal, 0, true) + 
					"</span></b>");
		item.append("</div>");
		item.append("<div style='display: block; padding: 15px 0px; border-bottom: 1px solid #dfdfdf;' id='desempenhoVendaQtdTotal'>");
		item.append("<div style='width: 150px;display: inline-block;'>" + 
						AppMessages.get("regra.acesso.bi.notafiscal.metricas.quantidadedeprodutos") + ": </div>");
		// Unlike the other two totals, the product count is appended unformatted, through
		// BigDecimal's toString.
		item.append("<b>" + qtdProdutos + "</b>");
		item.append("</div>");
		item.append("<div style='display: block; padding: 15px 0px; border-bottom: 1px solid #dfdfdf;' id='desempenhoVendaQuantidade'>");
		item.append("<div style='width: 150px;display: inline-block;'>" + 
						AppMessages.get("label.quantidade.itens") + " </div>");
		item.append("<b>" + DecimalUtils.formatar(qtdItens, 3, false) + "</b>");
		item.append("</div>");
		item.append("</div>");
		
		if (permisaoTO.isPermiteVisualizaIndicador() 
			|| permisaoTO.isPermiteVisualizaPercentual() 
			|| permisaoTO.isPermiteVisualizaValor()) {
			
			// With the indicator, every band is drawn as a coloured box in sorted order, and the
			// label goes under the band whose range holds the percentage.
			if (permisaoTO.isPermiteVisualizaIndicador()) {
				item.append("<div style='padding-right: 10px; position: relative; top: 4px; padding-bottom: 10px;'>" + 
								AppMessages.get("cadastro.modulo.venda.desempenhovenda") + ":</div>");
				item.append("<div class='faixa-geral' style=''>");

				List<FaixaDesempenhoVendaTO> lista = this.buscaFaixaDesempenhoVendaList();
				for (FaixaDesempenhoVendaTO fdv : lista) {
					item.append("<div style='display: inline-table; min-height: 60px; height: 60px;'>");
					item.append("<div style='width: 110px;'>");
					item.append("<div style='height: 25px; position: relative; width: 110; background-color: " + fdv.getCor() + ";'></div>");
					item.append("<div style='position: relative; top: -25px;'>");
					item.append("<div style='text-align: center;'>" + fdv.getDescricao() + "</div>");

					// Both bounds are inclusive, so a percentage equal to a shared boundary puts
					// the label under both bands; a band with a null bound never gets it.
					if (dvto.getPercentual() != null
							&& dvto.getPercentual() != null 
							&& fdv.getPercentualInicial() != null 
							&& fdv.getPercentualFinal() != null 
							&& dvto.getPercentual().compareTo(fdv.getPercentualInicial()) >= 0 
							&& dvto.getPercentual().compareTo(fdv.getPercentualFinal()) <= 0) {
						
						item.append("<div class='triangle-up'></div>");
						item.append("<div style='text-align: center;' id='desempenhoVendaValorPorcentagem'><b>");
						item.append(this.formatLabelDesVenda(permisaoTO, dvto));
						item.append("</b></div>");
					}

					item.append("</div>");
					item.append("</div>");
					item.append("</div>");
				}

				item.append("</div>");
			} else {
				item.append("<div style='padding-right: 10px; position: relative; top: 4px; padding-bottom: 10px;'>");
				item.append("<div style='width: 150px;display: inline-block;'>" + 
								AppMessages.get("cadastro.modulo.venda.desempenhovenda") + ": </div><b>");
				item.append(this.formatLabelDesVenda(permisaoTO, dvto));
				item.append("</b></div>");
			}
			// Closes the wrapper div opened at the top of the panel, which is left open when no
			// performance permission is granted.
			item.append("</div>");
		}
		
		return item;
	}
	
	/**
	 * With value and percentage the label reads "value (percent%)", with only the percentage
	 * "percent%", with only the value just the value, and with neither an empty string.
	 */
	public String formatLabelDesVenda(DesempenhoVendaPermissaoTO toPermissoes, DesempenhoVendaTO dvto) {
		StringBuilder sb = new StringBuilder();
		
		if (toPermissoes.isPermiteVisualizaValor()) {
			sb.append(DecimalUtils.formatar(dvto.getValor(), 0, true));
		} 
		if (toPermissoes.isPermiteVisualizaValor() 
			&& toPermissoes.isPermiteVisualizaPercentual()) {
			sb.append(" (");
		} 
		if (toPermissoes.isPermiteVisualizaPercentual()) {
			sb.append(DecimalUtils.formatar(dvto.getPercentual(), 0, false));
		} 
		if (!toPermissoes.isPermiteVisualizaValor() 
			&& toPermissoes.isPermiteVisualizaPercentual()) {
			sb.append("%");
		} 
		if (toPermissoes.isPermiteVisualizaValor() 
			&& toPermissoes.isPermiteVisualizaPercentual()) {
			sb.append("%)");
		}
		
		return sb.toString();
	}

	/**
	 * Passes the same percentage as both the initial and the final criterion to pick one band;
	 * when none matches, an empty string is returned and the grid circle gets an empty background
	 * colour.
	 */
	public String buscaCorFaixaDesempenhoVenda(BigDecimal percentual) throws Exception {
		FaixaDesempenhoVendaQueryBuilder qb = new FaixaDesempenhoVendaQueryBuilder();
		qb.percentualInicial(percentual);
		qb.percentualFinal(percentual);
		FaixaDesempenhoVenda fdv = (FaixaDesempenhoVenda) qb.getUniqueResult(false, true, false);
		return fdv != null ? fdv.getCor() : "";
	}

	/**
	 * Same band lookup as buscaCorFaixaDesempenhoVenda, but returns the entity itself, or null
	 * when the percentage is null or no band matches.
	 */
	public FaixaDesempenhoVenda buscaFaixaDesempenhoVenda(BigDecimal percentual) throws Exception {
		FaixaDesempenhoVenda uniqueResult;
		if(percentual != null) {
			FaixaDesempenhoVendaQueryBuilder query = new FaixaDesempenhoVendaQueryBuilder();
			query.percentualInicial(percentual);
			query.percentualFinal(percentual);
			uniqueResult = (FaixaDesempenhoVenda)query.getUniqueResult(false, true, false);
		}else {
			return null;
		}
		return uniqueResult;
	}

	/**
	 * Converts every band into a TO and sorts the list by the TO's own ordering, which is the
	 * left-to-right order the panel draws.
	 */
	public List<FaixaDesempenhoVendaTO> buscaFaixaDesempenhoVendaList() throws Exception {
		FaixaDesempenhoVendaQueryBuilder query = new FaixaDesempenhoVendaQueryBuilder();
		List<FaixaDesempenhoVendaTO> toList = new ArrayList<FaixaDesempenhoVendaTO>(0);
		List<FaixaDesempenhoVenda> entityList = query.getLista();
		for(FaixaDesempenhoVenda entity : entityList) {
			FaixaDesempenhoVendaTO to = new FaixaDesempenhoVendaTO();
			to.toTO(entity);
			toList.add(to);
		}
		Collections.sort(toList);
		return toList;
	}

	/**
	 * A missing user, or a profile without a permission row, yields a TO left at its default
	 * flags.
	 */
	public DesempenhoVendaPermissaoTO getPermissoes(Long idUsuario) throws Exception {
		boolean permite = true;
		IDAO daoUsuario = DAOFactory.getDao(Usuario.class);
		Usuario user = (Usuario)daoUsuario.findByPk(idUsuario);
		DesempenhoVendaPermissaoTO permissoes = new DesempenhoVendaPermissaoTO();
		if(user != null) {
			DesempenhoPermissaoQueryBuilder query = new DesempenhoPermissaoQueryBuilder();
			query.perfilAcesso(user.getPerfilAcesso().getIdPerfilAcesso());
			DesempenhoPermissao dp =  (DesempenhoPermissao) query.getUniqueResult(false, true, false);
			permissoes = new DesempenhoVendaPermissaoTO();
			if(dp != null) {
				// A flag is granted only when the stored indicator equals 1; any other value
				// denies it.
				permissoes.setPermiteVisualizaIndicador(dp.getIdnVisualizaIndicador() == 1 ? permite : false);
				permissoes.setPermiteVisualizaPercentual(dp.getIdnVisualizaPercentual() == 1 ? permite : false);
				permissoes.setPermiteVisualizaValor(dp.getIdnVisualizaValor() == 1 ? permite : false);
			}
		}
		return permissoes;
	}



}
