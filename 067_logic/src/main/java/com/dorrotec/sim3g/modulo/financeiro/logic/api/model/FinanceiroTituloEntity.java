/*
 * Holds one financial title's data, computes the amount still owed, and maps itself to TituloTO
 * and FinanceiroTituloTO transfer objects. Fields are filled through the full constructor and read
 * through getters. getFinanceitoTituloTO nests the TituloTO and adds client, local and filial
 * combos. dataEmissao, idLocalFilial and descricaoLocalFilial are not constructor parameters, so
 * they stay null unless code with access to these protected fields sets them.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceiroTituloEntity implements IEntity<FinanceiroTituloEntity>{

	/**
	 * The key is a primitive, so getId can always wrap it even though there is no null case.
	 */
	protected long pk;
	protected boolean pago;
	protected boolean vencido;
	protected Identity<LocalAggregate> idLocal;
	protected Identity<FilialEntity> idLocalFilial;
	protected String descricaoLocalFilial;
	protected Identity<ClienteEntity> idCliente;
	protected String descricao;
	protected String numeroDocumento;
	protected Date dataEmissao;
	protected Date dataVencimento;
	protected Date dataPagamento;
	protected String portador;
	protected String tipoTitulo;
	protected BigDecimal valorOriginal;
	protected BigDecimal valorPagoParcial;
	protected BigDecimal valorDesconto;
	protected BigDecimal valorJuros;
	protected BigDecimal valorDescontoPontualidade;
	protected BigDecimal valorDescontoAntecipacao;
	protected String numeroParcela;
	protected String nomeCliente;
	protected String nomeClienteFantasia;
	protected byte[] imgCliente;
	protected String descricaoLocal;
	protected String observacao;

	public FinanceiroTituloEntity() {

	}

	/**
	 * Only this constructor fills the fields; the no-argument constructor leaves every reference
	 * field null and both flags false.
	 */
	public FinanceiroTituloEntity( 
			long pk, 
			boolean pago, 
			boolean vencido, 
			Identity<LocalAggregate> idLocal, 
			Identity<ClienteEntity> idCliente, 
			String descricao, 
			String numeroDocumento, 
			Date dataVencimento, 
			Date dataPagamento, 
			String portador, 
			String tipoTitulo, 
			BigDecimal valorOriginal, 
			BigDecimal valorPagoParcial, 
			BigDecimal valorDesconto, 
			BigDecimal valorJuros, 
			BigDecimal valorDescontoPontualidade, 
			BigDecimal valorDescontoAntecipacao,
			String numeroParcela,
			String nomeCliente,
			String nomeClienteFantasia,
			byte[] imgCliente,
			String descricaoLocal,
			String observacao){

		this.pk = pk;
		this.pago = pago;
		this.vencido = vencido;
		this.idLocal = idLocal;
		this.idCliente = idCliente;
		this.descricao = descricao;
		this.numeroDocumento = numeroDocumento;
		this.dataVencimento = dataVencimento;
		this.dataPagamento = dataPagamento;
		this.portador = portador;
		this.tipoTitulo = tipoTitulo;
		this.valorOriginal = valorOriginal;
		this.valorPagoParcial = valorPagoParcial;
		this.valorDesconto = valorDesconto;
		this.valorJuros = valorJuros;
		this.valorDescontoPontualidade = valorDescontoPontualidade;
		this.valorDescontoAntecipacao = valorDescontoAntecipacao;
		this.numeroParcela = numeroParcela;
		this.nomeCliente = nomeCliente;
		this.nomeClienteFantasia = nomeClienteFantasia;
		this.imgCliente = imgCliente;
		this.descricaoLocal = descricaoLocal;
		this.observacao = observacao;
	}


	@Override
	public Identity<FinanceiroTituloEntity> getId() {
		// A new Identity is built from pk on each call instead of being stored.
		return Identity.createFrom(pk);
	}

	public Identity<LocalAggregate> getIdLocal() {
		return this.idLocal;
	}

	public Identity<FilialEntity> getIdLocalFilial() {
		return this.idLocalFilial;
	}
	
	public Identity<ClienteEntity> getIdCliente() {
		return this.idCliente;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public Date getDataEmissao() {
		return this.dataEmissao;
	}

	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	public String getPortador() {
		return this.portador;
	}

	public String getTipoTitulo() {
		return this.tipoTitulo;
	}

	public BigDecimal getValorOriginal() {
		return this.valorOriginal;
	}

	public BigDecimal getValorPagoParcial() {
		return this.valorPagoParcial;
	}

	public BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}

	public BigDecimal getValorJuros() {
		return this.valorJuros;
	}

	public BigDecimal getValorDescontoPontualidade() {
		return this.valorDescontoPontualidade;
	}

	public BigDecimal getValorDescontoAntecipacao() {
		return this.valorDescontoAntecipacao;
	}

	/**
	 * The result is original plus interest, minus the partial payment and all discounts. For
	 * example, 100 + 5 − 20 − 10 − 0 − 3 = 72 when the punctuality discount is null and the
	 * advance discount is 3. Only those two discounts fall back to zero when null; the other four
	 * amounts must be non-null.
	 */
	public BigDecimal getValorFinal(){
		return getValorOriginal().add(getValorJuros())
				.subtract(getValorPagoParcial())
				.subtract(getValorDesconto())
				.subtract(getValorDescontoPontualidade() != null ? getValorDescontoPontualidade() : BigDecimal.ZERO)
				.subtract(getValorDescontoAntecipacao() != null ? getValorDescontoAntecipacao() : BigDecimal.ZERO);
	}

	public boolean isPago() {
		return this.pago;
	}

	public boolean isVencido() {
		return this.vencido;	
	}
	
	public String getNumeroParcela() {
		return numeroParcela;
	}
	
	public String getNomeCliente() {
		return nomeCliente;
	}

	public String getNomeClienteFantasia() {
		return this.nomeClienteFantasia;
	}
	
	public byte[] getImgCliente() {
		return imgCliente;
	}
	
	public String getDescricaoLocal() {
		return descricaoLocal;
	}
	
	public String getDescricaoLocalFilial() {
		return this.descricaoLocalFilial;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * The key is the string form of the Identity built from pk. dataEmissao is copied as held and
	 * may be null.
	 */
	public TituloTO getTituloTO(){
		TituloTO to = new TituloTO();
		
		to.setChave(getId().toString());
		to.setDataEmissao(getDataEmissao());
		to.setDataPagamento(getDataPagamento());
		to.setDataVencimento(getDataVencimento());
		to.setNumeroDocumento(getNumeroDocumento());
		to.setValorOriginal(getValorOriginal());
		to.setPago(isPago());
		to.setVencido(isVencido());
		to.setTipoTitulo(getTipoTitulo());
		
		return to;
	}
	
	public FinanceiroTituloTO getFinanceitoTituloTO() throws LogicException{
		FinanceiroTituloTO to = new FinanceiroTituloTO();
		
		to.setDescricao(getDescricao());
		to.setPortador(getPortador());
		to.setTitulo(getTituloTO());
		to.setValorDesconto(getValorDesconto());
		to.setValorJuros(getValorJuros());
		to.setValorPagoParcial(getValorPagoParcial());
		// The final amount is computed at mapping time from the current field values rather than
		// stored.
		to.setValorFinal(getValorFinal());
		to.setNumeroParcela(getNumeroParcela());
		
		// The client combo is built without a null check, so idCliente must be set before mapping.
		// Local and filial, by contrast, are guarded below.
		to.setCliente(new ComboTO(this.getIdCliente().longValue(), this.getNomeCliente()));
		to.setClienteNomeFantasia(this.getNomeClienteFantasia());
		to.setImgCliente(this.getImgCliente());
		
		// The local and filial combos are set only when their ids exist; otherwise those TO fields
		// are left untouched.
		if(this.getIdLocal() != null){
			to.setLocal(new ComboTO(this.getIdLocal().longValue(), this.getDescricaoLocal()));
		}
		if(this.getIdLocalFilial() != null){
			to.setLocalFilial(new ComboTO(this.getIdLocalFilial().longValue(), this.getDescricaoLocalFilial()));
		}
		
		to.setObservacao(this.getObservacao());
		
		return to;
	}
}
