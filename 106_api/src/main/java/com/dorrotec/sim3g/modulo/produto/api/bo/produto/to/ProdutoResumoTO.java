package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Transfer Object simples de Produto, contendo atributos ID, Codigo e Descricao
 */
@SuppressWarnings("serial")
public class ProdutoResumoTO implements Comparable<ProdutoResumoTO>, Serializable
{

	private static final long	serialVersionUID	= 896574123L;

	private long				id;
	private String				codigo;
	private String				descricao;
	private UnidadeMedidaTO unidadeMedida;
	private List<UnidadeMedidaTO>	unidadeMedidaList;
	private ComboTO grupoProduto;

	/**
	 * Construtor completo de objeto simples de transferencia
	 * 
	 * @param id
	 *            chave primaria (ID da tabela de Produtos)
	 * @param codigo
	 *            codigo do Produto
	 * @param descricao
	 *            descricao do Produto
	 */
	public ProdutoResumoTO(long id, String codigo, String descricao)
	{
		// Passes a null unit, so unidadeMedidaList still starts as an empty list.
		this(id, codigo, descricao, null);
	}

	/**
	 * Construtor completo de objeto simples de transferencia
	 * 
	 * @param id
	 *            chave primaria (ID da tabela de Produtos)
	 * @param codigo
	 *            codigo do Produto
	 * @param descricao
	 *            descricao do Produto
	 * @param unidadeMedida
	 *            unidade de medida padrao do produto
	 */
	public ProdutoResumoTO(long id, String codigo, String descricao, UnidadeMedidaTO unidadeMedida)
	{
		this.id = id;
		this.codigo = codigo;
		this.descricao = descricao;
		this.unidadeMedida = unidadeMedida;
		// The list starts empty, not null, in this constructor and the five-argument one.
		this.unidadeMedidaList = new ArrayList<UnidadeMedidaTO>();
	}

	/**
	 * Construtor completo de objeto simples de transferencia
	 * 
	 * @param id
	 *            chave primaria (ID da tabela de Produtos)
	 * @param codigo
	 *            codigo do Produto
	 * @param descricao
	 *            descricao do Produto
	 * @param unidadeMedida
	 *            unidade de medida padrao do produto
	 * @param grupoProduto
	 *            chave do grupo de produtos do produto
	 */
	public ProdutoResumoTO(long id, String codigo, String descricao, UnidadeMedidaTO unidadeMedida, ComboTO grupoProduto)
	{
		this.id = id;
		this.codigo = codigo;
		this.descricao = descricao;
		this.unidadeMedida = unidadeMedida;
		// Unlike the four-argument constructor, this one also sets grupoProduto. The four-argument
		// one leaves it null.
		this.grupoProduto = grupoProduto;
		this.unidadeMedidaList = new ArrayList<UnidadeMedidaTO>();
	}

	/**
	 * Construtor completo de objeto simples de transferencia
	 * 
	 * @param id
	 *            chave primaria (ID da tabela de Produtos)
	 * @param codigo
	 *            codigo do Produto
	 * @param descricao
	 *            descricao do Produto
	 * @param unidadeMedida
	 *            unidade de medida padrao do produto
	 * @param grupoProduto
	 *            chave do grupo de produtos do produto
	 * @param unidadeMedidaList
	 *            lista de unidades de medida associadas ao produto
	 */
	public ProdutoResumoTO(long id, String codigo, String descricao, UnidadeMedidaTO unidadeMedida, ComboTO grupoProduto, List<UnidadeMedidaTO> unidadeMedidaList)
	{
		this.id = id;
		this.codigo = codigo;
		this.descricao = descricao;
		this.unidadeMedida = unidadeMedida;
		this.grupoProduto = grupoProduto;
		// Keeps the given list as is, with no copy. A null argument leaves unidadeMedidaList null.
		this.unidadeMedidaList = unidadeMedidaList;
	}

	/**
	 * Leaves unidadeMedidaList null and id at 0, unlike the constructors that build an empty list.
	 */
	public ProdutoResumoTO(){
	}

	/**
	 * @return the id
	 */
	public long getId()
	{
		return id;
	}
	
	public String getID()
	{
		// String form of id. An unset id gives "0".
		return String.valueOf( id );
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao()
	{
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo()
	{
		return codigo;
	}

	/**
	 * @param codigo
	 *            the codigo to set
	 */
	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	/**
	 * @return the unidadeMedida
	 */
	public UnidadeMedidaTO getUnidadeMedida()
	{
		return unidadeMedida;
	}

	/**
	 * @param unidadeMedida
	 *            the unidadeMedida to set
	 */
	public void setUnidadeMedida(UnidadeMedidaTO unidadeMedida)
	{
		this.unidadeMedida = unidadeMedida;
	}
	
	public String getDescricaoUnidadeMedida(){
		// Null when no unit is set.
		return unidadeMedida != null ? unidadeMedida.getDescricao() : null;
	}

	/**
	 * Compara pela descricao, diferenciando maiusculas de minusculas.
	 */
	@Override
	public int compareTo(ProdutoResumoTO produto)
	{
		// Trims but keeps case, so uppercase letters sort before lowercase. For example, "Zebra"
		// comes before "arroz" because 'Z' is 90 and 'a' is 97. ProdutoCatalogoTO ignores case
		// instead. A null product or a null description on either side returns 0.
		return (descricao != null && produto != null) && (produto.getDescricao() != null)
				? descricao.trim().compareTo(produto.getDescricao().trim())
				: 0;
	}

	public ComboTO getChaveGrupoProduto(){
		return grupoProduto;
	}
	
	public void setChaveGrupoProduto(ComboTO grupoProduto){
		this.grupoProduto = grupoProduto;
	}

	/**
	 * @return the unidadeMedidaList
	 */
	public List<UnidadeMedidaTO> getUnidadeMedidaList(){
		return unidadeMedidaList;
	}

	/**
	 * @param unidadeMedidaList the unidadeMedidaList to set
	 */
	public void setUnidadeMedidaList(List<UnidadeMedidaTO> unidadeMedidaList){
		this.unidadeMedidaList = unidadeMedidaList;
	}

}
