/*
 * Immutable value for an opportunity's situation: read and ERP-export flags, situation code, date
 * and note, finish date and time, origin code, and transmitted and in-transit flags. Each
 * altera/reverte method returns a new instance instead of changing this one, which is how the
 * component replaces its state. isEditavel combines the situation, the origin and the flags with
 * the running environment's origin, looked up through ServiceManager.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.situacao;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class OportunidadeAprovacaoSituacaoVO {

	private boolean oportunidadeLido;
	private boolean exportadoParaERP;
	private Date dataSituacao;
	private String sglTipoSituacao;
	private String observacaoSituacao;
	private Date dataFinalizado;
	private String horaFinalizado;
	private boolean oportunidadeTransmitido;
	private boolean emTransito;
	private String sglOrigemOportunidade;

	/**
	 * Every altera/reverte method uses this constructor, and it always sets the transmitted and
	 * in-transit flags to false, so any copy made through those methods loses them.
	 */
	public OportunidadeAprovacaoSituacaoVO(boolean oportunidadeLido, boolean exportadoParaERP, Date dataSituacao,
			String sglTipoSituacao, String observacaoSituacao, Date dataFinalizado, String horaFinalizado,
			String sglOrigemOportunidade) {

		this.oportunidadeLido = oportunidadeLido;
		this.exportadoParaERP = exportadoParaERP;
		this.dataSituacao = dataSituacao;
		this.sglTipoSituacao = sglTipoSituacao;
		this.observacaoSituacao = observacaoSituacao;
		this.dataFinalizado = dataFinalizado;
		this.horaFinalizado = horaFinalizado;
		this.oportunidadeTransmitido = false;
		this.emTransito = false;
		this.sglOrigemOportunidade = sglOrigemOportunidade;
	}

	/**
	 * Only this constructor can build an instance whose transmitted or in-transit flag is true.
	 */
	public OportunidadeAprovacaoSituacaoVO(boolean oportunidadeLido, boolean exportadoParaERP,
			boolean isOportunidadeTransmitido, Date dataSituacao, String sglTipoSituacao, String observacaoSituacao,
			Date dataFinalizado, String horaFinalizado, String sglOrigemOportunidade, boolean emTransito) {

		this.oportunidadeLido = oportunidadeLido;
		this.exportadoParaERP = exportadoParaERP;
		this.dataSituacao = dataSituacao;
		this.sglTipoSituacao = sglTipoSituacao;
		this.observacaoSituacao = observacaoSituacao;
		this.dataFinalizado = dataFinalizado;
		this.horaFinalizado = horaFinalizado;
		this.oportunidadeTransmitido = isOportunidadeTransmitido;
		this.emTransito = emTransito;
		this.sglOrigemOportunidade = sglOrigemOportunidade;
	}

	public boolean isOportunidadeLido() {

		return this.oportunidadeLido;
	}

	public boolean isExportadoParaERP() {

		return this.exportadoParaERP;
	}

	public boolean isOportunidadeTransmitido() {

		return this.oportunidadeTransmitido;
	}

	public boolean emTransito() {

		return this.emTransito;
	}

	public boolean isEditavel() {

		// Editable when the situation is "PD", or when the origin is the Android environment
		// origin and the opportunity has not been transmitted; in both cases the origin must also
		// equal the current environment's origin and the opportunity must not be in transit. E.g.
		// situation "CT", Android origin, not transmitted, running on Android: editable; the same
		// record on an environment with another origin: not editable.
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);

		return (((this.sglTipoSituacao != null) && this.sglTipoSituacao.equals("PD"))
				|| ((this.sglOrigemOportunidade != null) && (this.sglOrigemOportunidade
						.equals(new AmbienteService(IAmbienteService.SglAmbiente.ANDROID).getSglAmbienteOrigem())
						&& !isOportunidadeTransmitido())))
				&& (this.sglOrigemOportunidade != null
						&& this.sglOrigemOportunidade.equals(service.getSglAmbienteOrigem())) && !emTransito();
	}

	public Date getDataSituacao() {

		// Returns a copy so callers cannot change this value's situation date; null stays null.
		return (this.dataSituacao == null) ? null : new Date(this.dataSituacao.getTime());
	}

	public String getSglTipoSituacao() {

		return this.sglTipoSituacao;
	}

	public String getObservacaoSituacao() {

		return this.observacaoSituacao;
	}

	public Date getDataFinalizado() {

		return this.dataFinalizado;
	}

	public String getHoraFinalizado() {

		return this.horaFinalizado;
	}

	public String getSglOrigemOportunidade() {

		return this.sglOrigemOportunidade;
	}

	public OportunidadeAprovacaoSituacaoVO alteraTipoSituacao(String sglTipoSituacao, String observacaoSituacao) {

		// A new situation date is taken from the clock, and the finish date and time are carried
		// over unchanged.
		Date dataSituacao = DateUtil.newDate();

		return new OportunidadeAprovacaoSituacaoVO(this.oportunidadeLido, this.exportadoParaERP, dataSituacao,
				sglTipoSituacao, observacaoSituacao, this.dataFinalizado, this.horaFinalizado,
				this.sglOrigemOportunidade);
	}

	public OportunidadeAprovacaoSituacaoVO alteraSglOrigemOportunidade(String sglOrigemOportunidade) {

		// Changing the origin also restamps the situation date.
		Date dataSituacao = DateUtil.newDate();

		return new OportunidadeAprovacaoSituacaoVO(this.oportunidadeLido, this.exportadoParaERP, dataSituacao,
				this.sglTipoSituacao, this.observacaoSituacao, this.dataFinalizado, this.horaFinalizado,
				sglOrigemOportunidade);
	}

	public OportunidadeAprovacaoSituacaoVO alteraDataEHoraFinalizado() {

		// Stamps the finish date and a time string with seconds from the current clock, and keeps
		// the situation date.
		Date data = DateUtil.newDate();
		String hora = TimeUtils.newTimeComSegundos();

		return new OportunidadeAprovacaoSituacaoVO(this.oportunidadeLido, this.exportadoParaERP, this.dataSituacao,
				this.sglTipoSituacao, this.observacaoSituacao, data, hora, this.sglOrigemOportunidade);
	}

	public OportunidadeAprovacaoSituacaoVO reverteDataEHoraFinalizado() {

		// Sets both finish fields to null; the component calls this when an opportunity goes back
		// to "CT" while a finish date is set.
		return new OportunidadeAprovacaoSituacaoVO(this.oportunidadeLido, this.exportadoParaERP, this.dataSituacao,
				this.sglTipoSituacao, this.observacaoSituacao, null, null, this.sglOrigemOportunidade);
	}
}
