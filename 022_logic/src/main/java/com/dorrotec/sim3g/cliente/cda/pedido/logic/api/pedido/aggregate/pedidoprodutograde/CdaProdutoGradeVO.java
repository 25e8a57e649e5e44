/*
 * Holds one product-grade line of an order: product and grade ids, quantity, colour, size,
 * barcode, offer flag and stock. Every price figure is read from a CdaPrecoVO. Fields are set only
 * in the constructor. Each alterar/atualizar method returns a new instance that copies every field
 * except the changed quantity or price object, so callers must keep the returned value. Price
 * changes are delegated to the CdaPrecoVO method of the same purpose, and quantity changes are
 * validated first. The finished line is copied out either into a PedidoProdutoGradeV2 entity or
 * into a CdaProdutoGradeTO.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.List;

public class CdaProdutoGradeVO implements ICdaProdutoGradeVO {
    /**
     * Shared zero used as the lower bound in quantity validation and as the value of
     * getQuantidadeItens.
     */
    private static final BigDecimal ZERO = DecimalUtils.zero();
    private long pk;
    private String chave;
    private Identity<ProdutoAggregate> idProduto;
    private Identity<ProdutoGradeAggregate> idProdutoGrade;
    
    private BigDecimal quantidade;
    
    private ComboTO cor;
    private ComboTO tamanho;
    private boolean permiteVendaFracionada;
    private String codigoBarra;
    
    private boolean idnOferta;
    /**
     * Source of every price, discount and min/max value. isTemPreco is the only method that checks
     * it for null.
     */
    private CdaPrecoVO precoVO;
    
    /**
     * Stock is only carried through to the transfer object and plays no part in validation or
     * pricing.
     */
    private BigDecimal estoque;

    public CdaProdutoGradeVO(
            long pk
            , String chave
            , Identity<ProdutoAggregate> produto
            , Identity<ProdutoGradeAggregate> produtoGrade
            , BigDecimal quantidade
            , CdaPrecoVO precoVO
            , ComboTO cor
            , ComboTO tamanho
            , boolean permiteVendaFracionada
            , String codigoBarra
            , boolean idnOferta
            , BigDecimal estoque
            ) {
        this.pk = pk;
        this.chave = chave;
        this.idProduto = produto;
        this.idProdutoGrade = produtoGrade;
        this.quantidade = quantidade;
        this.cor = cor;
        this.tamanho = tamanho;
        this.permiteVendaFracionada = permiteVendaFracionada;
        this.codigoBarra = codigoBarra;
        this.idnOferta = idnOferta;
        this.precoVO = precoVO;
        this.estoque = estoque;
    }

    public final long getPK() {
        return pk;
    }
    public final long getOrdem() {
        return -1; // TODO ver onde obter a ordem
    }
    public final String getChave() {
        return chave;
    }

    public final Identity<ProdutoAggregate> getProduto() {
        return idProduto;
    }

    public final Identity<ProdutoGradeAggregate> getProdutoGrade() {
        return idProdutoGrade;
    }

    @Override
    public final BigDecimal getQuantidade() {
        return quantidade;
    }
    
    public BigDecimal getQuantidadeItens() {
        return ZERO;
    }
    
    @Override
    public final BigDecimal getPrecoBase() {
        return precoVO.getPrecoBase();
    }

    public final BigDecimal getPrecoOriginal() {
        return precoVO.getPrecoOriginal();
    }
    
    public final BigDecimal getPrecoSugerido() {
        return precoVO.getPrecoOriginal();
    }
    
    public final BigDecimal getPrecoVenda() {
        return precoVO.getPrecoVenda();
    }
    
    /**
     * Quantity times sale price, e.g. 3 × 10.00 = 30.00.
     */
    public final BigDecimal getPrecoTotal() {
        return DecimalUtils.multiplicar(getQuantidade(), getPrecoVenda());
    }

    @Override
    public final BigDecimal getPrecoTotalOriginal() {
        return DecimalUtils.mul(getPrecoOriginal(), getQuantidade());
    }
    
    @Override
    public final BigDecimal getValorDesconto() {
        return precoVO.getValorDesconto();
    }

    @Override
    public final BigDecimal getPercentualDesconto() {
        return precoVO.getPercentualDesconto();
    }

    @Override
    public boolean isPermiteVendaFracionada() {
        return permiteVendaFracionada;
    }
    
    public final String getCodigoBarra() {
        return codigoBarra;
    }
    
    @Override
    public boolean isOferta() {
    	return idnOferta;
    }
    
    @Override
    public CdaProdutoGradeVO alterarQuantidade(BigDecimal quantidadeNovo) throws ValidationException {
        validarQuantidade(quantidadeNovo, false);
        return new CdaProdutoGradeVO(
                pk, 
                chave, 
                idProduto,
                idProdutoGrade, 
                quantidadeNovo, 
                precoVO, 
                cor, 
                tamanho, 
                permiteVendaFracionada, 
                codigoBarra,
                idnOferta,
                estoque);
    }
    
    @Override
    public CdaProdutoGradeVO alterarPreco(CdaPrecoVO precoVO) {
        return new CdaProdutoGradeVO(
                pk, 
                chave, 
                idProduto,
                idProdutoGrade, 
                quantidade, // não altera a quantidade 
                precoVO, 
                cor, 
                tamanho, 
                permiteVendaFracionada, 
                codigoBarra,
                idnOferta,
                estoque);
    }
    
    @Override
    public CdaProdutoGradeVO alterarPercentualDesconto(BigDecimal percentualDescontoNovo) throws ValidationException {
        // Any discount validation happens inside CdaPrecoVO; its ValidationException propagates
        // and no new line is built.
        CdaPrecoVO precoVOAtualizado = precoVO.alterarPercentualDesconto(percentualDescontoNovo);
        return new CdaProdutoGradeVO(
	            pk, 
	            chave, 
	            idProduto,
	            idProdutoGrade, 
                quantidade, 
	            precoVOAtualizado, 
	            cor, 
	            tamanho, 
	            permiteVendaFracionada, 
	            codigoBarra,
	            idnOferta,
	            estoque);
    }

	@Override
	public CdaProdutoGradeVO alterarPreco(BigDecimal precoVendaNovo) throws ValidationException {
        CdaPrecoVO precoVOAtualizado = precoVO.alterarPrecoVenda(precoVendaNovo);
		return new CdaProdutoGradeVO(
                pk, 
                chave, 
                idProduto,
                idProdutoGrade, 
                quantidade, 
                precoVOAtualizado, 
                cor, 
                tamanho, 
                permiteVendaFracionada, 
                codigoBarra,
                idnOferta,
                estoque);
    }
    
    @Override
    public CdaProdutoGradeVO alterarPrecoBase(BigDecimal precoBaseNovo) throws ValidationException {
        CdaPrecoVO precoVOAtualizado = precoVO.alterarPrecoBase(precoBaseNovo);
        return new CdaProdutoGradeVO(
	            pk, 
	            chave, 
	            idProduto,
	            idProdutoGrade, 
	            quantidade, 
	            precoVOAtualizado, 
	            cor, 
	            tamanho, 
	            permiteVendaFracionada, 
	            codigoBarra,
	            idnOferta,
	            estoque);
    }

    @Override
    public CdaProdutoGradeVO atualizarPrecoBase(BigDecimal percentualAcrescimoCondicaoPagamento, BigDecimal percentualDescontoCondicaoPagamento, List<BigDecimal> percentualTipoDescontoList) throws ValidationException {
        // The CdaPrecoVO method takes the discount percentage before the surcharge percentage, the
        // reverse of this method's parameter order, so the two are swapped here on purpose and
        // must stay in this order.
        CdaPrecoVO precoVOAtualizado = precoVO.atualizarPrecoBase(percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento, percentualTipoDescontoList);
        return new CdaProdutoGradeVO(
                pk, 
                chave, 
                idProduto,
                idProdutoGrade, 
                quantidade, 
                precoVOAtualizado, 
                cor, 
                tamanho, 
                permiteVendaFracionada, 
                codigoBarra,
                idnOferta,
                estoque);
    }

    /**
     * All rules are registered under the single field name "quantidadeVenda", so any failure is
     * reported against that name. The non-zero rule is added only when validarValorZero is true,
     * and alterarQuantidade passes false.
     */
    private void validarQuantidade(BigDecimal quantidadeNova, boolean validarValorZero) throws ValidationException {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("quantidadeVenda").add(new NotNullValidator()).value(quantidadeNova);
        
        // não pode ser negativa
        val.get("quantidadeVenda").add(new RangeDecimalValidator().min(ZERO)).value(quantidadeNova);
        if(validarValorZero) {
            val.get("quantidadeVenda").add(new NotZeroValidator()).value(quantidadeNova);
        }
        
        // Runs every rule registered above in one pass, so null, negative and (when requested)
        // zero quantities are checked together.
        val.isValid(null);
    }
    
    /**
     * Writes this line into a caller-supplied entity. Product and grade are attached as new
     * objects that carry only their ids, not as loaded records.
     */
    public final void toPedidoProdutoGradeV2(PedidoProdutoGradeV2 ppgV2) {
        ppgV2.setPK(pk);
        
        Produto produto = new Produto();
        produto.setIdProduto(idProduto.longValue());
        ppgV2.setProduto(produto);
        
        ProdutoGrade produtoGrade = new ProdutoGrade();
        produtoGrade.setIdProdutoGrade(idProdutoGrade.longValue());
        ppgV2.setProdutoGrade(produtoGrade);
        
        ppgV2.setQuantidade(quantidade);
        
        ppgV2.setPrecoOriginal(getPrecoOriginal());
        ppgV2.setPrecoVenda(getPrecoVenda());
        ppgV2.setPrecoSugerido(getPrecoSugerido());
        
        // The boolean is stored in the entity as a byte flag, 1 for offer and 0 otherwise.
        ppgV2.setIdnOferta(idnOferta ? (byte)1 : (byte)0);

        ppgV2.setPrecoMinimo(precoVO.getPrecoMinimo());
        ppgV2.setPrecoMaximo(precoVO.getPrecoMaximo());
        
        // A negative discount is stored as a surcharge. For example, a discount of -5% and -2.50
        // is written as a 5% surcharge of 2.50, with both discount fields set to null. A zero or
        // positive discount goes to the discount fields, and both surcharge fields are nulled, so
        // only one pair is ever filled.
        if(DecimalUtils.zero().compareTo(getPercentualDesconto()) > 0) {
            // tipo de ajuste é acréscimo
            ppgV2.setPercentualAcrescimo(getPercentualDesconto().negate());
            ppgV2.setValorAcrescimo(getValorDesconto().negate());
            ppgV2.setPercentualDesconto(null);
            ppgV2.setValorDesconto(null);
        } else {
            ppgV2.setPercentualDesconto(getPercentualDesconto());
            ppgV2.setValorDesconto(getValorDesconto());
            ppgV2.setPercentualAcrescimo(null);
            ppgV2.setValorAcrescimo(null);
        }
    }

    @Override
    public final CdaProdutoGradeTO toPedidoProdutoGradeTO() {
        CdaProdutoGradeTO to = new CdaProdutoGradeTO();
        to.setIdProduto(idProduto.longValue());
        to.setIdProdutoGrade(idProdutoGrade.longValue());
        to.setCor(cor);
        to.setTamanho(tamanho);
        to.setQuantidade(getQuantidade()); 
        to.setQuantidadeEstoque(estoque);
        to.setPreco(getPrecoVenda());
        to.setCodigoBarra(getCodigoBarra());
        return to;
    }

    @Override
    public String getDescricaoCor() {
        return cor == null ? "" : cor.getDescricao();
    }

    @Override
    public Long getIdCor() {
        return cor == null ? null : cor.getIdLong();
    }

    @Override
    public String getDescricaoTamanho() {
        // Same rule as colour: with no size, the description is "" and the id is null.
        return tamanho == null ? "" : tamanho.getDescricao();
    }

    @Override
    public Long getIdTamanho() {
        return tamanho == null ? null : tamanho.getIdLong();
    }
    
    @Override
	public boolean isTemPreco() {
        // False when there is no price object, otherwise the price object decides.
        return this.precoVO != null && this.precoVO.isTemPreco();
    }

}
