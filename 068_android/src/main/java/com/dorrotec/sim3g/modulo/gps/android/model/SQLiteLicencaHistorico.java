/*
 * Maps one row of the licencahistorico table as a flattened copy of LicencaHistorico in which the
 * linked license and user are kept only as numeric ids. The DAO builds rows from the entity with
 * convert, and toLicencaHistorico maps a row back, rebuilding the links from those ids. Each field
 * is a plain value with a getter and a setter that perform no checks. ORMLite reads and writes the
 * fields through these annotations, so a renamed field changes its column.
 */
package com.dorrotec.sim3g.modulo.gps.android.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;

import java.util.Date;

@DatabaseTable(tableName = "licencahistorico")
public class SQLiteLicencaHistorico {
	/**
	 * Primary key, not generated, so the value set before create becomes the stored key. Update
	 * and delete locate the row by it.
	 */
	@DatabaseField(id = true, canBeNull = false)
	private long idLicencaHistorico;
	/**
	 * A primitive long is never null, so a row with no linked license stores 0 here rather than
	 * failing this constraint.
	 */
	@DatabaseField(canBeNull = false)
	private long idLicenca;
	/**
	 * Holds 0 when there is no user. Its accessors are named getUsuario and setUsuario, not after
	 * the field.
	 */
	@DatabaseField
	private long idUsuario;
	@DatabaseField
	private Date inicioAcesso;
	@DatabaseField
	private Date fimAcesso;
	@DatabaseField
	private String navegador;
	@DatabaseField
	private String identificadorDispositivo;
	/**
	 * Kept as a byte and copied unchanged in both directions.
	 */
	@DatabaseField
	private byte idnDispositivoPrincipal;
	@DatabaseField
	private long tempo;
	@DatabaseField
	private Date dataTransmissao;
	@DatabaseField
	private long pontosAdicionados;
	@DatabaseField
	private long pontosAtualizados;
	@DatabaseField
	private String sglTipoAcesso;
	/**
	 * The two hour fields are stored as text, apart from the Date columns inicioAcesso and
	 * fimAcesso.
	 */
	@DatabaseField
	private String horaInicioAcesso;
	@DatabaseField
	private String horaFimAcesso;
	@DatabaseField
	private String sessionId;

	public long getIdLicencaHistorico() {
		return idLicencaHistorico;
	}

	public void setIdLicencaHistorico(long idLicencaHistorico) {
		this.idLicencaHistorico = idLicencaHistorico;
	}

	public long getIdLicenca() {
		return idLicenca;
	}

	public void setIdLicenca(long idLicenca) {
		this.idLicenca = idLicenca;
	}

	/**
	 * Returns the raw numeric id, not a Usuario object.
	 */
	public long getUsuario() {
		return idUsuario;
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Date getInicioAcesso() {
		return inicioAcesso;
	}

	public void setInicioAcesso(Date inicioAcesso) {
		this.inicioAcesso = inicioAcesso;
	}

	public Date getFimAcesso() {
		return fimAcesso;
	}

	public void setFimAcesso(Date fimAcesso) {
		this.fimAcesso = fimAcesso;
	}

	public String getNavegador() {
		return navegador;
	}

	public void setNavegador(String navegador) {
		this.navegador = navegador;
	}

	public String getIdentificadorDispositivo() {
		return identificadorDispositivo;
	}

	public void setIdentificadorDispositivo(String identificadorDispositivo) {
		this.identificadorDispositivo = identificadorDispositivo;
	}

	public byte getIdnDispositivoPrincipal() {
		return idnDispositivoPrincipal;
	}

	public void setIdnDispositivoPrincipal(byte idnDispositivoPrincipal) {
		this.idnDispositivoPrincipal = idnDispositivoPrincipal;
	}

	public long getTempo() {
		return tempo;
	}

	public void setTempo(long tempo) {
		this.tempo = tempo;
	}

	public Date getDataTransmissao() {
		return dataTransmissao;
	}

	public void setDataTransmissao(Date dataTransmissao) {
		this.dataTransmissao = dataTransmissao;
	}

	public long getPontosAdicionados() {
		return pontosAdicionados;
	}

	public void setPontosAdicionados(long pontosAdicionados) {
		this.pontosAdicionados = pontosAdicionados;
	}

	public long getPontosAtualizados() {
		return pontosAtualizados;
	}

	public void setPontosAtualizados(long pontosAtualizados) {
		this.pontosAtualizados = pontosAtualizados;
	}

	public String getSglTipoAcesso() {
		return sglTipoAcesso;
	}

	public void setSglTipoAcesso(String sglTipoAcesso) {
		this.sglTipoAcesso = sglTipoAcesso;
	}

	public String getHoraInicioAcesso() {
		return horaInicioAcesso;
	}

	public void setHoraInicioAcesso(String horaInicioAcesso) {
		this.horaInicioAcesso = horaInicioAcesso;
	}

	public String getHoraFimAcesso() {
		return horaFimAcesso;
	}

	public void setHoraFimAcesso(String horaFimAcesso) {
		this.horaFimAcesso = horaFimAcesso;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * An id of 0 in idLicenca or idUsuario means no link and yields null. Any other id is passed
	 * through Identity.createFrom and ModelUtil.fromIdentity and cast to Licenca or Usuario. For
	 * example, idLicenca 0 and idUsuario 7 give a null license and a Usuario built from id 7.
	 * Every other field is copied as it is.
	 */
	public LicencaHistorico toLicencaHistorico() {
		LicencaHistorico licHist = new LicencaHistorico();

		licHist.setIdLicencaHistorico(this.idLicencaHistorico);
		licHist.setLicenca(idLicenca != 0 ? (Licenca) ModelUtil.fromIdentity(
				Identity.createFrom(idLicenca), Licenca.class) : null);
		licHist.setUsuario(idUsuario != 0 ? (Usuario) ModelUtil.fromIdentity(
				Identity.createFrom(idUsuario), Usuario.class) : null);
		licHist.setInicioAcesso(inicioAcesso);
		licHist.setFimAcesso(fimAcesso);
		licHist.setNavegador(navegador);
		licHist.setIdentificadorDispositivo(identificadorDispositivo);
		licHist.setIdnDispositivoPrincipal(idnDispositivoPrincipal);
		licHist.setTempo(tempo);
		licHist.setDataTransmissao(dataTransmissao);
		licHist.setPontosAdicionados(pontosAdicionados);
		licHist.setPontosAtualizados(pontosAtualizados);
		licHist.setSglTipoAcesso(sglTipoAcesso);
		licHist.setHoraInicioAcesso(horaInicioAcesso);
		licHist.setHoraFimAcesso(horaFimAcesso);
		licHist.setSessionId(sessionId);

		return licHist;
	}

}
