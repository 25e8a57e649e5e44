/*
 * Builds a ProdutoAggregate from a persisted Produto. create first converts the product's package
 * links, packagings and stocks into logic-layer lists through private helpers and the entity
 * factories of those types. It then copies the scalar fields, turning a null complement,
 * observation or unit of measure into empty strings. A null product gives null. The factory keeps
 * no state, so one instance can be reused.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntityFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.pacoteproduto.model.PacoteProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model.ProdutoEmbalagemEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model.ProdutoEmbalagemEntityFactory;
import com.dorrotec.util.api.logging.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fábrica de {@link ProdutoAggregate}.
 * 
 * @see ProdutoAggregate
 * 
 */
public class ProdutoAggregateFactory
{

	public ProdutoAggregateFactory()
	{
	}
	
	/**
	 * Cria um objeto de negócio de produto
	 */
	public ProdutoAggregate create(Produto produto)
	{
		ProdutoAggregate pVO = null;

		// A null source yields a null aggregate rather than an exception.
		if (produto == null)
		{
			pVO = null;
		}
		else
		{
			// The child lists are built before the aggregate. The package-link and packaging
			// helpers loop over the product's collections directly, so those must be non-null.
			List<PacoteProdutoVO> pacoteProdutoVO = criaPacoteProdutos(produto);
			List<ProdutoEmbalagemEntity> embalagens = criaProdutoEmbalagens(produto);
			List<EstoqueEntity> estoques = criaEstoques(produto);

			UnidadeMedida undMedidaPadrao = produto.getUnidadeMedidaPadrao();
			UnidadeMedida undMedidaVenda = produto.getUnidadeMedidaVenda();

			pVO = new ProdutoAggregate();
			pVO.codigo = produto.getCodigo();
			pVO.descricao = produto.getDescricao();

			// complemento
			ProdutoComplementoVO complemento = new ProdutoComplementoVO();
			// Null complement and observation become empty strings, so these two fields of
			// ProdutoComplementoVO are never null.
			complemento.complemento = (produto.getComplemento() != null) ? produto.getComplemento() : "";
			complemento.observacao = (produto.getObservacao() !=  null) ? produto.getObservacao() : "";
			pVO.complemento = complemento;
			
			// grupo de produto
			pVO.grupoProduto = Identity.createFrom(produto.getGrupoProduto());
			pVO.idnRequerQtdMultipla = produto.getIdnRequerQtdMultipla();
			pVO.idnPermiteVendaFracionada = produto.getIdnPermiteVendaFracionada();

			pVO.pacoteProdutos = pacoteProdutoVO;
			pVO.pesoMaximo = produto.getPesoMaximo();
			pVO.pesoMedio = produto.getPesoMedio();
			pVO.pesoMinimo = produto.getPesoMinimo();
			pVO.pk = produto.getPK();
			pVO.qtdeApresentacao = produto.getQuantidadeApresentacao();
			// Both default-unit fields come from the same UnidadeMedida. When the product has
			// none, the abbreviation and description are empty strings, and likewise for the sale
			// unit's description.
			pVO.sglUnidadeMedidaPadrao = (undMedidaPadrao != null) ? undMedidaPadrao.getSglUnidadeMedida() : "";
			pVO.unidadeMedidaPadrao = (undMedidaPadrao != null) ? undMedidaPadrao.getDescricao() : "";
			pVO.unidadeMedidaVenda = (undMedidaVenda != null) ? undMedidaVenda.getDescricao() : "";
			pVO.idnUtilizaCota = produto.getIdnUtilizaCota();
			pVO.embalagensList = embalagens;
			pVO.estoqueList = estoques;
			pVO.idnLancamento = produto.getIdnLancamento();
			pVO.comprimento = produto.getComprimento();
			pVO.largura = produto.getLargura();
			pVO.altura = produto.getAltura();
		}

		return pVO;
	}
	

	/**
	 * Converts each stock through EstoqueEntityFactory inside one try. If a conversion throws, the
	 * error is logged and the loop stops, so the result holds only the stocks converted before the
	 * failure: a failure on the third of five returns two. A null stock list also ends in an empty
	 * result.
	 */
	private List<EstoqueEntity> criaEstoques(Produto produto)
	{
		List<EstoqueEntity> retorno = new ArrayList<>();
		List<Estoque> estoqueList = produto.getEstoqueList();
		EstoqueEntityFactory estoqueEntityFactory = new EstoqueEntityFactory();
		try 
		{
			for(Estoque estoque : estoqueList)
			{
				retorno.add(estoqueEntityFactory.createFrom(estoque));
			}
		} 
		catch (Exception e) 
		{
			Log.getLogger(getClass()).error(getClass().getCanonicalName(), e);
		}
		return retorno;
	}
	
	
	/**
	 * Maps each package link to a PacoteProdutoVO of its quantity and the package's primary key
	 * cast to Long. The key is null when the link has no package.
	 */
	private List<PacoteProdutoVO> criaPacoteProdutos(Produto produto){
		
		List<PacoteProdutoVO> pacoteProdutoVOList = new ArrayList<PacoteProdutoVO>();
		
		List<PacoteProduto> pacoteProdutoList = produto.getPacoteProdutoList();
		
		for (PacoteProduto pp : pacoteProdutoList){														
			pacoteProdutoVOList.add(new PacoteProdutoVO(pp.getQuantidade(), 
						(pp.getPacote() != null) ? (Long)pp.getPacote().getPK() : null));
		}
		return pacoteProdutoVOList;
	}
	
	
	
	/**
	 * Converts the product's packagings. When the product has none, it builds one default
	 * packaging from the default unit of measure, so the aggregate still gets one packaging entry.
	 */
	private List<ProdutoEmbalagemEntity> criaProdutoEmbalagens(Produto produto)
	{
		ArrayList<ProdutoEmbalagemEntity> retorno = new ArrayList<>();
		List<ProdutoEmbalagem> produtoEmbalagemList = produto.getProdutoEmbalagemList();
		ProdutoEmbalagemEntityFactory produtoEmbalagemEntityFactory = new ProdutoEmbalagemEntityFactory();
		
		if (produtoEmbalagemList.size() > 0)
		{
			for(ProdutoEmbalagem produtoEmbalagem : produtoEmbalagemList)
			{
				retorno.add(produtoEmbalagemEntityFactory.createFrom(produtoEmbalagem));
			}
		}
		else
		{
			ProdutoEmbalagem pe = new ProdutoEmbalagem();
			UnidadeMedida um = produto.getUnidadeMedidaPadrao();
			//verifica se tem undMedida
			if (um != null){
				// Sale multiple, packaging factor and default factor are all 1, so one packaging
				// equals one unit of measure. For example, a product with no packaging rows and
				// unit "KG" gets a single entry with factor 1 named after that unit.
				BigDecimal padrao = BigDecimal.valueOf(1);
				// se nao tem embalagem criar uma padrao
				pe.setQuantidadeMultiploVenda(padrao);
				pe.setFatorEmbalagem(padrao);
				pe.setFatorEmbalagemPadrao(padrao);
				// embalagem e undMedidaPadrao sao a mesma informação !
				Embalagem emb = new Embalagem();
				emb.setDescricao(um.getDescricao());
				emb.setSglEmbalagem(um.getSglUnidadeMedida());
				pe.setEmbalagem(emb);			
				retorno.add(produtoEmbalagemEntityFactory.createFrom(pe));
			}else{//erro
				new LogicException("Produto sem embalagem ...");
			}			
		}
		// With no packagings and no default unit, the returned list is empty.
		return retorno;
	}
}
