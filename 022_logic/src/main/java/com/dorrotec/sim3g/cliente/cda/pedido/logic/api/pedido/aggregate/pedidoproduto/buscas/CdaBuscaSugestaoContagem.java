package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.PesquisaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class CdaBuscaSugestaoContagem {

	private final transient Logger logger = Log.getLogger(CdaBuscaSugestaoContagem.class);
	private final transient SimpleDateFormat formatData = new SimpleDateFormat("dd/MM/yyyy");
	private final transient SimpleDateFormat formatDataHota = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private final transient ICdaAggregate aggregate;

	public CdaBuscaSugestaoContagem(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
	}

	private Date parseDataHora(PesquisaPreco p) {
		try {
			return p.getData() != null ? formatDataHota.parse(formatData.format(p.getData()) + " " + p.getHora()) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds suggested quantities from the client's price survey counts and puts them into the
	 * suggestion maps held by the cache. Nothing happens when no SugestaoContagem is returned.
	 * Repository and DAO failures are rethrown as WSException.
	 */
	public void carregaProdutoSugestaoContagemMap(final Set<Long> idProdutos) throws WSException {

		try {
			SugestaoContagem sugestao = CdaAggregateServiceLogic.getSugestaoContagem();
			if (sugestao != null) {
				CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
				ProdutoConfigVendaLogic configVendaLogic = cacheBuscas.getConfigVendaLogic();
				Map<Long, ProdutoConfigVenda> sugestaoVendaMap = configVendaLogic.getSugestaoMap();
				Map<Long, PedidoConfigSugestaoVendaTO> sugestaoconfigMap = cacheBuscas.getSugestaoMap();
				
				HashMap<Long, List<PesquisaPrecoProduto>> mapContagensProdutos = new HashMap<Long, List<PesquisaPrecoProduto>>();
				PesquisaPrecoQueryBuilder pesquisaPrecoQueryBuilder = PesquisaPrecoQueryBuilder
						.and();
				pesquisaPrecoQueryBuilder.cliente(aggregate.getClienteLogic().getIdParceiro().longValue());
				List<PesquisaPreco> pesquisaPrecoList = pesquisaPrecoQueryBuilder.getLista();

				// Surveys are sorted by date plus time, oldest first. In each product list the
				// first count is therefore the oldest stock and the last is the most recent.
				Collections.sort(pesquisaPrecoList, new Comparator<PesquisaPreco>() {
					@Override
					public int compare(PesquisaPreco o1, PesquisaPreco o2) {
						// Surveys whose date is missing, or whose combined date and time fail to
						// parse, are ordered before all others.
						Date data1 = parseDataHora(o1);
						Date data2 = parseDataHora(o2);
						if (data1 == null || data2 == null) {
							return data1 == null ? (data2 == null ? 0 : -1) : 1;
						}
						return data1.compareTo(data2);
					}
				});
				
				if (pesquisaPrecoList != null) {
					logger.info("\nTOTAL DE " + pesquisaPrecoList.size() + " CONTAGENS PARA O PARCEIRO: " + String.valueOf(aggregate.getClienteLogic().getIdParceiro()));

					for (PesquisaPreco pp : pesquisaPrecoList) {
						if (pp.getPesquisaPrecoProdutoList() != null) {
							List<PesquisaPrecoProduto> pesquisaPrecoProdutoList = pp.getPesquisaPrecoProdutoList();
							for (PesquisaPrecoProduto ppp : pesquisaPrecoProdutoList) {
								Produto produto = ppp.getProduto();
								if (produto != null) {
									List<PesquisaPrecoProduto> list = ModelUtil.isEmpty(mapContagensProdutos
											.get(produto.getIdProduto()));
									list.add(ppp);
									mapContagensProdutos.put(produto.getIdProduto(), list);
								}
							}
						}
					}
				}

				// Only the requested products are considered; counts for other products are
				// ignored.
				for (Long idProduto : idProdutos) {
					List<PesquisaPrecoProduto> contagemPorProdutoList = mapContagensProdutos.get(idProduto);

					//Se algum produto tiver contagem do cliente
					if (contagemPorProdutoList != null && !contagemPorProdutoList.isEmpty()) {

						int contagensEncontradas = contagemPorProdutoList.size();
						int quantidadeUltimasContagens;

//						SE FORAM MARCADAS AS OPCOES PARA SOMENTE CALCULAR MEDIA, MINIMO OU REPOSICAO, A QUANTIDADE DE ULTIMAS CONTAGENS JA SAO PREDEFINIDAS.
						if (sugestao.getIdnCalcularMinimo() == 1)
							quantidadeUltimasContagens = 3;
						else if (sugestao.getIdnCalcularMedia() == 1)
							quantidadeUltimasContagens = 4;
						else if (sugestao.getIdnCalcularReposicao() == 1)
							quantidadeUltimasContagens = 2;
						else
							quantidadeUltimasContagens = 0;

//						OPCAO DE CALCULO DE MEDIA
//						CASO A SUGESTAO PERMITA SOMENTE OPCAO DE CALCULO POR MEDIA
//						OU CASO O LOOP AINDA TENHA ENCONTRADO CONTAGENS MENORES QUE O TAMANHO MINIMO PARA FAZER A MEDIA DEVERA EXIBIR O RESULTADO DO CALCULO
						boolean isCalcularMedia = sugestao.getIdnCalcularMedia() == 1 && contagensEncontradas >= 4;

//						OPCAO DE CALCULO DE MINIMO
//						CASO A SUGESTAO PERMITA SOMENTE OPCAO DE CALCULO POR MINIMO
//						OU CASO O LOOP AINDA TENHA ENCONTRADO CONTAGENS MENORES QUE O TAMANHO MINIMO PARA FAZER A MEDIA E CASO SEJA MARCADA A OPCAO PARA RECALCULAR O MINIMO DE SUGESTAO
//						DEVERA EXIBIR O RESULTADO DO CALCULO PARA MINIMO
						boolean isCalcularMinimo = contagensEncontradas >= 3 && (sugestao.getIdnCalcularMinimo() == 1 || (contagensEncontradas < 4 && sugestao.getIdnOpcaoMinimo() == 1));

//						OPCAO DE CALCULO DE REPOSICAO
//						CASO A SUGESTAO PERMITA SOMENTE OPCAO DE CALCULO POR REPOSICAO
//						OU CASO O LOOP AINDA TENHA ENCONTRADO CONTAGENS MENORES QUE O TAMANHO MINIMO PARA FAZER A MEDIA E CASO SEJA MARCADA A OPCAO PARA RECALCULAR A REPOSICAO
//						DEVERA EXIBIR O RESULTADO DO CALCULO PARA REPOSICAO
						boolean isCalcularReposicao = contagensEncontradas >= 2 && (sugestao.getIdnCalcularReposicao() == 1 || (contagensEncontradas < 4 && sugestao.getIdnOpcaoReposicao() == 1));

//						LOG DA SUGESTAO
						logger.info(isCalcularMedia ? "\nTIPO SUGESTAOCONTAGEM= MEDIA" : "");
						logger.info(isCalcularMinimo ? "\nTIPO SUGESTAOCONTAGEM= MINIMO" : "");
						logger.info(isCalcularReposicao ? "\nTIPO SUGESTAOCONTAGEM= REPOSICAO" : "");
						logger.info(!isCalcularMedia && !isCalcularMinimo && !isCalcularReposicao ? "\nNAO DEVE MONTAR SUGESTAO " : "");
						logger.info("QUANTIDADE MINIMA CONTAGENS: " + quantidadeUltimasContagens);
						logger.info("QUANTIDADE DE CONTAGENS ENCONTRADAS: " + contagensEncontradas);

						if (quantidadeUltimasContagens > contagensEncontradas) {
							logger.info("QUANTIDADE DE CONTAGENS INSUFICIENTE, MUDANDO OPCAO DE CALCULO: ");
							if (sugestao.getIdnOpcaoMinimo() == 1){
								quantidadeUltimasContagens = 3;
								
							} else if (sugestao.getIdnOpcaoReposicao() == 1){
								quantidadeUltimasContagens = 2;
								
							} else
								quantidadeUltimasContagens = 0;
							logger.info("NOVA QUANTIDADE MINIMA CONTAGENS: " + quantidadeUltimasContagens);
						}

						BigDecimal soma = BigDecimal.ZERO;
						BigDecimal quantidadeSugerida = null;
						BigDecimal primeiraQuantidadeEstoque = null;
						BigDecimal quantidadePedidoAnterior = null;
						// The list is non-empty here, so its first entry supplies the product.
						Produto produto = contagemPorProdutoList.get(0).getProduto();

						logger.info("\nCARREGANDO PRODUTO: " + produto.getDescricao() + " PARA CONTAGEM");
						// No suggestion is built with fewer than two counts. Average needs four
						// counts and its option. Minimum needs three counts and either its option
						// or, with fewer than four counts, the minimum fallback option.
						// Replenishment works the same way with two counts. When several flags are
						// true, the loop uses average first, then minimum, then replenishment.
						if (isCalcularMedia || isCalcularMinimo || isCalcularReposicao) {

							int indiceContagem = 0;
							for (PesquisaPrecoProduto pesquisaProduto : contagemPorProdutoList) {

								if (primeiraQuantidadeEstoque == null ) {
									primeiraQuantidadeEstoque = pesquisaProduto.getEstoque();
								}

								// Each step compares the previous count's stock with the current
								// one; the first count only seeds the previous value.
								if (quantidadePedidoAnterior != null) {
									if (isCalcularMedia) {
										if (indiceContagem > contagensEncontradas - 4) {
											BigDecimal diferenca = quantidadePedidoAnterior.subtract(pesquisaProduto.getEstoque());
											soma = soma.add(diferenca);
										}
									} else if (isCalcularMinimo) {
										BigDecimal diferenca = quantidadePedidoAnterior.subtract(pesquisaProduto.getEstoque());
										if (quantidadeSugerida == null || quantidadeSugerida.compareTo(diferenca) > 0) {
											quantidadeSugerida = diferenca;
										}
									} else if (isCalcularReposicao) {
										// Only the difference between the last two counts remains.
										quantidadeSugerida = quantidadePedidoAnterior.subtract(pesquisaProduto.getEstoque());
									}

								}

								quantidadePedidoAnterior = pesquisaProduto.getEstoque();
								indiceContagem++;
							}

							if (isCalcularMedia) {
								// The sum of differences is always divided by 3. With stock 10, 6,
								// 8, 3 the differences are 4, -2 and 5, which sum to 7, and 7 / 3
								// = 2.33 rounds to 2.
								quantidadeSugerida = soma.divide(new BigDecimal(3), 0, RoundingMode.HALF_UP);
							}
							//QUANDO A QUANTIDADE SUGERIDA FOR NEGATIVA ENTAO É SETADA COMO MINIMO, SE A OPCAO NAO TIVER ESTARA COM O VALOR ZERO
							if (isCalcularMinimo && (quantidadeSugerida == null || quantidadeSugerida.compareTo(BigDecimal.ZERO) < 0)) {
								// Minimum example with stock 10, 6, 8: differences 4 and -2 give
								// -2. That is negative, so the result becomes first stock minus
								// last stock, 10 - 8 = 2. This also runs when the average flag is
								// true and replaces a negative average.
								quantidadeSugerida = primeiraQuantidadeEstoque.subtract(quantidadePedidoAnterior);				
							}

							if (quantidadeSugerida != null) {

								logger.info("SUGESTAOCONTAGEM: " + produto.getDescricao() + " quantidade: " + quantidadeSugerida.toString());
								
//								SO MONTA PRODUTOS COM SUGESTAO COM VALOR MAIOR OU IGUAL A 1
								if (quantidadeSugerida.compareTo(BigDecimal.ONE) >= 0) {
									// Values below one are discarded. Accepted values are floored
									// to whole units, e.g. 2.9 becomes 2.
									ProdutoConfigVenda pcv = new ProdutoConfigVenda();
									pcv.setProduto(produto);
									pcv.setQuantidadeSugestao(quantidadeSugerida.setScale(0, RoundingMode.FLOOR));

									PedidoConfigSugestaoVendaTO configSugestao = new PedidoConfigSugestaoVendaTO(false,
											true, false, false, true);
									// Both maps are keyed by product id, and an existing entry for
									// the product is replaced.
									sugestaoconfigMap.put(produto.getIdProduto(), configSugestao);
									sugestaoVendaMap.put(produto.getIdProduto(), pcv);
								}

							}
						}
					}
				}
			}
		} catch (RepositoryException e) {
			e.printStackTrace();
			throw new WSException(e);

		} catch (DAOException e) {
			e.printStackTrace();
			throw new WSException(e);
		}
	}
}
