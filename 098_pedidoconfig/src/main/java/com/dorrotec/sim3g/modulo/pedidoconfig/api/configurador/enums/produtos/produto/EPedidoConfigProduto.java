/*
 * Describes the Produto fields that can filter a configured order, and also maps the names of
 * related entities to their filter lists. Each constant sends one Produto property to one kind of
 * QueryRestriction call. Flag fields go through addIdnRestriction, text fields through
 * addTextRestriction with Produto.class, and numeric fields through addBigDecimalRestriction. The
 * static methods keep a fixed table that pairs twelve related-entity names with the ids 1 to 12.
 * getFiltrosNivel uses a name from that table to return the filter list of the matching enum, and
 * getComboTOEntidadeVinculo uses it to return the matching ComboTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.tabelaprecoproduto.EPedidoConfigTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigProduto implements ITabela {

	/*idnAtivo --idnServico*/

	IDNATIVO{
		@Override
		public ComboTO getComboTO() {
			// The ComboTO id is the ordinal, from 0 for IDNATIVO to 16 for PRECOCUSTO, so
			// reordering constants changes the ids.
			return new ComboTO((long) this.ordinal(), this.name(), true, true);
		}
		
		@Override	
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query,filtro,"idnAtivo");
		}
	},

	IDNPERMITEDEVOLUCAO{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query,filtro,"idnPermiteDevolucao");
		}
	},
	
	IDNREQUERQTDMULTIPLA{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			// The property string is what reaches the query, and it need not match the constant
			// name: the constant is IDNREQUERQTDMULTIPLA but the property is
			// "idnRequerQtdeMultipla".
			return new QueryRestriction().addIdnRestriction(query,filtro,"idnRequerQtdeMultipla");
		}
	},
	
	IDNPERMITEVENDAFRACIONADA{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query,filtro,"idnPermiteVendaFracionada");
		}
	},	
	
	IDNSERVICO{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query,filtro,"idnServico");
		}
	},
	
	DESCRICAO{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name(), true, true);
		}
		// Text constants pass Produto.class along with the property name, and the numeric
		// constants below do not.
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query,filtro,"descricao", Produto.class);
		}
	},
	
	CODIGO {
		@Override	
		public ComboTO getComboTO() {
		return new ComboTO((long)this.ordinal(), this.name(),true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new  QueryRestriction().addTextRestriction(query,filtro,"codigo", Produto.class);
	
		}
		}
		, CODIGODEBARRA{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO((long)this.ordinal(), this.name(), true, true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addTextRestriction(query,filtro,"codigoDeBarra", Produto.class);
			}
		},
		
		COMPLEMENTO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO((long)this.ordinal(), this.name(), true, true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addTextRestriction(query,filtro,"complemento", Produto.class);
			}
		},
		
		OBSERVACAO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO((long)this.ordinal(), this.name(), true, true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addTextRestriction(query,filtro,"observacao", Produto.class);
			}
		},
		
		CODIGOADICIONAL{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO((long)this.ordinal(), this.name(), true, true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addTextRestriction(query,filtro,"codigoAdicional", Produto.class);
			}
		},
		
		PESOMINIMO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				// Numeric fields go through addBigDecimalRestriction and pass only the property
				// name.
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"pesoMinimo");
			}
		},
		
		PESOMAXIMO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"pesoMaximo");
			}
		},
		
		PESOMEDIO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"pesoMedio");
			}
		},
		
		QTDEMAXIMAVENDA{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"qtdeMaximaVenda");
			}
		},
		
		
		QUANTIDADEAPRESENTACAO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"quantidadeApresentacao");
			}
		},		
	
		PRECOCUSTO{
			@Override
			public ComboTO getComboTO() {
				return new ComboTO(this.ordinal(), this.name(),true,true);
			}
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
				return new QueryRestriction().addBigDecimalRestriction(query,filtro,"precoCusto");
			}
		},		
		
		;
		
		public ComboTO getComboTO() {
			return new ComboTO((long)this.ordinal(), this.name());
		}
				
		/**
		 * Base result for the constants that are not flag fields: it returns true and adds no
		 * restriction.
		 */
		public boolean addIdnRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return true;
		}
	
		/**
		 * Base result for the five IDN constants, which only override addIdnRestriction: it
		 * returns true and adds no restriction.
		 */
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return true;
		}

		
		@Override
		public boolean equalsIgnoreCase(String fieldName) {
			// Matches the constant name case-insensitively, so "pesominimo" matches PESOMINIMO
			// even though the property is "pesoMinimo".
			return this.name().equalsIgnoreCase(fieldName);
		}

		/**
		 * Returns a new list of seventeen ComboTOs in declaration order, each built by that
		 * constant's own getComboTO.
		 */
		public static List<ComboTO>getFiltroDiretoList(){
			List<ComboTO>retorno=new ArrayList<ComboTO>();
			EPedidoConfigProduto[] values = EPedidoConfigProduto.values();
			for (EPedidoConfigProduto e : values) {
				retorno.add(e.getComboTO());
			}
			return retorno;
		}

		
		/**
		 * The ids 1 to 12 and the names here must stay the same as in getComboTOEntidadeVinculo,
		 * and each name must be one that getFiltrosNivel checks, or a chosen entry will find no
		 * filters.
		 */
		public static List<ComboTO> getTabelaVinculoList(){
			List<ComboTO>retorno=new ArrayList<ComboTO>();
			
			retorno.add(new ComboTO(1L,"JalveRix"));
			retorno.add(new ComboTO(2L,"ProdutoRegiao"));
			retorno.add(new ComboTO(3L,"ProdutoTipologia"));
			retorno.add(new ComboTO(4L,"ProdutoTipoPedido"));
			retorno.add(new ComboTO(5L,"ProdutoTipoProduto"));
			retorno.add(new ComboTO(6L,"UsuarioProduto"));
			retorno.add(new ComboTO(7L,"TabelaPrecoProduto"));
			retorno.add(new ComboTO(8L,"OperacaoProduto"));
			retorno.add(new ComboTO(9L,"ProdutoCondicaoPagto"));
			retorno.add(new ComboTO(10L,"Estoque"));
			retorno.add(new ComboTO(11L,"ProdutoGrupoProduto"));
			retorno.add(new ComboTO(12L,"ProdutoTipoCobranca"));
			return retorno;
		}
		
		/**
		 * Chooses the filter list by comparing nivel against the twelve related-entity names,
		 * ignoring case. For example, "estoque" returns
		 * EPedidoConfigEstoque.getFiltroDiretoList(). A null nivel throws NullPointerException at
		 * the first comparison.
		 */
		public static List<ComboTO> getFiltrosNivel(String nivel) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();

			if (nivel.equalsIgnoreCase("JalveRix")) {
				retorno = EPedidoConfigJalveRix.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoRegiao")) {
				retorno = EPedidoConfigProdutoRegiao.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoTipologia")) {
				retorno = EPedidoConfigProdutoTipologia.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoTipoPedido")) {
				retorno = EPedidoConfigProdutoTipoPedido.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoTipoProduto")) {
				retorno = EPedidoConfigProdutoTipoProduto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("UsuarioProduto")) {
				retorno = EPedidoConfigUsuarioProduto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("TabelaPrecoProduto")) {
				retorno = EPedidoConfigTabelaPrecoProduto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("OperacaoProduto")) {
				retorno = EPedidoConfigOperacaoProduto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoCondicaoPagto")) {
				retorno = EPedidoConfigProdutoCondicaoPagto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("Estoque")) {
				retorno = EPedidoConfigEstoque.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoGrupoProduto")) {
				retorno = EPedidoConfigProdutoGrupoProduto.getFiltroDiretoList();
			} else if (nivel.equalsIgnoreCase("ProdutoTipoCobranca")) {
				retorno = EPedidoConfigProdutoTipoCobranca.getFiltroDiretoList();
			}

			// If no name matches, the empty list created at the start is returned rather than
			// null.
			return retorno;
		}
		
		/**
		 * Returns a new ComboTO with the same id and name that getTabelaVinculoList gives that
		 * entity. For example, "ESTOQUE" gives id 10 and name "Estoque". It returns null when no
		 * name matches, and throws NullPointerException when nomeEntidadeVinculo is null.
		 */
		public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return nomeEntidadeVinculo.equalsIgnoreCase("JalveRix") ?
					new ComboTO(1L, "JalveRix") :
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoRegiao") ? 
					new ComboTO(2L, "ProdutoRegiao") :
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipologia") ? 
					new ComboTO(3L, "ProdutoTipologia") :
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoPedido") ? 
					new ComboTO(4L, "ProdutoTipoPedido") :
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoProduto") ? 
					new ComboTO(5L, "ProdutoTipoProduto") :
					nomeEntidadeVinculo.equalsIgnoreCase("UsuarioProduto") ? 
					new ComboTO(6L, "UsuarioProduto") : 
					nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoProduto") ? 
					new ComboTO(7L, "TabelaPrecoProduto") : 
					nomeEntidadeVinculo.equalsIgnoreCase("OperacaoProduto") ? 
					new ComboTO(8L, "OperacaoProduto") : 
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoCondicaoPagto") ? 
					new ComboTO(9L, "ProdutoCondicaoPagto") :
					nomeEntidadeVinculo.equalsIgnoreCase("Estoque") ? 
					new ComboTO(10L, "Estoque") : 
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoGrupoProduto") ? 
					new ComboTO(11L, "ProdutoGrupoProduto") :
					nomeEntidadeVinculo.equalsIgnoreCase("ProdutoTipoCobranca") ? 
					new ComboTO(12L, "ProdutoTipoCobranca") :
					 null;
		   }
}
