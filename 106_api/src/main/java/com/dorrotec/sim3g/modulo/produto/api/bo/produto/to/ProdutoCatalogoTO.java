package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Transfer Object de Produto, voltado para aplicacao de Catalogo
 */
public class ProdutoCatalogoTO extends ASlickGridKey implements Comparable<ProdutoCatalogoTO>, Serializable{

	private static final long	serialVersionUID	= -802348172478612736L;

	private List<Long>	idImagens;
	private Long idProduto;
	/**
	 * Starts at 0 here, while CatalogoPickListTO starts its idnAtivo at 1.
	 */
	private byte idnAtivo;
	private BigDecimal	quantidadeVendida;
	private String		codigo;
	private String		descricao;
	private ComboTO		unidadeMedida;
	private ComboTO		grupoProduto;
	private boolean		isLancamento;
	/**
	 * Primitive, so it reads 0 when no default image was given.
	 */
	private long		idImagemPadrao;
	
	public ProdutoCatalogoTO(){
	}
	
	/**
	 * 
	 * @param id
	 * @param codigo
	 * @param descricao
	 * @param unidadeMedida
	 * @param grupoProduto
	 * @param isLancamento
	 * @param IdImagemPadrao
	 */
	public ProdutoCatalogoTO(long id,String codigo,String descricao,ComboTO unidadeMedida,ComboTO grupoProduto,boolean isLancamento,long IdImagemPadrao){
		// The id is kept in the ASlickGridKey parent, not in idProduto. idProduto, idImagens,
		// quantidadeVendida and idnAtivo keep their defaults.
		super.setId(id);
		this.codigo= codigo;
		this.descricao= descricao;
		this.unidadeMedida= unidadeMedida;
		this.grupoProduto= grupoProduto;
		this.isLancamento= isLancamento;
		this.idImagemPadrao = IdImagemPadrao;
	}

	@Override
	public long getId(){
		return super.getId();
	}
	
	/**
	 * String form of the same id held by the parent. For example, 42 gives "42".
	 */
	public String getID(){
		return String.valueOf( super.getId() );
	}
	
	/**
	 * @param id
	 *            the id to set
	 */
	@Override
	public void setId(long id){
		super.setId( id );
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao(){
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao){
		this.descricao = descricao;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo(){
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}

	/**
	 * @return the unidadeMedida
	 */
	public ComboTO getUnidadeMedida(){
		return unidadeMedida;
	}

	/**
	 * @param unidadeMedida the unidadeMedida to set
	 */
	public void setUnidadeMedida(ComboTO unidadeMedida){
		this.unidadeMedida = unidadeMedida;
	}
	
	/**
	 * Null when no unit is set, so callers need no null check of their own.
	 */
	public String getDescricaoUnidadeMedida(){
		return unidadeMedida != null ? unidadeMedida.getDescricao() : null;
	}
	
	/**
	 * The getter and setter use the name ChaveGrupoProduto, so the bean property is
	 * chaveGrupoProduto, not grupoProduto.
	 */
	public ComboTO getChaveGrupoProduto(){
		return grupoProduto;
	}
	
	public void setChaveGrupoProduto(ComboTO grupoProduto){
		this.grupoProduto = grupoProduto;
	}

	/**
	 * @return the quantidadeVendida
	 */
	public BigDecimal getQuantidadeVendida(){
		return quantidadeVendida;
	}

	/**
	 * @param quantidadeVendida the quantidadeVendida to set
	 */
	public void setQuantidadeVendida(BigDecimal quantidadeVendida){
		this.quantidadeVendida = quantidadeVendida;
	}

	/**
	 * @return the isLancamento
	 */
	public boolean isLancamento(){
		return isLancamento;
	}

	/**
	 * @param isLancamento the isLancamento to set
	 */
	public void setLancamento(boolean isLancamento){
		this.isLancamento = isLancamento;
	}

	/**
	 * @return the idImagemPadrao
	 */
	public long getIdImagemPadrao(){
		return idImagemPadrao;
	}

	/**
	 * @param idImagemPadrao the idImagemPadrao to set
	 */
	public void setIdImagemPadrao(long idImagemPadrao){
		this.idImagemPadrao = idImagemPadrao;
	}

	/**
	 * @return the list
	 */
	public List<Long> getIdImagens(){
		return idImagens;
	}

	/**
	 * @param idImagens the list to set
	 */
	public void setIdImagens(List<Long> idImagens){
		this.idImagens = idImagens;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo(){
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo){
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Compara pela descricao, sem diferenciar maiusculas de minusculas.
	 */
	@Override
	public int compareTo(ProdutoCatalogoTO produto)
	{
		// Trims and lower-cases both descriptions, so " Arroz" and "arroz" compare as 0. A null
		// product or a null description on either side also returns 0. Such items then sort as
		// equal to any other.
		return (descricao != null && produto != null) && (produto.getDescricao() != null)
				? descricao.trim().toLowerCase().compareTo(produto.getDescricao().trim().toLowerCase())
				: 0;
	}

	public Long getIdProduto(){
		return idProduto;
	}
	
	public void setIdProduto(Long idProduto){
		this.idProduto= idProduto;
	}

	@Override
	public IPrimaryKey toEntity(){
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity){
		return null;
	}

}
