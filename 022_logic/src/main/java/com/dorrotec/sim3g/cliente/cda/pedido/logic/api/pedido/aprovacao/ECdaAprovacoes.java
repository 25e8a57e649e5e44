/*
 * Decides which approvals an order needs and records them on the order aggregate. Each enum
 * constant matches an approval type by its acronym and decides whether approval must be generated;
 * some constants also build the observation texts that go with it. processarAprovacoes walks every
 * approval type returned by the query and cancels the inactive ones. For each active type it runs
 * the matching constant, or only the configured rules when no constant matches, and then creates
 * or cancels the pending approval. getMensagemPendencias runs the same evaluation without changing
 * the order and returns the messages of the approvals that would be generated. All constants
 * except PEDIDO_PERCENTUAL_DESCONTO first call getGerarAprovacao, so a configured rule must match
 * before their own check runs.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Constant names must equal approval type acronyms, compared ignoring case, for a type to get a
 * specific rule. A renamed constant makes its type fall back to the generic rule that only checks
 * configuration.
 */
public enum ECdaAprovacoes {

	PEDIDO_DESEMPENHO_VENDA{

		@Override
		public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,CdaAprovacaoLogic aprovacaoLogic,
				TipoAprovacao tipoAprovacao) throws WSException {

			// Both the configured rules and the current sales-performance band must call for
			// approval. When the configuration says no, the band is not read.
			CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

			if(gerarAprovacao.isGerarAprovacao()){
				PedidoConfigDesempenhoVendaFaixaTO faixaAtual = aggregate.getFaixaAtual();
				// A missing band means no approval, even when a configured rule matched.
				gerarAprovacao.setGerarAprovacao(faixaAtual != null && faixaAtual.isRequerAprovacao());
			}
			return gerarAprovacao;
		}
	},
	PEDIDO_PERCENTUAL_DESCONTO{
		@Override
		public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,CdaAprovacaoLogic aprovacaoLogic,
				TipoAprovacao tipoAprovacao) throws WSException {
			
			// Unlike every other constant, this one never reads TipoAprovacaoConfig. The decision
			// comes only from the active flag and the discount logic, and the observation is set
			// before the flag is checked.
			CdaGerarAprovacao gerarAprovacao = new CdaGerarAprovacao();
			
			//Define a observacao a partir do tipo de aprovacao cadastrado.
			//Observacao esta que será utilizada na criacao da aprovacao.
			if(StringUtils.isEmpty(tipoAprovacao.getObservacao())){
				gerarAprovacao.setObservacaoAprovacao(tipoAprovacao.getDescricao());
			}else{
				gerarAprovacao.setObservacaoAprovacao(tipoAprovacao.getObservacao());
			}
			
			
			// When idnAtivo is not 1, the flag keeps the default from a new CdaGerarAprovacao.
			// Both callers already skip or cancel types whose flag is 0.
			if(tipoAprovacao.getIdnAtivo() == 1){
				
				boolean isGerarAprovacaoDesc = new CdaAprovacaoDescontoLogic(aggregate).isGerarAprovacao();
				gerarAprovacao.setGerarAprovacao(isGerarAprovacaoDesc);
				
			}
			
			return gerarAprovacao;
		}
		@Override
		public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) {
			
			 List<String> retorno = new ArrayList<String>();
		
			 // Builds one HTML block per discounted product and joins them into a single string,
			 // so the returned list holds one entry. If fetching the products throws WSException,
			 // the exception is only printed and an empty list is returned.
			 CdaAprovacaoDescontoLogic descontoLogic = new CdaAprovacaoDescontoLogic(aggregate);			
			 
			 StringBuilder sb = new StringBuilder();
			 
			 try {
												
				 List<CdaProdutoTO> produtoDescontoList = descontoLogic.getProdutoDescontoList();
					
					for(CdaProdutoTO produtoTO : produtoDescontoList){
						
						String quantidade 		  = DecimalUtils.formatar(produtoTO.getQuantidade(), 3);
						String precoVenda 		  = DecimalUtils.formatar(produtoTO.getPrecoVenda(), 1, true);
						String precoTabela		  = DecimalUtils.formatar(produtoTO.getPrecoOriginal(), 1, true);
						String valorDesconto	  = DecimalUtils.formatar(produtoTO.getValorDesconto(), 1, true);
						String percentualDesconto = DecimalUtils.formatar(produtoTO.getPercentualDesconto(), 1);
						
						String lblQuantidade	     	= AppMessages.get("cda.pedido.item.quantidade");
						String lblPrecoTabela       	= AppMessages.get("cda.pedido.item.preco.tabela");
						String lblPercentualDesconto	= AppMessages.get("cda.pedido.item.percentual.desconto");
						String lblValorDesconto	 		= AppMessages.get("cda.pedido.item.valor.desconto");
						String lblPrecoVenda		    = AppMessages.get("cda.pedido.item.preco.venda");
						
						// Each labelled value becomes its own line inside the product block. The
						// labels are read through AppMessages on every iteration.
						String templateLinha = "<br /><span>%s: <b>%s</b></span>";
						
						StringBuilder sbProduto = new StringBuilder();
						
						sbProduto.append("<div class='obsAprovacao'>");
						sbProduto.append("<b>");
						sbProduto.append(String.format("%s - %s", produtoTO.getCodigoProduto(), produtoTO.getDescricaoProduto()));
						sbProduto.append("</b>");
						sbProduto.append(String.format(templateLinha, lblQuantidade, quantidade));
						sbProduto.append(String.format(templateLinha, lblPrecoTabela, precoTabela));
						sbProduto.append(String.format(templateLinha, lblPercentualDesconto, percentualDesconto));
						sbProduto.append(String.format(templateLinha, lblValorDesconto, valorDesconto));
						sbProduto.append(String.format(templateLinha, lblPrecoVenda, precoVenda));
						sbProduto.append("</div><br />");
						
						//Interrompe ao exceder o limite de 4000 caracteres.
						boolean exedeuLimite = (sb.length() + sbProduto.length()) > 4000;
						
						if(exedeuLimite){
							break;
						}else{							
							sb.append(sbProduto.toString());							
						}
					}
					
					// With no discounted products, the single entry is an empty string.
					retorno.add(sb.toString());
										
			} catch (WSException e) {
				e.printStackTrace();
			}
			
			return retorno;
		}
	},
    LOCAL_VALORMINIMO{
									@Override
									public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
											CdaAprovacaoLogic aprovacaoLogic,
											TipoAprovacao tipoAprovacao) throws WSException {

										CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

										if(gerarAprovacao.isGerarAprovacao()){
											// Once the configuration allows approval, the result
											// of DecimalUtils.menor on the net total and the
											// location's minimum order value replaces that
											// decision. The net total is the first argument.
											BigDecimal valorMinimo = aggregate.getLocalLogic().getValorMinimoPedido();
											gerarAprovacao.setGerarAprovacao(DecimalUtils.menor(aggregate.getResumoValoresTO().getValorTotalLiquido(), valorMinimo)); 
									}
										return gerarAprovacao;
	}},
	CONDICAOPAGAMENTO_QUANTIDADEMINIMO{
								@Override
								public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
										CdaAprovacaoLogic aprovacaoLogic,
										TipoAprovacao tipoAprovacao) throws WSException {

									CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

									if(gerarAprovacao.isGerarAprovacao()){
										BigDecimal quantidadeMinima = aggregate.getCondicaoPagamentoLogic().getQuantidadeMinima();
										// The product quantity is truncated with intValue before
										// the comparison, so 9.8 counts as 9.
										gerarAprovacao.setGerarAprovacao(DecimalUtils.menor(BigDecimal.valueOf(aggregate.getResumoValoresTO().getQuantidadeProdutos().intValue()), quantidadeMinima)); 
									}
									return gerarAprovacao;
								}},
	CONDICAOPAGAMENTO_VALORMINIMO{
								@Override
								public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
										CdaAprovacaoLogic aprovacaoLogic,
										TipoAprovacao tipoAprovacao) throws WSException {

									CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

									if(gerarAprovacao.isGerarAprovacao()){
										// Same pattern as LOCAL_VALORMINIMO, using the payment
										// condition's minimum value instead.
										BigDecimal valorMinimo = aggregate.getCondicaoPagamentoLogic().getValorMinimo();
										gerarAprovacao.setGerarAprovacao(DecimalUtils.menor(aggregate.getResumoValoresTO().getValorTotalLiquido(), valorMinimo)); 
									}
									return gerarAprovacao;
								}
								},
	TABELAPRECO_VALORMINIMO{

							@Override
							public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
									CdaAprovacaoLogic aprovacaoLogic,
									TipoAprovacao tipoAprovacao) throws WSException {

								CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

								if(gerarAprovacao.isGerarAprovacao()){
									// Same pattern, using the price table's minimum value.
									BigDecimal valorMinimo = aggregate.getTabelaPrecoLogic().getValorMinimo();
									gerarAprovacao.setGerarAprovacao(DecimalUtils.menor(aggregate.getResumoValoresTO().getValorTotalLiquido(), valorMinimo));
								}
								return gerarAprovacao;
}
},
	TIPOPEDIDO_QUANTIDADEMINIMA{

						@Override
						public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
								CdaAprovacaoLogic aprovacaoLogic,
								TipoAprovacao tipoAprovacao) throws WSException {

							CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

							if(gerarAprovacao.isGerarAprovacao()){
								BigDecimal quantidadeMinima = aggregate.getTipoPedidoLogic().getQuantidadeMinima();
								// Compared with CONDICAOPAGAMENTO_QUANTIDADEMINIMO, this call uses
								// maior with the arguments swapped, the minimum first. The
								// quantity is truncated with intValue in the same way.
								gerarAprovacao.setGerarAprovacao(DecimalUtils.maior(quantidadeMinima, BigDecimal.valueOf(aggregate.getResumoValoresTO().getQuantidadeProdutos().intValue()))); 
							}
							return gerarAprovacao;
						}
},
	TIPOCOBRANCA_VALORMINIMO{

					@Override
					public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
							CdaAprovacaoLogic aprovacaoLogic,
							TipoAprovacao tipoAprovacao) throws WSException {

						CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

						if(gerarAprovacao.isGerarAprovacao()){
							// Same pattern as the other minimum-value constants, using the charge
							// type's minimum.
							BigDecimal valorMinimo = aggregate.getTipoCobrancaLogic().getValorMinimo();
							gerarAprovacao.setGerarAprovacao(DecimalUtils.menor(aggregate.getResumoValoresTO().getValorTotalLiquido(), valorMinimo)); 
						}
						return gerarAprovacao;
					}
				
},
	PEDPROD_PRECO_MAXIMO_EXEDIDO{

				@Override
				public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,CdaAprovacaoLogic aprovacaoLogic,
						TipoAprovacao tipoAprovacao) throws WSException {

					CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

					if(gerarAprovacao.isGerarAprovacao()){

						// One flagged item is enough, so the loop stops at the first one. An empty
						// item list means no approval, even after a configured rule matched.
						List<ICdaProdutoVO> itens = aggregate.getItens();
						boolean gerarAprovacaoTmp = false;

						for(ICdaProdutoVO vo : itens){

							if(vo.isPrecoMaximoExcedido()){	
								gerarAprovacaoTmp = true;
								break;
							}
						}
						gerarAprovacao.setGerarAprovacao(gerarAprovacaoTmp);
					}
					return gerarAprovacao;
				}

				@Override
				public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) {

					List<String> retorno = new ArrayList<String>();

					List<ICdaProdutoVO> itens = aggregate.getItens();
					
					String numeroPedido = aggregate.getNumeroPedido();
					// Plain text rather than HTML, unlike the discount constant. Every returned
					// string starts with this heading, so each chunk reads on its own.
					StringBuilder sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
					sb.append("\n\nProdutos com preço maior que o permitido:\n");

					for(int i= 0;i< itens.size();i++){

						ICdaProdutoVO vo = itens.get(i);
						
						if(vo.isPrecoMaximoExcedido()){
							sb.append(vo.getCodigo()).append(" - ").append(vo.getDescricao());
							sb.append("\n Preço venda: R$ ").append(DecimalUtils.formatar(vo.getPrecoVenda(), 1));
							sb.append(" | Preço maximo: R$ ").append(DecimalUtils.formatar(vo.getPrecoMaximo(), 1));
														
							// The separator depends on the item's position in the full item list,
							// not among flagged items. A trailing blank pair therefore stays when
							// the items after it are not flagged.
							if(i < itens.size()-1){
								sb.append("\n\n");
							}

							// The length is checked after appending, so a chunk can pass 3700
							// characters by one item's text before it is stored and a new chunk
							// starts with the heading. Example: a chunk at 3650 plus a
							// 120-character item is stored at 3770.
							if(sb.length() > 3700){
								retorno.add(sb.toString());
								
								sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
								sb.append("\n\nProdutos com preço maior que o permitido:\n");
								
							}
						}
					}
					// The last builder is always added. With no flagged items, or right after a
					// chunk was stored, the list ends with an entry that holds only the heading.
					retorno.add(sb.toString());
					return retorno;
				}
},
	PEDPROD_PRECO_MINIMO_EXEDIDO{

		@Override
		public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
				CdaAprovacaoLogic aprovacaoLogic,
				TipoAprovacao tipoAprovacao) throws WSException {

			// Same configuration gate and first-match item scan as PEDPROD_PRECO_MAXIMO_EXEDIDO,
			// using isPrecoMinimoExcedido.
			CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

			if(gerarAprovacao.isGerarAprovacao()){

				List<ICdaProdutoVO> itens = aggregate.getItens();
				boolean gerarAprovacaoTmp = false;

				for(ICdaProdutoVO vo : itens){
					if(vo.isPrecoMinimoExcedido()){
						gerarAprovacaoTmp = true;
						break;
					}
				}
				gerarAprovacao.setGerarAprovacao(gerarAprovacaoTmp);
			}
			return gerarAprovacao;
		}

		@Override
		public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) {

			List<String> retorno = new ArrayList<String>();

			List<ICdaProdutoVO> itens = aggregate.getItens();
			String numeroPedido = aggregate.getNumeroPedido();
			// Same chunking as PEDPROD_PRECO_MAXIMO_EXEDIDO, adding the quantity with two decimals
			// and the minimum price.
			StringBuilder sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
			sb.append("\n\nProdutos com preço menor que o permitido:\n");

			for(int i= 0;i< itens.size();i++){

				ICdaProdutoVO vo = itens.get(i);
				if(vo.isPrecoMinimoExcedido()){
					sb.append(vo.getCodigo()+" - "+vo.getDescricao());
					sb.append("\nQuantidade: ");
					sb.append(DecimalUtils.formatar(vo.getQuantidade(), 2));
					sb.append(" | Preço venda: R$ ");
					sb.append(DecimalUtils.formatar(vo.getPrecoVenda(), 1));
					sb.append(" | Preço minimo: R$ ");
					sb.append(DecimalUtils.formatar(vo.getPrecoMinimo(), 1));

					if(i < itens.size()-1){
						sb.append("\n\n");
					}

					if(sb.length() > 3700){
						retorno.add(sb.toString());
						
						sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
						sb.append("\n\nProdutos com preço menor que o permitido:\n");
						
					}
				}
			}
			retorno.add(sb.toString());
			return retorno;
		}
},
	PEDPROD_QUANTIDADEMINIMA{

			@Override
			public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,CdaAprovacaoLogic aprovacaoLogic,TipoAprovacao tipoAprovacao) throws WSException {
				 
				CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

				if(gerarAprovacao.isGerarAprovacao()){

					List<ICdaProdutoVO> itens = aggregate.getItens();
					boolean gerarAprovacaoTmp = false;

					for(ICdaProdutoVO vo : itens){
						// The flag is named "excedida", but the text built below describes
						// quantities below the minimum.
						if(vo.isQuantidadeMinimaExcedida()){
							gerarAprovacaoTmp = true;
							break;
						}
					}
					gerarAprovacao.setGerarAprovacao(gerarAprovacaoTmp);
				}
				return gerarAprovacao;

			}
			@Override
			public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) {

				List<String> retorno = new ArrayList<String>();

				List<ICdaProdutoVO> itens = aggregate.getItens();
				String numeroPedido = aggregate.getNumeroPedido();
				// Same chunking, listing items flagged by isQuantidadeMinimaExcedida with their
				// current and minimum quantities.
				StringBuilder sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
				sb.append("\n\nProdutos com quantidade abaixo da minima:\n");

				for(int i= 0;i< itens.size();i++){

					ICdaProdutoVO vo = itens.get(i);
					if(vo.isQuantidadeMinimaExcedida()){
						sb.append(vo.getCodigo()+" - "+vo.getDescricao());
						sb.append("\nQuantidade: ");
						sb.append(DecimalUtils.formatar(vo.getQuantidade(), 2));
						sb.append(" | Preço venda: R$ ");
						sb.append(DecimalUtils.formatar(vo.getPrecoVenda(), 1));
						sb.append(" | Quantidade minima: ");
						sb.append(DecimalUtils.formatar(vo.getQuantidadeMinima(), 2));

						if(i < itens.size()-1){
							sb.append("\n\n");
						}

						if(sb.length() > 3700){
							retorno.add(sb.toString());
							sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
							sb.append("\n\nProdutos com quantidade abaixo da minima:\n");
						}
					}
				}
				retorno.add(sb.toString());
				return retorno;
			}

	},
	PEDPROD_QUANTIDADEMAXIMA{

		@Override
		public CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate,
				CdaAprovacaoLogic aprovacaoLogic,TipoAprovacao tipoAprovacao) throws WSException {

			CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);

			if(gerarAprovacao.isGerarAprovacao()){

				List<ICdaProdutoVO> itens = aggregate.getItens();
				boolean gerarAprovacaoTmp = false;

				for(ICdaProdutoVO vo : itens){
					if(vo.isQuantidadeMaximaExcedida()){
						gerarAprovacaoTmp = true;
						break;
					}
				}
				gerarAprovacao.setGerarAprovacao(gerarAprovacaoTmp);
			}
			return gerarAprovacao;
		}

		@Override
		public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) {

			List<String> retorno = new ArrayList<String>();

			List<ICdaProdutoVO> itens = aggregate.getItens();
			String numeroPedido = aggregate.getNumeroPedido();
			// Same chunking, listing items flagged by isQuantidadeMaximaExcedida with their
			// current and maximum quantities.
			StringBuilder sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
			sb.append("\n\nProdutos com quantidade acima da quantidade máxima:\n");

			for(int i= 0;i< itens.size();i++){

				ICdaProdutoVO vo = itens.get(i);
				if(vo.isQuantidadeMaximaExcedida()){
					sb.append(vo.getCodigo()+" - "+vo.getDescricao());
					sb.append("\nQuantidade: ");
					sb.append(DecimalUtils.formatar(vo.getQuantidade(), 2));
					sb.append(" | Preço venda: R$ ");
					sb.append(DecimalUtils.formatar(vo.getPrecoVenda(), 1));
					sb.append(" | Quantidade máxima: ");
					sb.append(DecimalUtils.formatar(vo.getQuantidadeMaxima(), 2));

					if(i < itens.size()-1){
						sb.append("\n\n");
					}

					if(sb.length() > 3700){
						retorno.add(sb.toString());
						sb = new StringBuilder("O pedido Nº "+ numeroPedido +" foi finalizado.");
						sb.append("\n\nProdutos com quantidade acima da quantidade máxima:\n");
					}
				}
			}
			retorno.add(sb.toString());
			return retorno;

		}
};

	/**
	 * Each constant returns both the decision and the single observation text. Callers read only
	 * these two values from the result.
	 */
	public abstract CdaGerarAprovacao isGerarAprovacao(ICdaAggregate aggregate, CdaAprovacaoLogic aprovacaoLogic, TipoAprovacao tipoAprovacao) throws WSException;

	/**
	 * Returning null tells atualizarAprovacao to use the single observation from
	 * CdaGerarAprovacao. The constants that override this method return a non-null list.
	 */
	public List<String> getObservacaoList(ICdaAggregate aggregate, TipoAprovacao tipoAprovacao) throws WSException{
		return null;
	}

	/**
	 * A linear scan matching constant names ignoring case. It returns null when nothing matches,
	 * and callers then use the generic rule that only checks configuration.
	 */
	private static ECdaAprovacoes getAprovacao(String sglTipoAprovacao){

		for(ECdaAprovacoes aprovacao : ECdaAprovacoes.values()){
			if(aprovacao.name().equalsIgnoreCase(sglTipoAprovacao)){
				return aprovacao;
			}
		}
		return null;
	}

	public static List<CdaAprovacaoTO> getMensagemPendencias(ICdaAggregate aggregate) throws WSException{

		List<CdaAprovacaoTO> pendencias = new ArrayList<CdaAprovacaoTO>();
		// A single CdaAprovacaoLogic, built from the header logic, is reused to evaluate the
		// configured rules of every type.
		CdaAprovacaoLogic aprovacaoLogic = new CdaAprovacaoLogic(aggregate.getCabecalhoLogic());

		List<TipoAprovacao> tipoAprovacaoList = buscarTipoAprovacao();
		for(TipoAprovacao tipoAprovacao : tipoAprovacaoList){
			
			byte idnAtivo = tipoAprovacao.getIdnAtivo();
			
			// Inactive types are skipped here, whereas processarAprovacoes cancels their
			// approvals.
			if(idnAtivo == 0){				
				continue;
			}
			
			String sglTipoAprovacao = tipoAprovacao.getSglTipoAprovacao();
			ECdaAprovacoes eAprovacao = getAprovacao(sglTipoAprovacao);
			
			CdaGerarAprovacao gerarAprovacao;
			
			if(eAprovacao != null){
				gerarAprovacao = eAprovacao.isGerarAprovacao(aggregate, aprovacaoLogic, tipoAprovacao);
				
			}else{
				gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);
			}
 
			String mensagemAprovacao = gerarAprovacao.getObservacaoAprovacao();
			// A generated approval with a blank observation is left out of the result.
			// processarAprovacoes would still create that approval, because atualizarAprovacao
			// does not check for blanks.
			if(gerarAprovacao.isGerarAprovacao() && StringUtils.isNotBlank(mensagemAprovacao)){

				CdaAprovacaoTO aprovacaoTO = new CdaAprovacaoTO();
				aprovacaoTO.setObservacao(mensagemAprovacao);

				//Confere se aprovacao de desconto, em caso positivo, monta a lista de produtos.
				if(ECdaAprovacoes.PEDIDO_PERCENTUAL_DESCONTO.equals(eAprovacao)){
					
					List<CdaAprovacaoProdutoTO> aprovacaoProdutoList = new ArrayList<CdaAprovacaoProdutoTO>();					
					CdaAprovacaoDescontoLogic aprovacaoDescontoLogic = new CdaAprovacaoDescontoLogic(aggregate);
					
					List<CdaProdutoTO> produtoList = aprovacaoDescontoLogic.getProdutoDescontoList();
					
					for(CdaProdutoTO produtoTO : produtoList){
						
						CdaAprovacaoProdutoTO aprovacaoProdutoTO = new CdaAprovacaoProdutoTO();
						aprovacaoProdutoTO.setDescricao(String.format("%s - %s", produtoTO.getCodigoProduto(), produtoTO.getDescricaoProduto()));
						
						aprovacaoProdutoList.add(aprovacaoProdutoTO);						
					}
					
					aprovacaoTO.setProdutoList(aprovacaoProdutoList);
				}

				pendencias.add(aprovacaoTO);
			}
		}
		return pendencias;
	}
	
	public static void processarAprovacoes(ICdaAggregate aggregate) throws WSException{
		
		List<TipoAprovacao> tipoAprovacaoList = buscarTipoAprovacao();

		CdaAprovacaoLogic aprovacaoLogic = new CdaAprovacaoLogic(aggregate.getCabecalhoLogic());
		
		
		for(TipoAprovacao tipoAprovacao : tipoAprovacaoList){
			
			
			byte idnAtivo = tipoAprovacao.getIdnAtivo();
			String sglTipoAprovacao = tipoAprovacao.getSglTipoAprovacao();
				
			// An inactive type cancels any existing approval for its acronym, so deactivating a
			// type clears it from every order processed afterwards.
			if(idnAtivo == 0){
				
				//Cancela a aprovacao
				aggregate.cancelarPedidoAprovacao(sglTipoAprovacao, "Aprovação cancelada.");
				
			}else{
				
				ECdaAprovacoes eAprovacao = getAprovacao(sglTipoAprovacao);
				
				if(eAprovacao != null){
					
					CdaGerarAprovacao gerarAprovacao = eAprovacao.isGerarAprovacao(aggregate, aprovacaoLogic, tipoAprovacao);
					// The observation list is built even when no approval will be generated. In
					// that case atualizarAprovacao ignores it and cancels the approval.
					List<String> observacaoList = eAprovacao.getObservacaoList(aggregate,tipoAprovacao);
					atualizarAprovacao (aggregate, sglTipoAprovacao,gerarAprovacao, observacaoList);

				}else{
					CdaGerarAprovacao gerarAprovacao = getGerarAprovacao(aprovacaoLogic, tipoAprovacao);		
					atualizarAprovacao(aggregate, sglTipoAprovacao,gerarAprovacao, null);
				}
			}
		}
	}
	
	private static void atualizarAprovacao(ICdaAggregate aggregate, 
										   String sglTipoAprovacao,
										   CdaGerarAprovacao gerarAprovacao,
										   List<String> observacaoList) throws LogicException{
		
		// Every creation or update passes the "PD" status. The list form is used when a constant
		// supplied one; otherwise the single observation string is used.
		if(gerarAprovacao.isGerarAprovacao()){			
			if(observacaoList != null){
				aggregate.alterarPedidoAprovacao(true, sglTipoAprovacao, "PD", observacaoList);							
			}else{
				
				String observacaoAprovacao = gerarAprovacao.getObservacaoAprovacao();
				aggregate.alterarPedidoAprovacao(true, sglTipoAprovacao, "PD", observacaoAprovacao);
			}
			
		}else{						
			// An approval that no longer applies is withdrawn with a fixed message each time the
			// order is processed again.
			aggregate.cancelarPedidoAprovacao(sglTipoAprovacao, "Aprovação cancelada.");
		}
	}
	
	private static CdaGerarAprovacao getGerarAprovacao(CdaAprovacaoLogic aprovacaoLogic,TipoAprovacao tipoAprovacao) throws WSException{
		
		// Loads only the active configuration rows for this approval type.
		List<TipoAprovacaoConfig> lista = new QueryBuilder<IQueryBuilder>(TipoAprovacaoConfig.class)
		   .field("tipoAprovacao.idTipoAprovacao",tipoAprovacao.getIdTipoAprovacao())
		   .somenteAtivos().getLista();
		
		CdaGerarAprovacao gerarAprovacao = new CdaGerarAprovacao();
		String observacao;
			
		// When rules exist, approval is generated only if at least one rule matches. The first
		// match wins and supplies the observation, which falls back to the type's observation when
		// blank; with no match the observation is never set.
		if(!ModelUtil.listIsEmpty(lista)){
			
			gerarAprovacao.setGerarAprovacao(false);
			
			for(TipoAprovacaoConfig tac : lista){
				if(aprovacaoLogic.isGerarAprovacao(tac)){
					gerarAprovacao.setGerarAprovacao(true);
					observacao = tac.getObservacao();
					
					if(StringUtils.isBlank(observacao)){
						observacao = tipoAprovacao.getObservacao();
					}
					gerarAprovacao.setObservacaoAprovacao(observacao);
					break;
				}
			}
			
		}else{
			// Without any rules, the type applies unconditionally. Only a null observation falls
			// back to the description; an empty one is kept, unlike the discount constant, which
			// uses isEmpty. Example: an observation of "" stays "", and getMensagemPendencias then
			// omits that approval as blank.
			gerarAprovacao.setGerarAprovacao(true);
			
			observacao= tipoAprovacao.getObservacao();
			if(observacao == null){
				observacao = tipoAprovacao.getDescricao();
			}
			gerarAprovacao.setObservacaoAprovacao(observacao); 
		}		
		
		return gerarAprovacao;
	}
	
 	private static List<TipoAprovacao> buscarTipoAprovacao() throws WSException{

		// Both public entry points call this method, so each run queries the approval types again
		// instead of reusing an earlier list.
		return TipoAprovacaoQueryBuilder.or().getLista();
	}
}
