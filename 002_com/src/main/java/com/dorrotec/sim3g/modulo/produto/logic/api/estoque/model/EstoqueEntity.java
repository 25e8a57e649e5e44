/*
 * Holds one stock position of a product: its quantity, position date and time, stock type, lots,
 * and references to the product, branch, segment and grade held as identities. The constructor is
 * package-private, so instances are built by EstoqueEntityFactory. After creation, the quantity
 * changes only through alterarQuantidade, and toEstoque writes it onto a persistence Estoque for
 * the repository to store.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EstoqueEntity implements IEntity<EstoqueEntity>{
    
	long                				pk;
	BigDecimal          				quantidade;
	Date                				dataPosicao;
    String              				horaPosicao;
    TipoEstoqueVO 						tipoEstoqueVO;
    Identity<ProdutoAggregate> 			produto;
    Identity<FilialEntity>      		filial;
    Identity<SegmentoEntity>    		segmento;
    List<LoteVO>                		loteList;
    Identity<ProdutoGradeAggregate>     produtoGrade;
	
	EstoqueEntity(long pk,
			BigDecimal quantidade,
			Date dataPosicao,
			String horaPosicao,
			TipoEstoqueVO tipoEstoqueVO,
			Identity<ProdutoAggregate> produto,
			Identity<FilialEntity> filial,
			Identity<SegmentoEntity> segmento,
			List<LoteVO> loteList,
			Identity<ProdutoGradeAggregate> produtoGrade) {
		
		super();
		this.pk             = pk;
		this.quantidade 	= quantidade;
		this.dataPosicao 	= dataPosicao;
		this.horaPosicao 	= horaPosicao;
		this.tipoEstoqueVO 	= tipoEstoqueVO;
		this.produto 		= produto;
		this.filial 		= filial;
		this.segmento 		= segmento;
		this.loteList		= loteList;
		this.produtoGrade   = produtoGrade;
	}

	public Identity<EstoqueEntity> getId() {
		return new Identity<EstoqueEntity>(this.pk);
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public Date getDataPosicao() {
		return dataPosicao;
	}

	public String getHoraPosicao() {
		return horaPosicao;
	}

	public TipoEstoqueVO getTipoEstoqueVO() {
		return tipoEstoqueVO;
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	public Identity<SegmentoEntity> getSegmento() {
		return segmento;
	}

	public List<LoteVO> getLoteList() {
		return loteList;
	}
	
	public Identity<ProdutoGradeAggregate> getProdutoGrade() {
        return produtoGrade;
    }    

	// Subtracts qtde from the quantity; if there is not enough stock, the quantity becomes zero.
	public void alterarQuantidade(BigDecimal qtde) {
		// A null quantity is also reset to zero. Example: quantity 5 with qtde 3 leaves 2, while
		// quantity 5 with qtde 8 becomes 0 rather than -3. qtde must not be null when a quantity
		// is set, because compareTo is called with it.
		if(this.quantidade == null || this.quantidade.compareTo(qtde) < 0){
			this.quantidade = DecimalUtils.zero();
		} else {
			this.quantidade = DecimalUtils.diminuir(this.quantidade, qtde);
		}
	}
	
	/**
	 * Copies only the quantity and leaves every other field of the target as it was, which is why
	 * the repository's add loads the existing record first.
	 */
	public Estoque toEstoque(Estoque estoque) {
		estoque.setQuantidade(this.quantidade);
		return estoque;
	}
}
