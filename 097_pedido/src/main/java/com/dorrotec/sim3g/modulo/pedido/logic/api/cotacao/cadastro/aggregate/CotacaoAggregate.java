/*
 * Holds one quotation being edited: a header value object with the professional, branch, segment,
 * price table, client and location ids, the items indexed both by product id and by control id, a
 * cache, the finalized flag and a daily time limit. Each header change swaps in the object
 * returned by the header's own alterar method. Items are read, replaced and removed through the
 * item component. The validation methods raise or collect errors before saving or finalizing.
 * toPersist and toCotacaoTO turn the state into persistence records or a transfer object, and
 * instances come only from the nested Builder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.CotacaoCache;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CotacaoAggregate {

	private String sglOrigemCotacao;
	private Identity<UsuarioEntity> idUsuarioLogado;
	private CotacaoCabecalhoVO cabecalhoVO;
	/**
	 * Item store with two indexes: product id (isAdicionado, alterarItem, removeByIdProduto) and
	 * control id (getItemByIdControleCota, removeByIdControleCota).
	 */
	private ControleCotaComPkComponent itens;
	private CotacaoCache cotacaoCache;
	private boolean isFinalizado;
	private String sglTipoSituacaoAprovacao;
	/**
	 * Time as "HH:mm"; validarItensAndroid checks this format only for RESFRIADOS items starting
	 * today.
	 */
	private String horarioLimite;

	public String getSglOrigemCotacao() {
		return sglOrigemCotacao;
	}

	public Identity<UsuarioEntity> getIdUsuarioLogado() {
		return idUsuarioLogado;
	}

	public Identity<UsuarioEntity> getIdProfissional() {
		return cabecalhoVO.getIdProfissional();
	}

	public Identity<FilialEntity> getIdFilial() {
		return cabecalhoVO.getIdFilial();
	}

	public Identity<SegmentoEntity> getIdSegmento() {
		return cabecalhoVO.getIdSegmento();
	}

	public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
		return cabecalhoVO.getIdTabelaPreco();
	}

	public Identity<ClienteEntity> getIdCliente() {
		return cabecalhoVO.getIdCliente();
	}

	public Identity<LocalAggregate> getIdLocal() {
		return cabecalhoVO.getIdLocal();
	}

	public CotacaoCache getCotacaoCache() {
		return cotacaoCache;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public boolean isFinalizado() {
		return isFinalizado;
	}

	public String getHorarioLimite() {
		return horarioLimite;
	}

	public void alterarProfissional(Identity<UsuarioEntity> idUsuarioProfissional) {
		// The header is replaced by the returned value rather than changed in place, so the field
		// must be reassigned; the other alterar methods follow the same rule.
		cabecalhoVO = cabecalhoVO.alterarProfissional(idUsuarioProfissional);
	}

	public void alterarFilial(Identity<FilialEntity> idFilial) {
		cabecalhoVO = cabecalhoVO.alterarFilial(idFilial);
	}

	public void alterarSegmento(Identity<SegmentoEntity> idSegmento) {
		cabecalhoVO = cabecalhoVO.alterarSegmento(idSegmento);
	}

	public void alterarTabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
		cabecalhoVO = cabecalhoVO.alterarTabelaPreco(idTabelaPreco);
	}

	public void alterarCliente(Identity<ClienteEntity> idCliente) {
		cabecalhoVO = cabecalhoVO.alterarCliente(idCliente);
	}

	public void alterarLocal(Identity<LocalAggregate> idLocal) {
		cabecalhoVO = cabecalhoVO.alterarLocal(idLocal);
	}

	public void finalizar(ComboTO usuarioConsumidorTO) throws Exception {
		// The flag is set before the loop, so it stays true even if an item's finalizar throws
		// partway.
		this.isFinalizado = true;

		List<CotacaoVO> cotacaoList = itens.getItens();
		for (CotacaoVO cotacaoVO : cotacaoList) {
			cotacaoVO.finalizar(usuarioConsumidorTO);
		}
	}

	/*----------------------------------------------------------------*
	 * getter/setter - ITENS
	 *----------------------------------------------------------------*/

	public boolean isAdicionado(Long idProduto) {
		// The key is the product id, so at most one item per product is looked up this way.
		return itens.containsKey(idProduto);
	}

	public CotacaoVO getItemByProduto(Long idProduto) {
		return itens.getItemByProduto(idProduto);
	}

	public CotacaoVO getItemByIdControleCota(Long idControleCota) {
		return itens.getItemById(idControleCota);
	}

	public Set<Long> keysProdutos() {
		return itens.keysProdutos();
	}

	public Set<Long> keysControleCota() {
		return itens.keysControleCota();
	}

	public List<CotacaoVO> getItens() {
		return itens.getItens();
	}

	public List<CotacaoItemTO> getCotacaoTOList() {
		List<CotacaoItemTO> retorno = new ArrayList<CotacaoItemTO>();
		List<CotacaoVO> cotacaoList = getItens();
		for (CotacaoVO cotacaoVO : cotacaoList) {
			CotacaoItemTO to = cotacaoVO.toCotacaoTO();
			// Every item held by the aggregate is marked as added in the outgoing list.
			to.setAdicionado(true);
			retorno.add(to);
		}
		return retorno;
	}

	public void alterarItem(CotacaoVO item) throws Exception {
		// Stored under the item's product id, the same key that isAdicionado and removeByIdProduto
		// use.
		itens.adicionar(item.getIdProduto(), item);
	}

	public void removeByIdProduto(long idProduto) {
		itens.removeByChave(idProduto);
	}

	public void removeByIdControleCota(long idControleCota) {
		itens.removeByPK(idControleCota);
	}

	public ToPersist<ControleCota> toPersist(List<ControleCota> anteriores) {
		// The item component gets this aggregate and the previously stored records and builds the
		// persistence result from them.
		return itens.toPedido(this, anteriores);
	}

	/*----------------------------------------------------------------*
	 * validadao da entidade
	 *----------------------------------------------------------------*/

	public void validarDadosObrigatorios() throws ValidationException {

		// Only the professional, segment, branch and price table are required here; client and
		// location may be null.
		EntityValidatorTemplate val = new EmptyEntityValidator();

		val.get("idProfissional").add(new NotNullValidator()).value(getIdProfissional());
		val.get("idSegmento").add(new NotNullValidator()).value(getIdSegmento());
		val.get("idFilial").add(new NotNullValidator()).value(getIdFilial());
		val.get("idTabelaPreco").add(new NotNullValidator()).value(getIdTabelaPreco());

		// Raises the collected field failures as a ValidationException.
		val.isValid(null);
	}

	public Map<Long, SlickGridItemError> validarItensWeb() throws WSException {
		// Each failing item is recorded under its product id instead of stopping the loop, so one
		// call reports every bad row.
		Map<Long, SlickGridItemError> itemsError = new HashMap<>();

		List<CotacaoVO> cotacaoList = getItens();

		for (CotacaoVO vo : cotacaoList) {
			Date dataInicioVigencia = vo.getDataInicioVigencia();
			Date dataFimVigencia = vo.getDataFimVigencia();

			try {
				EntityValidatorTemplate val = new EmptyEntityValidator();
				val.get("dataInicioVigencia").add(new NotNullValidator()).value(dataInicioVigencia);
				val.get("dataFimVigencia").add(new NotNullValidator()).value(dataFimVigencia);

				val.isValid(null);

				// Runs only after both dates pass the null checks, so it never receives a null end
				// date from this loop.
				vo.validarDataFimVigencia(this.getHorarioLimite(), vo.getDataFimVigencia());
			} catch (ValidationException e) {
				// Only ValidationException is turned into a row error; a WSException leaves the
				// method.
				itemsError.put(vo.getIdProduto(), new SlickGridItemError(e.getMessage(), e.getErrors()));
			}
		}

		// An empty map becomes null, so callers test for null rather than emptiness to detect
		// success.
		if (itemsError.size() <= 0) {
			itemsError = null;
		}

		return itemsError;
	}

	public void validarItensAndroid() throws WSException, ValidationException {
		List<CotacaoVO> cotacaoList = getItens();

		for (CotacaoVO vo : cotacaoList) {

			Date dataInicioVigencia = vo.getDataInicioVigencia();
			Date dataFimVigencia = vo.getDataFimVigencia();

			// The validator is built with the item's product, so its messages refer to that
			// product.
			EntityValidatorTemplate val = new EmptyEntityValidator(vo.getProduto());
			val.get("Vigência de").add(new NotNullValidator()).value(dataInicioVigencia);
			// This check runs and is reset first, so a null start date fails before it reaches
			// Calendar.setTime.
			val.isValid(null);
			val.resetValidator();

			Calendar cal = Calendar.getInstance();
			cal.setTime(dataInicioVigencia);
			// Moves the start date to the Friday of its own week under the default locale's week
			// rules. With weeks starting on Sunday, a Wednesday start gives that week's Friday,
			// but a Saturday start gives the previous day, so the non-RESFRIADOS max check then
			// fails.
			cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
			Date maxDate = DateUtil.corrigeHorario(cal.getTime());

			// RESFRIADOS items ignore the Friday limit and use the same-day rules below.
			if ("RESFRIADOS".equalsIgnoreCase(vo.getCodigoGrupoProduto())) {
				// The cut-off time matters only when the normalized start date equals
				// DateUtil.newDate() and a limit is configured.
				if (DateUtil.newDate().equals(DateUtil.corrigeHorario(dataInicioVigencia)) && this.horarioLimite != null) {

					// Accepts two-digit hours 00–24 and minutes 00–59, for example "17:30"; any
					// other format aborts with a WSException.
					if (!this.horarioLimite.matches("(?:[0-1][0-9]|2[0-4]):[0-5]\\d")) {
						throw new WSException("standard.pedido.msg.cotacao.resfriados.hora.invalida");
					}

					// The current time is formatted the same way as the limit, so the two "HH:mm"
					// strings can be compared.
					SimpleDateFormat format = new SimpleDateFormat("HH:mm");
					String horaAtual = format.format(new Date());
					val.get("Vigência").add(new FieldValidator() {
						@Override
						public void isValid(Object value) throws FieldValidationException {
							if (value == null) {
								throw new FieldValidationException("validation.object.notnull", value);
							}

							Long valor = (Long) value;
							// A positive result from comparing the current time with the limit is
							// rejected. For example, "18:05" against a limit of "17:30" fails with
							// a message that includes the limit.
							if (valor > 0) {
								throw new FieldValidationException(AppMessages.get("standard.pedido.msg.cotacao.resfriados.horario", CotacaoAggregate.this.horarioLimite), null);
							}
						}
					}).value(TimeUtils.compareTo(horaAtual, this.horarioLimite));
				}

				// Runs the time check, if one was added, and resets before the date rules so that
				// errors from one step are not reported again in the next.
				val.isValid(null);
				val.resetValidator();

				// The start must be today or later and must not be after the end date.
				val.get("Vigência de").add(new RangeDateValidator().min(DateUtil.newDate())).add(new RangeDateValidator("standard.pedido.msg.cotacao.resfriados.data", "standard.pedido.msg.cotacao.resfriados.data").min(dataInicioVigencia).max(dataFimVigencia))
						.value(dataInicioVigencia);
				// The end must be today or later and, with min and max both set to the start, must
				// fall on the start date itself.
				val.get("Vigência até").add(new RangeDateValidator().min(DateUtil.newDate())).add(new RangeDateValidator("standard.pedido.msg.cotacao.resfriados.data", "standard.pedido.msg.cotacao.resfriados.data").min(dataInicioVigencia).max(dataInicioVigencia))
						.value(dataFimVigencia);

				val.isValid(null);

			} else {

				// Outside RESFRIADOS the start must lie between today and the end date and must
				// not pass that week's Friday.
				val.get("Vigência de").add(new NotNullValidator())
						.add(new RangeDateValidator().min(DateUtil.newDate()).max(dataFimVigencia)).add(new RangeDateValidator().max(maxDate)).value(dataInicioVigencia);
				// The end must be today or later, not before the start and not after the same
				// Friday.
				val.get("Vigência até").add(new NotNullValidator())
						.add(new RangeDateValidator().min(DateUtil.newDate())).add(new RangeDateValidator().min(dataInicioVigencia).max(maxDate)).value(dataFimVigencia);

				val.isValid(null);
			}
		}
	}

	/**
	 * Header fields and the non-empty item list are checked in one pass, so all failures are
	 * raised together.
	 */
	public void validarDadosObrigatoriosGravar() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();

		val.get("idProfissional").add(new NotNullValidator()).value(getIdProfissional());
		val.get("idSegmento").add(new NotNullValidator()).value(getIdSegmento());
		val.get("idFilial").add(new NotNullValidator()).value(getIdFilial());
		val.get("idTabelaPreco").add(new NotNullValidator()).value(getIdTabelaPreco());

		List<CotacaoVO> cotacaoList = getItens();
		val.get("tblItensCotacao").add(new NotListEmpityValidator("standard.pedido.msg.cotacao.gravar.sem.itens")).value(cotacaoList);

		val.isValid(null);
	}

	/**
	 * Header fields are checked first and raise on their own, so an empty item list is reported
	 * only when the header is complete.
	 */
	public void validarDadosObrigatoriosFinalizar() throws ValidationException {

		validarDadosObrigatorios();
		EntityValidatorTemplate val = new EmptyEntityValidator();

		List<CotacaoVO> cotacaoList = getItens();
		val.get("tblItensCotacao").add(new NotListEmpityValidator("standard.pedido.msg.cotacao.finalizar.sem.itens")).value(cotacaoList);

		val.isValid(null);
	}

	/*----------------------------------------------------------------*
	 * Builder
	 *----------------------------------------------------------------*/

	private CotacaoAggregate(Builder builder) {
		// Copies the builder's fields as they are; nothing is checked, so unset fields stay null
		// and isFinalizado stays false.
		this.sglOrigemCotacao = builder.sglOrigemCotacao;
		this.idUsuarioLogado = builder.idUsuarioLogado;
		this.cabecalhoVO = builder.cabecalhoVO;
		this.itens = builder.itens;
		this.cotacaoCache = builder.cotacaoCache;
		this.isFinalizado = builder.isFinalizado;
		this.sglTipoSituacaoAprovacao = builder.sglTipoSituacaoAprovacao;
		this.horarioLimite = builder.horarioLimite;
	}

	/*----------------------------------------------------------------*
	 * CLASS BUILDER
	 *----------------------------------------------------------------*/

	public static class Builder {
		private String sglOrigemCotacao;
		private Identity<UsuarioEntity> idUsuarioLogado;
		private CotacaoCabecalhoVO cabecalhoVO;
		private ControleCotaComPkComponent itens;
		private CotacaoCache cotacaoCache;
		private boolean isFinalizado;
		private String sglTipoSituacaoAprovacao;
		private String horarioLimite;

		public Builder sglOrigemCotacao(String sglOrigemCotacao) {
			this.sglOrigemCotacao = sglOrigemCotacao;
			return this;
		}

		public Builder idUsuarioLogado(Identity<UsuarioEntity> idUsuarioLogado) {
			this.idUsuarioLogado = idUsuarioLogado;
			return this;
		}

		public Builder cabecalhoVO(CotacaoCabecalhoVO cabecalhoVO) {
			this.cabecalhoVO = cabecalhoVO;
			return this;
		}

		public Builder itens(ControleCotaComPkComponent itens) {
			this.itens = itens;
			return this;
		}

		public Builder cotacaoCache(CotacaoCache cotacaoCache) {
			this.cotacaoCache = cotacaoCache;
			return this;
		}

		public Builder isFinalizado(boolean isFinalizado) {
			this.isFinalizado = isFinalizado;
			return this;
		}

		public Builder sglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
			this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
			return this;
		}

		public Builder horarioLimite(String horarioLimite) {
			this.horarioLimite = horarioLimite;
			return this;
		}

		/**
		 * Each call builds a new aggregate from the current builder values.
		 */
		public CotacaoAggregate build() {
			return new CotacaoAggregate(this);
		}
	}

	public CotacaoTO toCotacaoTO() {
		CotacaoTO to = new CotacaoTO();
		to.setSglOrigemCotacao(this.sglOrigemCotacao);
		to.setFinalizado(this.isFinalizado());
		// The header identities are turned into plain Long ids; the items come from
		// getCotacaoTOList and are therefore all marked as added.
		to.setIdUsuarioProfissional(ModelUtil.identityToLong(cabecalhoVO.getIdProfissional()));
		to.setIdFilial(ModelUtil.identityToLong(cabecalhoVO.getIdFilial()));
		to.setIdSegmento(ModelUtil.identityToLong(cabecalhoVO.getIdSegmento()));
		to.setIdTabelaPreco(ModelUtil.identityToLong(cabecalhoVO.getIdTabelaPreco()));
		to.setIdCliente(ModelUtil.identityToLong(cabecalhoVO.getIdCliente()));
		to.setIdLocal(ModelUtil.identityToLong(cabecalhoVO.getIdLocal()));
		to.setItens(this.getCotacaoTOList());

		return to;
	}

}
