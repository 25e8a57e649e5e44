/*
 * Logs one access against a license. Unlike the other license beans here, it is mapped for ORMLite
 * through @DatabaseField annotations and is also audited by Envers. Each row links a Licenca and a
 * Usuario and records the start and end of access both as Dates and as separate hour strings. It
 * also holds device, browser, session, time and point counts. Accessors only read or write fields,
 * and getPK and setPK delegate to the idLicencaHistorico accessors.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The table name is fixed explicitly, so renaming the class does not change the table ORMLite
 * uses.
 */
@DatabaseTable(tableName = "LicencaHistorico")
@Audited
public class LicencaHistorico implements IPrimaryKey {
	@DatabaseField(persisted = false)
	private static final long serialVersionUID = 1L;

	@DatabaseField
	private String codigoERP;

	/**
	 * DATE_LONG stores each Date as its epoch milliseconds in a numeric column instead of a date
	 * column type.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date dataTransmissao;

	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date fimAcesso;

	/**
	 * The hour fields are free Strings kept beside the DATE_LONG dates, and nothing here keeps
	 * them consistent with inicioAcesso and fimAcesso.
	 */
	@DatabaseField
	private String horaFimAcesso;

	@DatabaseField
	private String horaInicioAcesso;

	/**
	 * generatedId lets the database assign the id on insert, and allowGeneratedIdInsert lets a
	 * record whose id is already set to a non-zero value be inserted with that id instead.
	 */
	@DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
	private long idLicencaHistorico;

	@DatabaseField
	private String identificadorDispositivo;

	/**
	 * Primitive byte flag, 0 when never set.
	 */
	@DatabaseField
	private byte idnDispositivoPrincipal;

	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date inicioAcesso;

	/**
	 * The Licenca is stored in a single column named idLicenca, with the conversion delegated to
	 * IPrimaryKeyLongType; the license's own fields live in its own table.
	 */
	@DatabaseField(columnName = "idLicenca", persisterClass = IPrimaryKeyLongType.class)
	private Licenca licenca;

	@DatabaseField
	private String navegador;

	@DatabaseField
	private long pontosAdicionados;

	@DatabaseField
	private long pontosAtualizados;

	@DatabaseField
	private String sessionId;

	@DatabaseField
	private String sglTipoAcesso;

	@DatabaseField
	private long tempo;

	/**
	 * Same pattern as licenca: the Usuario is stored in the column idUsuario through
	 * IPrimaryKeyLongType.
	 */
	@DatabaseField(columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
	private Usuario usuario;

	@DatabaseField
	private long wsVersao;

	/**
	 * ORMLite creates rows through this no-argument constructor when reading, so it must stay.
	 */
	public LicencaHistorico() {
		super();
	}

	public long getPK() {
		return this.getIdLicencaHistorico();
	}

	public void setPK(long pk) {
		this.setIdLicencaHistorico(pk);
	}

	public long getIdLicencaHistorico() {
		return this.idLicencaHistorico;
	}

	public void setIdLicencaHistorico(long idLicencaHistorico) {
		this.idLicencaHistorico = idLicencaHistorico;
	}

	public Licenca getLicenca() {
		return this.licenca;
	}

	public void setLicenca(Licenca licenca) {
		this.licenca = licenca;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getInicioAcesso() {
		return this.inicioAcesso;
	}

	public void setInicioAcesso(Date inicioAcesso) {
		this.inicioAcesso = inicioAcesso;
	}

	public Date getFimAcesso() {
		return this.fimAcesso;
	}

	public void setFimAcesso(Date fimAcesso) {
		this.fimAcesso = fimAcesso;
	}

	public String getNavegador() {
		return this.navegador;
	}

	public void setNavegador(String navegador) {
		this.navegador = navegador;
	}

	public String getIdentificadorDispositivo() {
		return this.identificadorDispositivo;
	}

	public void setIdentificadorDispositivo(String identificadorDispositivo) {
		this.identificadorDispositivo = identificadorDispositivo;
	}

	public byte getIdnDispositivoPrincipal() {
		return this.idnDispositivoPrincipal;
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

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
