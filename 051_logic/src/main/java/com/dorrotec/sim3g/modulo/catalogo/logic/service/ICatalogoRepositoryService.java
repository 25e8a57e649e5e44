/*
 * Declares the catalog operations offered as a service. It lists catalogs for a user, client and
 * access profile, and loads a catalog's initial data under a full order context. It also builds a
 * product grid matrix, returns a product image as bytes, loads item details, resolves a product by
 * barcode, and answers configuration flags. Most operations throw WSException; the barcode lookup
 * throws RepositoryException instead.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model.PerfilAcessoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;
import java.util.Set;

public interface ICatalogoRepositoryService extends IService {
	/**
	 * Takes three identities: user, client and access profile. Returns a list of catalog TOs.
	 */
	List<CatalogoTO> buscaCatalogos(final Identity<UsuarioEntity> usuario,
			final Identity<ClienteEntity> cliente,
			final Identity<PerfilAcessoEntity> perfilAcesso)
			throws WSException;

	/**
	 * Takes the catalog id plus one identity for each part of the order context: service call,
	 * client, partner group, client classification, payment condition, location, branch, order
	 * type, price table, billing type, city, state, typology and segment. Returns a single
	 * CatalogoDadosIniciaisTO.
	 */
	CatalogoDadosIniciaisTO buscarCatalogoDadosIniciais(long idCatalogo,
			final Identity<AtendimentoEntity> atendimento,
			final Identity<ClienteEntity> cliente,
			final Identity<GrupoParceiroEntity> grupoParceiro,
			final Identity<ClassificacaoClienteEntity> classificacaoParceiro,
			final Identity<CondicaoPagamentoEntity> condicaoPagamento,
			final Identity<LocalAggregate> local,
			final Identity<FilialEntity> filial,
			final Identity<TipoPedidoEntity> tipoPedido,
			final Identity<TabelaPrecoEntity> tabelaPreco,
			final Identity<TipoCobrancaEntity> tipoCobranca,
			final Identity<CidadeEntity> cidade,
			final Identity<UnidadeFederativaEntity> unidadeFederativa,
			final Identity<TipologiaEntity> tipologiaCliente,
			final Identity<SegmentoEntity> segmento) throws WSException;

	/**
	 * Returns a two-dimensional array of grid cells for the given catalog and product.
	 */
	CatalogoGradeTO[][] buscarCatalogoGradeTO(long idCatalogo,
			ICatalogoProdutoVO produtoVO) throws WSException;

	/**
	 * Returns the image as raw bytes. The id is boxed, so callers may pass null as far as the type
	 * allows.
	 */
	byte[] buscarProdutoImagem(Long idProduto) throws WSException;

	/**
	 * Takes a product VO and returns one; callers should use the returned value.
	 */
	ICatalogoProdutoVO carregarItem(ICatalogoProdutoVO produtoVO)
			throws WSException;

	/**
	 * Indica se o parametro esta habilitado
	 * 
	 * @return true se o parametro esta habilitado e caso contrário, false
	 */
	boolean utilizaGrade();

	/**
	 * This flag and the ones that follow take no arguments, so their answers cannot vary by
	 * catalog, client or product.
	 */
	boolean utilizaConjuntoGradeSemImagemProduto();

	boolean utilizaEstoque();

	boolean utilizaEmbalagem();

	boolean isPermiteVendaSemEstoque();

	/**
	 * Looks up a grid product from a barcode string.
	 */
	ICatalogoProdutoVO selecionarProdutoGrade(String codigoBarra) throws RepositoryException;

	/**
	 * Maps one product id to a set of ids used for searching. It declares no checked exception.
	 */
	Set<Long> getIdsProdutoBusca(Long idProduto);
}
