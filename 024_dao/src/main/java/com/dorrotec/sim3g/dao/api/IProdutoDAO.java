/*
 * Declares product queries: busca overloads that each take one related entity, text searches by
 * code, description or barcode with an active flag, filtered lists and counts, and id reads for a
 * product's group and default image. It also extends IBuscaCodigoDAO, so implementers supply that
 * contract as well. Every busca and buscar method declares DAOException, while the get methods and
 * verificaTemPreco declare none. Most results are raw Lists, so the compiler does not check their
 * element type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IProdutoDAO extends IDAO , IBuscaCodigoDAO {

	/**
	 * This method and getIdImagemPadrao return a primitive long, so neither result can be null.
	 */
	public long getIdGrupoProduto( Produto produto );

	public long getIdImagemPadrao( Produto produto );

	/**
	 * The single-argument busca overloads take Linha, Parceiro, TabelaPreco and Usuario. Java
	 * chooses among them by the argument's static type, so a bare null argument is ambiguous and
	 * does not compile.
	 */
	public List busca( Linha linha ) throws DAOException;

	public List busca( String referenciaExterna, boolean active, boolean ordered ) throws DAOException;
	
	public List busca( Parceiro parceiro ) throws DAOException;
	
	/**
	 * The situacao here is a primitive byte and cannot be null, as in the GrupoProduto overload,
	 * whereas the TipoProduto overload takes a boxed Byte.
	 */
	public List busca( Local local, byte situacao ) throws DAOException;

	public List busca( TabelaPreco tabelaPreco ) throws DAOException;
	
	public List busca(Usuario usuario) throws DAOException;
	
	public List busca( TipoProduto tipoProduto, Byte tipoSituacao ) throws DAOException;

	public List busca( GrupoProduto grupoProduto, byte situacao ) throws DAOException;

	public List buscaPorCodigo( String codigo, boolean active ) throws DAOException;

	/**
	 * The final modifier on busca does not bind implementers, because modifiers on interface
	 * method parameters do not carry over to implementations.
	 */
	public List buscaPorProdutoGradeCodigoBarra( final String busca, boolean active ) throws DAOException;

	public List buscaPorDescricao( String description, boolean active ) throws DAOException;

	/**
	 * These six searches share one shape, with the search text, the active flag and one filter
	 * entity, in description and code variants for Linha, Parceiro and GrupoProduto.
	 */
	public List buscaProdutoDescricaoPorLinha( String busca, boolean active, Linha linha ) throws DAOException ;

	public List buscaProdutoDescricaoPorFabricante( String busca, boolean active, Parceiro fabricante ) throws DAOException ;

	public List buscaProdutoDescricaoPorGrupo( String busca, boolean active, GrupoProduto grupoProduto ) throws DAOException ;

	public List buscaProdutoCodigoPorLinha( String busca, boolean active, Linha linha ) throws DAOException ;

	public List buscaProdutoCodigoPorFabricante( String busca, boolean active, Parceiro fabricante ) throws DAOException ;

	public List buscaProdutoCodigoPorGrupo( String busca, boolean active, GrupoProduto grupoProduto ) throws DAOException ;

	public List buscaContemPreco( final List listProdutos, CondicaoPagamento condicaoPagamento ) throws DAOException ;

	public List getProdutoListVinculadosCatalogo(String referenciaExterna, List<Long> idsCatalogoProduto, int first, int count, long idCampanha);

	/**
	 * Overloaded by arity: the one-argument form returns List<ComboTO>, and the three-argument
	 * form returns a SearchReturn.
	 */
	public List<ComboTO> getListComboTO( String referenciaExterna);
	
	public SearchReturn getListComboTO( String referenciaExterna, int inicio, int count);

	public List buscaNaoVinculados(TabelaPreco tabelaPreco,String referenciaExterna, GrupoProduto grupoProduto)throws DAOException;
	
	/**
	 * Takes the same five filters as the List-returning getList below, which adds first, count and
	 * classPesquisa. Both the Byte arrays and their elements may be null.
	 */
	public int getCountProduto( String referenciaExterna, String codigoBarra, String codigo, Byte[] tipos,Byte[] situacoes );
	
	public List buscaPorCodigoOuDescricao(String termo, TabelaPreco tabelaPreco) throws DAOException  ;

	public List getList( String referenciaExterna, String codigoBarra, String codigo, Byte[] tipos, Byte[] situacoes, int first, int count, Class classPesquisa );

	/**
	 * The two SearchReturn getList overloads differ in that this one adds situacoes and
	 * filialUsuario. Both name their second int fim, not count.
	 */
	public SearchReturn getList( String codigo, String ref, Byte[] situacoes, Long filialUsuario, final int inicio, final int fim, Set<Long> ids, Class classPesquisa );

	public SearchReturn getList( String codigo, String ref,int inicio, int fim, Set<Long> idsImgs, Class classPesquisa );

	public List getListProdutos(String codigo, String ref, String codigoBarras, Set<Long> idsProdutos, Class classPesquisa);

	/**
	 * The two id filters come in different containers: idsGrupoProduto is a Long array, while
	 * idsSituacao is a Set<Long>.
	 */
	public List getListComGrupoProduto(String codigo, String ref, String descricao, Long[] idsGrupoProduto, Set<Long> idsSituacao, Class classPesquisa);
	
	public boolean verificaTemPreco( Produto produto, TabelaPreco tabelaPreco );
	
	/**
	 * All five ids are primitive long, so none can be null; only termo and classPesquisa are
	 * references.
	 */
	public SearchReturn getProdutosListPorTermoEFilialESegmentoEGrupo(long idFilial, long idSegmento, long idGrupo, long idLinha, long idFabricante, String termo, Class classPesquisa);

	public List buscaPorProjetoAgricolaArea(Set<Long> idsProjetoAgricolaArea) throws DAOException;

	/**
	 * Like the get methods, buscarPorProdutos and buscarPorTabelaPreco take a classPesquisa, but
	 * unlike them they declare DAOException.
	 */
	public List buscarPorProdutos(Set<Long> idsProdutos, Class classPesquisa) throws DAOException;

	public List buscarPorTabelaPreco(long idTabelaPreco, Class classPesquisa) throws DAOException;
	
}
