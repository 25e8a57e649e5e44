/*
 * Holds one product line of a quotation (cotação) and its quota control, with an initial balance,
 * prices, validity dates, quantity movements and approval requests. The alterar* and on* methods
 * return a new CotacaoVO built from the current values with one or a few values replaced. The
 * validar* methods check balance and dates against today, the origin limit and the product group.
 * finalizar records a starting movement where needed and opens the COTACAO_APROVACAO request.
 * toControleCota and toCotacaoItemTO turn the state into a persistence entity and a view object,
 * and a nested Builder gives a second way to build an instance.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.ControleCotaMovimentoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.aprovacao.CotacaoAprovacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.aprovacao.CotacaoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Most fields are final, and copies are made through the public constructor. The three public
 * components are passed by reference into each copy, so a change made through one copy's aprovacao
 * or movimentos shows in every copy that shares that component.
 */
public class CotacaoVO {
	
	private final Identity<CotaEntity> idCota;
	private final Identity<ControleCotaAggregate> idControleCota;
	private final Identity<CotaEntity> idCotaOrigem;
	private final Identity<ControleCotaAggregate> idControleCotaOrigem;
	private final Identity<ProdutoAggregate> idProduto;
	private final Long idImagemPadrao;
	/**
	 * Compared case-insensitively with "RESFRIADOS" in several methods. For that group the saldo
	 * limit check is skipped, price changes are restricted and the stricter date rules apply.
	 */
	private final String codigoGrupoProduto;
	private final String numeroCotacao;
	private final String produto;
	private final String unidadeMedida;
	/**
	 * Not final, but assigned only in the constructors; horaCadastro holds the time as "HH:mm:ss"
	 * text.
	 */
	private Date dataCadastro;
	private String horaCadastro;
	private final Date dataInicioVigencia;
	private final Date dataFimVigencia;
	private final BigDecimal pesoMedio;
	/**
	 * The starting quantity, which counts as the available balance only while movimentos has no
	 * items.
	 */
	private final BigDecimal saldoInicial;
	private final BigDecimal precoTabela;
	private final BigDecimal precoVenda;
	private final boolean isTemImagem;
	private final boolean isFinalizada;
	private final String observacao;
	
	/**
	 * Approval requests looked up by a string key. Most methods call it without a null check, so
	 * it is expected to be set.
	 */
	public CotacaoAprovacaoComponent aprovacao;
	/**
	 * Quantity movements of this item's quota control; finalizar and adicionarMovimento add to it.
	 */
	public ControleCotaMovimentoComPkComponent movimentos;
	
	/**
	 * Movements of the origin quota control; getLimite combines them into the upper bound for
	 * saldoInicial, and onSelecionarProduto fills them.
	 */
	public ControleCotaMovimentoComPkComponent movimentosLimite;
	
	/**
	 * Takes every field in declaration order, and every copy method repeats the full argument
	 * list. A new field therefore has to be added to each of those calls and to the Builder.
	 */
	public CotacaoVO(Identity<CotaEntity> idCota, Identity<ControleCotaAggregate> idControleCota, Identity<CotaEntity> idCotaOrigem,
			Identity<ControleCotaAggregate> idControleCotaOrigem, Identity<ProdutoAggregate> idProduto, Long idImagemPadrao,
			String codigoGrupoProduto, String numeroCotacao, String produto, String unidadeMedida, Date dataCadastro, String horaCadastro,
			Date dataInicioVigencia, Date dataFimVigencia, BigDecimal pesoMedio, BigDecimal saldoInicial, BigDecimal precoTabela,BigDecimal precoVenda,
			boolean isTemImagem, boolean isFinalizada, String observacao,
			CotacaoAprovacaoComponent aprovacao, ControleCotaMovimentoComPkComponent movimentos,
			ControleCotaMovimentoComPkComponent movimentosLimite) {
		this.idCota = idCota;
		this.idControleCota = idControleCota;
		this.idCotaOrigem = idCotaOrigem;
		this.idControleCotaOrigem = idControleCotaOrigem;
		this.idProduto = idProduto;
		this.idImagemPadrao = idImagemPadrao;
		this.codigoGrupoProduto = codigoGrupoProduto;
		this.numeroCotacao = numeroCotacao;
		this.produto = produto;
		this.unidadeMedida = unidadeMedida;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.pesoMedio = pesoMedio;
		this.saldoInicial = saldoInicial;
		this.precoTabela = precoTabela;
		this.precoVenda = precoVenda;
		this.isTemImagem = isTemImagem;
		this.isFinalizada = isFinalizada;
		this.observacao = observacao;
		this.aprovacao = aprovacao;
		this.movimentos = movimentos;
		this.movimentosLimite = movimentosLimite;
	}

	public Identity<CotaEntity> getIdCota() {
		return idCota;
	}
	
	/**
	 * Unlike getIdCota, this returns the unwrapped long of the identity rather than the Identity
	 * object.
	 */
	public Long getIdControleCota() {
		return idControleCota.longValue();
	}

	public Identity<CotaEntity> getIdCotaOrigem() {
		return idCotaOrigem;
	}

	public Long getIdControleCotaOrigem() {
		return idControleCotaOrigem.longValue();
	}
	
	public Long getIdProduto() {
		return idProduto.longValue();
	}

	public String getCodigoGrupoProduto() {
		return codigoGrupoProduto;
	}	
	
	public String getNumeroCotacao() {
		return numeroCotacao;
	}

	public String getProduto() {
		return produto;
	}
	
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	
	public BigDecimal getSaldoInicial() {
		return saldoInicial;
	}
	
	/**
	 * Derived from pesoMedio and the current available balance, so it follows movements rather
	 * than saldoInicial once movements exist.
	 */
	private BigDecimal getPesoTotal() {
		return DecimalUtils.multiplicar(pesoMedio, getSaldoDisponivel());
	}
	
	/**
	 * Derived from the available balance and precoVenda, not precoTabela.
	 */
	private BigDecimal getValorTotal() {
		return DecimalUtils.multiplicar(getSaldoDisponivel(), precoVenda);
	}
	
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}
	
	/**
	 * Starts from zero and folds in each limit movement's quantity with DecimalUtils.somar, so an
	 * empty movimentosLimite gives a limit of zero. In validarLimite that zero limit admits only a
	 * saldo of zero.
	 */
	public BigDecimal getLimite() {
		BigDecimal limite = BigDecimal.ZERO;
		for (CotacaoMovimentoTO to : movimentosLimite.getItens()) {
			limite = (DecimalUtils.somar(limite, to.getQuantidade()));
		}
		return limite;
	}
	
	/**
	 * Chooses between two sources. With saldoInicial 100 and no movements the result is 100. Once
	 * any movement exists, only the movement quantities are combined and saldoInicial no longer
	 * takes part. Every item is included whatever its idnAtivo.
	 */
	private BigDecimal getSaldoDisponivel() {
		BigDecimal saldoMovimentos = BigDecimal.ZERO;
		if (movimentos.count() > 0) {
			for (CotacaoMovimentoTO to : movimentos.getItens()) {
				saldoMovimentos = (DecimalUtils.somar(saldoMovimentos, to.getQuantidade()));
			}
		} else {
			saldoMovimentos = saldoInicial;
		}
		
		return saldoMovimentos;
	}

	/**
	 * Links the item to an origin quota only when it has none yet. If both origin ids are already
	 * present, the same instance is returned unchanged and both arguments are ignored.
	 */
	public CotacaoVO onSelecionarProduto(ControleCotaTO limiteCota, List<CotacaoMovimentoTO> list) throws Exception {

		CotacaoVO vo = this;
		
		if (idCotaOrigem == null || idControleCotaOrigem == null) {
			Identity<ControleCotaAggregate> idControleCotaOrigem = null;
			Identity<CotaEntity> idCotaOrigem = null;
			ControleCotaMovimentoComPkComponent movimentosLimite = ControleCotaMovimentoComPkComponent.createNew();
			// With a null limiteCota the copy gets null origin ids and an empty limit component,
			// and list is not read. getLimite then yields zero.
			if (limiteCota != null) {
				idControleCotaOrigem = Identity.createFrom(limiteCota.getIdControleCota());
				idCotaOrigem = Identity.createFrom(limiteCota.getIdCota());
				for (CotacaoMovimentoTO ccmLimite : list) {
					movimentosLimite.adicionar(ccmLimite);
				}
				
			}
			vo = new CotacaoVO(this.idCota, this.idControleCota, idCotaOrigem, idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
					this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
					this.horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
					this.aprovacao, this.movimentos, movimentosLimite);
		}
		
		return vo;
	}

	/**
	 * Builds a fresh movement component from list instead of changing the shared one, so other
	 * copies keep their earlier movements. An empty list gives a component with no items, and
	 * getSaldoDisponivel then falls back to saldoInicial.
	 */
	public CotacaoVO atualizarMovimentos(List<CotacaoMovimentoTO> list) throws Exception {

		ControleCotaMovimentoComPkComponent movimentos = ControleCotaMovimentoComPkComponent.createNew();
		for (CotacaoMovimentoTO ccm : list) {
			movimentos.adicionar(ccm);
		}
		
		CotacaoVO vo = new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, movimentos, this.movimentosLimite);
		return vo;
	}
	
	/**
	 * Stamps the current moment as the registration date and formats its time as HH:mm:ss. It also
	 * takes the quotation number and the cota and control ids supplied for the new item.
	 */
	public CotacaoVO onBeforeAddItem(String numeroCotacao, Identity<CotaEntity> idCota, Identity<ControleCotaAggregate> idControleCota) throws Exception {
		Date dataCadastro = new Date();
		String horaCadastro = new SimpleDateFormat("HH:mm:ss").format(dataCadastro);
		return new CotacaoVO(idCota, idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				numeroCotacao, this.produto, this.unidadeMedida, dataCadastro,
				horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}

	/**
	 * Performs no check itself; validarLimite is the separate check of a balance against the
	 * origin limit.
	 */
	public CotacaoVO alterarSaldoInicial(BigDecimal saldoInicial) {
		return new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}
	
	/**
	 * For RESFRIADOS the new price goes through a range rule whose maximum is zero, with the
	 * not-authorized message key, and val.isValid(null) runs that rule. Other groups pass any
	 * value through to the copy.
	 */
	public CotacaoVO alterarPreco(BigDecimal precoVenda) throws ValidationException {
		
		if("RESFRIADOS".equalsIgnoreCase(codigoGrupoProduto)){
			EntityValidatorTemplate val = new EmptyEntityValidator();
			val.get("precoVenda").
			add(new RangeDecimalValidator(null, "standard.pedido.msg.cotacao.alteracao.preco.nao.autorizada").max(BigDecimal.ZERO)).
			value(precoVenda);
			val.isValid(null);
		}
		
		return new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}

	/**
	 * Stores the date as given; range checks happen only in validarDataFimVigencia and
	 * validarDadosObrigatoriosFinalizar.
	 */
	public CotacaoVO alterarDataInicioVigencia(Date dataInicioVigencia) {
		return new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}

	public CotacaoVO alterarDataFimVigencia(Date dataFimVigencia) {
		return new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, this.dataInicioVigencia, dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, this.observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}
	
	/**
	 * Keeps the text as given; toControleCota later writes an empty observation as null.
	 */
	public CotacaoVO alterarObservacao(String observacao) {
		return new CotacaoVO(this.idCota, this.idControleCota, this.idCotaOrigem, this.idControleCotaOrigem, this.idProduto, this.idImagemPadrao, this.codigoGrupoProduto,
				this.numeroCotacao, this.produto, this.unidadeMedida, this.dataCadastro,
				this.horaCadastro, this.dataInicioVigencia, this.dataFimVigencia, this.pesoMedio, this.saldoInicial, this.precoTabela, this.precoVenda, this.isTemImagem, this.isFinalizada, observacao,
				this.aprovacao, this.movimentos, this.movimentosLimite);
	}

	/**
	 * Checks the candidate value passed in, not the current field, and skips RESFRIADOS. Example:
	 * with limit movements totalling 50, a value of 60 or of -1 breaks the range, while 0 to 50
	 * passes.
	 */
	public void validarLimite(BigDecimal saldoInicial) throws ValidationException {
		if (!"RESFRIADOS".equalsIgnoreCase(codigoGrupoProduto)) {
			EntityValidatorTemplate val = new EmptyEntityValidator();
			val.get("saldoInicial").
				add(new RangeDecimalValidator().min(BigDecimal.ZERO).max(getLimite())).
				value(saldoInicial);
			val.isValid(null);
		}
	}
	
	/**
	 * Does nothing unless both the stored start date and the given end date are non-null. The end
	 * date checked is the argument, while the start date is this item's field.
	 */
	public void validarDataFimVigencia(String horarioLimite, Date dataFimVigencia) throws ValidationException, WSException {
		
		if (dataInicioVigencia != null && dataFimVigencia != null) {
			Calendar cal = Calendar.getInstance();
			
			cal.setTime(dataInicioVigencia);
			
			// 6 is Calendar.FRIDAY, so maxDate becomes the Friday of the week that holds
			// dataInicioVigencia, with the week start taken from the default locale. It is only
			// used by the branch for groups other than RESFRIADOS.
			cal.set(Calendar.DAY_OF_WEEK, 6);
			
			Date maxDate = DateUtil.corrigeHorario(cal.getTime());
			
			EntityValidatorTemplate val = new EmptyEntityValidator();
			
			if("RESFRIADOS".equalsIgnoreCase(getCodigoGrupoProduto())){
				
				// The cut-off time applies only when the start date, after
				// DateUtil.corrigeHorario, equals DateUtil.newDate() and a horarioLimite is
				// supplied. A start date on another day skips straight to the range checks.
				if(DateUtil.newDate().equals(DateUtil.corrigeHorario(dataInicioVigencia)) && horarioLimite != null){
					
					// Requires two-digit hours 00 to 24 and two-digit minutes. For example,
					// "17:30" and "24:00" pass, while "9:30" and "25:00" throw WSException before
					// any validator runs.
					if(!horarioLimite.matches("(?:[0-1][0-9]|2[0-4]):[0-5]\\d")){
						throw new WSException("standard.pedido.msg.cotacao.resfriados.hora.invalida");
					}
					
					SimpleDateFormat format = new SimpleDateFormat("HH:mm");
					
					String horaAtual = format.format(new Date());
					
					// The same rule is registered on both date fields, and it fails when
					// TimeUtils.compareTo of the current HH:mm against horarioLimite returns a
					// positive value. A null result fails with the not-null message.
					val.get("dataInicioVigencia").
					add(new FieldValidator() {
						
						@Override
						public void isValid(Object value) throws FieldValidationException {
							if (value == null) {
								throw new FieldValidationException("validation.object.notnull", value);
				            }
							
							Long valor = (Long) value;
							
							if(valor > 0){
								throw new FieldValidationException(AppMessages.get("standard.pedido.msg.cotacao.resfriados.horario", horarioLimite), null);
							}
							
						}
					})
					.value(TimeUtils.compareTo(horaAtual, horarioLimite));
					
					
					val.get("dataFimVigencia").
					add(new FieldValidator() {
						
						@Override
						public void isValid(Object value) throws FieldValidationException {
							if (value == null) {
								throw new FieldValidationException("validation.object.notnull", value);
				            }
							
							Long valor = (Long) value;
							
							if(valor > 0){
								throw new FieldValidationException("standard.pedido.msg.cotacao.resfriados.horario", horarioLimite);
							}
							
						}
					})
					.value(TimeUtils.compareTo(horaAtual, horarioLimite));
					
				}
				
				// Runs the cut-off rules first, so a cut-off failure is reported before the range
				// rules. resetValidator then clears them so the range rules below start from a
				// fresh set.
				val.isValid(null);
				val.resetValidator();
				
				// The start date may not be before today and must lie between dataInicioVigencia
				// and dataFimVigencia, where the end date is the argument.
				val.get("dataInicioVigencia").
				add(new RangeDateValidator().min(DateUtil.newDate())).
				add(new RangeDateValidator("standard.pedido.msg.cotacao.resfriados.data", "standard.pedido.msg.cotacao.resfriados.data").min(dataInicioVigencia).max(dataFimVigencia)).
				value(dataInicioVigencia);
				
				// For RESFRIADOS both bounds of the second range are dataInicioVigencia, so the
				// end date has to fall on the start date as well as not being before today.
				val.get("dataFimVigencia").
				add(new RangeDateValidator().min(DateUtil.newDate())).
				add(new RangeDateValidator("standard.pedido.msg.cotacao.resfriados.data", "standard.pedido.msg.cotacao.resfriados.data").min(dataInicioVigencia).max(dataInicioVigencia)).
				value(dataFimVigencia);
				val.isValid(null);
			}else{
				// For other groups the start must lie from today up to the end date and no later
				// than that week's Friday. The end must lie from both today and the start up to
				// that same Friday.
				val.get("dataInicioVigencia").
				add(new NotNullValidator()).
				add(new RangeDateValidator().min(DateUtil.newDate()).max(dataFimVigencia)).
				add(new RangeDateValidator().max(maxDate)).
				value(dataInicioVigencia);
				
				val.get("dataFimVigencia").
				add(new NotNullValidator()).
				add(new RangeDateValidator().min(DateUtil.newDate())).
				add(new RangeDateValidator().min(dataInicioVigencia).max(maxDate)).
				value(dataFimVigencia);
				val.isValid(null);
			}
		}
	}
	
	/**
	 * Validates stored state only, unlike validarLimite and validarDataFimVigencia, which take the
	 * value to check as an argument. The saldo and end-date rules are gathered first and run
	 * together by a single isValid call.
	 */
	public void validarDadosObrigatoriosFinalizar() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		
		if (!"RESFRIADOS".equalsIgnoreCase(codigoGrupoProduto)) {
			val.get("saldoInicial").
				add(new RangeDecimalValidator().min(BigDecimal.ZERO).max(getLimite())).
				value(saldoInicial);
		}
		// maxDate stays null when there is no start date, and in that case both bounds of the
		// end-date range below are null.
		Date maxDate = null;
		
		if (dataInicioVigencia != null) {
			Calendar cal = Calendar.getInstance();
			
			cal.setTime(dataInicioVigencia);
			
			cal.set(Calendar.DAY_OF_WEEK, 6);
			
			maxDate = DateUtil.corrigeHorario(cal.getTime());
		}
		// The field name is built from the product text, for example "Picanha - Vigência até", so
		// the message can point to the product being finalized.
		val.get(produto + " - Vigência até").add(new RangeDateValidator().min(dataInicioVigencia).max(maxDate)).value(dataFimVigencia);
		
		val.isValid(null);
	}

	/**
	 * Validation runs first, so if it throws, nothing is written to movimentos or aprovacao. After
	 * it, the method makes sure a movement carrying saldoInicial exists and then opens the
	 * approval request.
	 */
	public void finalizar(ComboTO usuarioConsumidor) throws WSException, ValidationException {
		
		validarDadosObrigatoriosFinalizar();
		
		if (movimentos.count() != 0) {
			List<CotacaoMovimentoTO> itens = movimentos.getItens();
			boolean temMovimentos = false;
			
			for (CotacaoMovimentoTO to : itens) {
				
				// Movements whose origin is CADRP are switched to inactive as the loop reaches
				// them, and they never count as existing movements.
				boolean isCadRP = to.getSglOrigem().equalsIgnoreCase("CADRP");
				
				if (isCadRP) to.setIdnAtivo((byte) 0);
				
				// The loop stops at the first active non-CADRP movement, so only the CADRP items
				// before that point are deactivated. In that case no new movement is added.
				if (to.getIdnAtivo() == 1 && !isCadRP) {
					temMovimentos = true;
					break;
				}
			}
			
			// Reached when every item is CADRP or inactive. A movement for saldoInicial is added,
			// marked in its text as a repeated finalization.
			if (!temMovimentos) {
				CotacaoMovimentoTO movimentoTO = CotacaoMovimentoTO.createNew(idControleCota.longValue(), null, usuarioConsumidor, saldoInicial, "Movimento gerado automaticamente. Cotação (" + getNumeroCotacao() + ") adicionada. Produto (" + getProduto() + "). Finalização novamente");
				movimentos.adicionar(movimentoTO);
			}
		} else {
			// With no movements at all, the first movement carries the full saldoInicial and the
			// plain finalization text.
			CotacaoMovimentoTO movimentoTO = CotacaoMovimentoTO.createNew(idControleCota.longValue(), null, usuarioConsumidor, saldoInicial, "Movimento gerado automaticamente. Cotação (" + getNumeroCotacao() + ") adicionada. Produto (" + getProduto() + "). Finalização");
			movimentos.adicionar(movimentoTO);
		}
		// In both branches the COTACAO_APROVACAO request is created if absent, then set to
		// situation PD with the observation "Aprovação de cotação".
		if (!aprovacao.existeAprovacao("COTACAO_APROVACAO")) {
			alterarPedidoAprovacao(true, "COTACAO_APROVACAO", "PD", "Aprovação de cotação");
		} else {
			alterarPedidoAprovacao(true, "COTACAO_APROVACAO", "PD", "Aprovação de cotação");
		}
	}
	
	public List<CotacaoMovimentoTO> getMovimentoList() {
		return movimentos.getItens();
	}

	public CotacaoMovimentoTO getMovimento(Long id) {
		return movimentos.getItemById(id);
	}

	public void adicionarMovimento(CotacaoMovimentoTO to) {
		movimentos.adicionar(to);
	}
	
	public CotacaoAprovacaoVO getPedidoAprovacao(String chave) {
		return aprovacao.getPedidoAprovaVO(chave);
	}
	
	public List<CotacaoAprovacaoVO> getPedidoAprovacaoList() {
		// This is the only accessor that accepts a null aprovacao; it returns an empty list in
		// that case.
		return aprovacao != null ? aprovacao.getCotacaoAprovacaoVOList() : new ArrayList<CotacaoAprovacaoVO>(0);
	}
	
	/**
	 * Adds a request when one is required and missing, and removes it when it is present but no
	 * longer required. When the request's presence already matches requerAprovacao, nothing
	 * changes.
	 */
	public void alterarPedidoAprovacao(boolean requerAprovacao, String chave, String sglOrigemAprovacao, Identity<UsuarioEntity> usuario) throws LogicException {
		if (aprovacao.existeAprovacao(chave)) {
			if (!requerAprovacao) {
				aprovacao.remover(chave);
			}
		} else {
			if (requerAprovacao) {
				aprovacao.alterar(CotacaoAprovacaoVO.createNew(chave));
			}
		}
	}
	
	/**
	 * Creates or removes the request first, so a new request also receives the situation.
	 */
	public void alterarPedidoAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao) throws LogicException {
		Identity<UsuarioEntity> usuario = null;
		alterarPedidoAprovacao(requerAprovacao, chave, null, usuario);
		if (aprovacao.existeAprovacao(chave)) {
			CotacaoAprovacaoVO vo = aprovacao.getPedidoAprovaVO(chave);
			
			// The changed request is reassigned and then written back through aprovacao.alterar,
			// so the component holds the new situation.
			vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
			
			aprovacao.alterar(vo);
		}
	}
	
	public void alterarPedidoAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao, String observacao) throws LogicException {
		Identity<UsuarioEntity> usuario = null;
		alterarPedidoAprovacao(requerAprovacao, chave, null, usuario);
		if (aprovacao.existeAprovacao(chave)) {
			CotacaoAprovacaoVO vo = aprovacao.getPedidoAprovaVO(chave);
			
			vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
			
			// A null or empty observation keeps whatever text the request already had.
			if (!StringUtil.isEmpty(observacao)) {
				vo = vo.alterarObs(observacao);
			}
			
			aprovacao.alterar(vo);
		}
	}
	
	/**
	 * Delegates with a null observation, so the existing text is kept.
	 */
	public void cancelarPedidoAprovacao(String chave) throws LogicException {
		cancelarPedidoAprovacao(chave, null);
	}
	
	/**
	 * Sets situation CA only on an existing request; an unknown key is ignored without error.
	 */
	public void cancelarPedidoAprovacao(String chave, String observacao) throws LogicException {
		if (aprovacao.existeAprovacao(chave)) {
			CotacaoAprovacaoVO vo = aprovacao.getPedidoAprovaVO(chave).alterarSituacao("CA", null, null, null);
			if (!StringUtil.isEmpty(observacao)) {
				vo = vo.alterarObs(observacao);
			}
			aprovacao.alterar(vo);
		}
	}
	
	/**
	 * The logged-in user id is wrapped as the approver identity. The VO returned by aprovar is
	 * stored back through alterar, and it is taken from getPedidoAprovaVO without checking that
	 * the key exists.
	 */
	public void aprovar(String chave, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, String observacao) throws LogicException {
		CotacaoAprovacaoVO vo = aprovacao.getPedidoAprovaVO(chave);
		Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
		vo = vo.aprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);
		aprovacao.alterar(vo);
	}
	
	/**
	 * Mirrors aprovar but records a rejection through vo.reprovar.
	 */
	public void reprovar(String chave, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, String observacao) throws LogicException {
		CotacaoAprovacaoVO vo = aprovacao.getPedidoAprovaVO(chave);
		Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
		vo = vo.reprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);
		aprovacao.alterar(vo);
	}
	
	/**
	 * Builds a new ControleCota and Cota from this item, with the origin, profissional, segment,
	 * branch, price table, client and location coming from the aggregate. idControleCota and
	 * idCota are read directly and must be set.
	 */
	public ControleCota toControleCota(CotacaoAggregate aggregate) {
		ControleCota cc = new ControleCota();
		cc.setIdControleCota(idControleCota.longValue());
		
		Cota cota = new Cota();
		cota.setIdCota(this.idCota.longValue());
		
		if (idCotaOrigem != null) {
			Cota cotaOrigem = new Cota();
			cotaOrigem.setIdCota(this.idCotaOrigem.longValue());			
			cota.setCotaOrigem(cotaOrigem);
		}

		cota.setNumeroCota(this.numeroCotacao);
		cota.setDescricao(getProduto());
		cota.setDataInicioVigencia(this.dataInicioVigencia);
		cota.setDataFimVigencia(this.dataFimVigencia);
		// Always writes tipo CE and active. Whether the cota is finalized comes from the
		// aggregate, not from this item's isFinalizada.
		cota.setSglTipoCota("CE");
		cota.setIdnAtivo((byte) 1);
		cota.setSglOrigem(aggregate.getSglOrigemCotacao());
		
		// If either part of the registration stamp is missing, both are replaced by the current
		// moment, so date and time always describe the same instant.
		if (this.dataCadastro != null && this.horaCadastro != null) {
			cota.setDataCadastro(this.dataCadastro);
			cota.setHoraCadastro(this.horaCadastro);
		} else {
			Date dataCadastro = new Date();
			cota.setDataCadastro(dataCadastro);
			cota.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
		}
		
		// An empty observation is written as null rather than as an empty string.
		if (StringUtils.isNotEmpty(observacao)) {
			cota.setObservacaoCota(observacao);
		} else {
			cota.setObservacaoCota(null);
		}
		
		cota.setIdnFinalizado(aggregate.isFinalizado() ? (byte) 1 : (byte) 0);
		
		// Every idnValida* flag is written as 0.
		cota.setIdnValidaGrupoProduto((byte) 0);
		cota.setIdnValidaLocalFilial((byte) 0);
		cota.setIdnValidaProduto((byte) 0);
		cota.setIdnValidaSegmento((byte) 0);
		cota.setIdnValidaTabelaPreco((byte) 0);
		cota.setIdnValidaUnidadeMedida((byte) 0);
		
		cc.setCota(cota);
		
		// Each optional relation is attached only when ModelUtil.isNotEmptyAndNotNew accepts its
		// identity, otherwise the relation is left unset on the entity.
		if (ModelUtil.isNotEmptyAndNotNew(idProduto)) { 
			Produto produto = new Produto();
			produto.setIdProduto(idProduto.longValue());
			cc.setProduto(produto);
		}
		
		Identity<UsuarioEntity> idProfissional = aggregate.getIdProfissional();
		
		if (ModelUtil.isNotEmptyAndNotNew(idProfissional)) {
			Usuario usuarioProfissional = new Usuario();
			usuarioProfissional.setIdUsuario(idProfissional.longValue());
			cc.setUsuario(usuarioProfissional);
		}
		
		Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
		
		if (ModelUtil.isNotEmptyAndNotNew(idSegmento)) {
			Segmento segmento = new Segmento();
			segmento.setIdSegmento(idSegmento.longValue());
			cc.setSegmento(segmento);	
		}

		Identity<FilialEntity> idFilial = aggregate.getIdFilial();
		
		if (ModelUtil.isNotEmptyAndNotNew(idFilial)) {
			Local filial = new Local();
			filial.setIdLocal(idFilial.longValue());
			cc.setLocalFilial(filial);
		}
		
		Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
		
		if (ModelUtil.isNotEmptyAndNotNew(idTabelaPreco)) {
			TabelaPreco tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(idTabelaPreco.longValue());
			cc.setTabelaPreco(tabelaPreco);
		}
		
		Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
		
		if (ModelUtil.isNotEmptyAndNotNew(idCliente)) {
			Parceiro cliente = new Parceiro();
			cliente.setIdParceiro(idCliente.longValue());
			cc.setParceiro(cliente);
		}
		
		Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
		
		if (ModelUtil.isNotEmptyAndNotNew(idLocal)) {
			Local local = new Local();
			local.setIdLocal(idLocal.longValue());
			cc.setLocal(local);
		}
		
		// precoTabela goes to the original price and precoVenda to the price. Both stored balances
		// start at zero whatever the movements are, and only saldoInicial carries a quantity.
		cc.setIdnAtivo((byte) 1);
		cc.setPrecoOriginal(precoTabela);
		cc.setPreco(precoVenda);
		cc.setSaldoInicio(this.saldoInicial);
		cc.setSaldoDisponivel(BigDecimal.ZERO);
		cc.setSaldoCota(BigDecimal.ZERO);

		return cc;
	}
	
	/**
	 * Fills a view object from the fields and from the derived balance, weight and value totals.
	 * The approval situation is read from the COTACAO_APROVACAO request.
	 */
	public CotacaoItemTO toCotacaoTO() {
		CotacaoItemTO to = new CotacaoItemTO();
		// The TO's generic id is the product id, not the cota id.
		to.setId(ModelUtil.identityToLong(idProduto));
		to.setIdCota(ModelUtil.identityToLong(idCota));
		to.setIdControleCota(ModelUtil.identityToLong(idControleCota));
		to.setIdImagemPadrao(idImagemPadrao);
		to.setIdProduto(idProduto.longValue());
		to.setCodigoGrupoProduto(codigoGrupoProduto);
		to.setNumeroCotacao(numeroCotacao);
		to.setProduto(getProduto());
		to.setUnidadeMedida(unidadeMedida);
		to.setPrecoTabela(precoTabela);
		to.setSaldoInicial(getSaldoInicial());
		to.setSaldoDisponivel(getSaldoDisponivel());
		to.setPrecoVenda(precoVenda);
		to.setDataCadastro(dataCadastro);
		to.setHoraCadastro(horaCadastro);
		to.setDataInicioVigencia(dataInicioVigencia);
		to.setDataFimVigencia(dataFimVigencia);
		to.setPesoMedio(pesoMedio);
		to.setPesoTotal(getPesoTotal());
		to.setValorTotal(getValorTotal());
		to.setTemImagen(isTemImagem);
		to.setObservacao(observacao);
		to.setFinalizada(isFinalizada);
		
		String sglTipoSituacaoAprovacao = getSglTipoSituacaoAprovacao();
		
		to.setSglTipoSituacaoAprovacao(sglTipoSituacaoAprovacao);
		to.setPrecoEditavel(!"RESFRIADOS".equalsIgnoreCase(codigoGrupoProduto));
		to.setPrecoEditavel(true);
		
		// isPermiteEditar is false only when the situation is PD, in any letter case. Examples:
		// not finalized with situation "PD" gives editavel false; not finalized with a null
		// situation or "AP" gives true; a finalized item is never editable.
		boolean isPermiteEditar = !(sglTipoSituacaoAprovacao != null && (sglTipoSituacaoAprovacao == null || sglTipoSituacaoAprovacao.equalsIgnoreCase("PD")));
		
		to.setEditavel(isFinalizada || !isPermiteEditar ? false : true);
		
		return to;
	}

	/**
	 * Returns null when there is no COTACAO_APROVACAO request.
	 */
	public String getSglTipoSituacaoAprovacao() {
		CotacaoAprovacaoVO pedidoAprovaVO = aprovacao.getPedidoAprovaVO("COTACAO_APROVACAO");
		
		return pedidoAprovaVO != null ? pedidoAprovaVO.getSglTipoSituacaoAprovacao() : null;
	}
	
	/**
	 * Collects values one setter at a time and performs no checks, so anything not set stays null
	 * or false. The public constructor, by contrast, needs every argument given at once.
	 */
	public static class Builder {
	
		private Identity<CotaEntity> idCota;
		private Identity<ControleCotaAggregate> idControleCota;
		private Identity<CotaEntity> idCotaOrigem;
		private Identity<ControleCotaAggregate> idControleCotaOrigem;
		private Identity<ProdutoAggregate> idProduto;
		private Long idImagemPadrao;
		private String codigoGrupoProduto;
		private String numeroCotacao;
		private String produto;
		private String unidadeMedida;
		private Date dataCadastro;
		private String horaCadastro;
		private Date dataInicioVigencia;
		private Date dataFimVigencia;
		private BigDecimal pesoMedio;
		private BigDecimal saldoInicial;
		private BigDecimal precoTabela;
		private BigDecimal precoVenda;
		private boolean isTemImagem;
		private boolean isFinalizada;
		private String observacao;
		private CotacaoAprovacaoComponent aprovacao;
		private ControleCotaMovimentoComPkComponent movimentos;
		public ControleCotaMovimentoComPkComponent movimentosLimite;

		public Builder idCota(Identity<CotaEntity> idCota) {
			this.idCota = idCota;
			return this;
		}
		
		public Builder idControleCota(Identity<ControleCotaAggregate> idControleCota) {
			this.idControleCota = idControleCota;
			return this;
		}
		
		public Builder idCotaOrigem(Identity<CotaEntity> idCotaOrigem) {
			this.idCotaOrigem = idCotaOrigem;
			return this;
		}
		
		public Builder idControleCotaOrigem(Identity<ControleCotaAggregate> idControleCotaOrigem) {
			this.idControleCotaOrigem = idControleCotaOrigem;
			return this;
		}
		
		public Builder idProduto(Identity<ProdutoAggregate> idProduto) {
			this.idProduto = idProduto;
			return this;
		}
		
		public Builder idImagemPadrao(Long idImagemPadrao) {
			this.idImagemPadrao = idImagemPadrao;
			return this;
		}
		
		public Builder codigoGrupoProduto(String codigoGrupoProduto) {
			this.codigoGrupoProduto = codigoGrupoProduto;
			return this;
		}
		
		public Builder numeroCotacao(String numeroCotacao) {
			this.numeroCotacao = numeroCotacao;
			return this;
		}
		
		public Builder produto(String produto) {
			this.produto = produto;
			return this;
		}
		
		public Builder unidadeMedida(String unidadeMedida) {
			this.unidadeMedida = unidadeMedida;
			return this;
		}
		
		public Builder dataCadastro(Date dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}
		
		public Builder horaCadastro(String horaCadastro) {
			this.horaCadastro = horaCadastro;
			return this;
		}
		
		public Builder dataInicioVigencia(Date dataInicioVigencia) {
			this.dataInicioVigencia = dataInicioVigencia;
			return this;
		}
		
		public Builder dataFimVigencia(Date dataFimVigencia) {
			this.dataFimVigencia = dataFimVigencia;
			return this;
		}
		
		public Builder pesoMedio(BigDecimal pesoMedio) {
			this.pesoMedio = pesoMedio;
			return this;
		}
		
		public Builder saldoInicial(BigDecimal saldoInicial) {
			this.saldoInicial = saldoInicial;
			return this;
		}
		
		public Builder precoTabela(BigDecimal precoTabela) {
			this.precoTabela = precoTabela;
			return this;
		}
		
		public Builder precoVenda(BigDecimal precoVenda) {
			this.precoVenda = precoVenda;
			return this;
		}
		
		public Builder isTemImagem(boolean isTemImagem) {
			this.isTemImagem = isTemImagem;
			return this;
		}
		
		public Builder isFinalizada(boolean isFinalizada) {
			this.isFinalizada = isFinalizada;
			return this;
		}
		
		public Builder observacao(String observacao) {
			this.observacao = observacao;
			return this;
		}
		
		public Builder aprovacao(CotacaoAprovacaoComponent aprovacao) {
			this.aprovacao = aprovacao;
			return this;
		}
		
		public Builder movimentos(ControleCotaMovimentoComPkComponent movimentos) {
			this.movimentos = movimentos;
			return this;
		}
		
		public Builder movimentosLimite(ControleCotaMovimentoComPkComponent movimentosLimite) {
			this.movimentosLimite = movimentosLimite;
			return this;
		}

		/**
		 * Each call builds a new instance from the Builder's current values, so one Builder can
		 * produce several instances.
		 */
		public CotacaoVO build() {
			return new CotacaoVO(this);
		}
	}

	/**
	 * Copies each Builder field one to one; the references to the components are copied, not the
	 * components themselves.
	 */
	private CotacaoVO(Builder builder) {
		idCota = builder.idCota;
		idControleCota = builder.idControleCota;
		idCotaOrigem = builder.idCotaOrigem;
		idControleCotaOrigem = builder.idControleCotaOrigem;
		idProduto = builder.idProduto;
		idImagemPadrao = builder.idImagemPadrao;
		codigoGrupoProduto = builder.codigoGrupoProduto;
		numeroCotacao = builder.numeroCotacao;
		produto = builder.produto;
		unidadeMedida = builder.unidadeMedida;
		dataCadastro = builder.dataCadastro;
		horaCadastro = builder.horaCadastro;
		dataInicioVigencia = builder.dataInicioVigencia;
		dataFimVigencia = builder.dataFimVigencia;
		pesoMedio = builder.pesoMedio;
		saldoInicial = builder.saldoInicial;
		precoTabela = builder.precoTabela;
		precoVenda = builder.precoVenda;
		isTemImagem = builder.isTemImagem;
		isFinalizada = builder.isFinalizada;
		observacao = builder.observacao;
		aprovacao = builder.aprovacao;
		movimentos = builder.movimentos;
		movimentosLimite = builder.movimentosLimite;
	}	
}
