/*
 * Audited record keyed by idVistoria that ties together an Atendimento, a ProjetoAgricola, a
 * TipoVistoria and a Usuario. It also holds a codigo, a codigoERP, a description,
 * observacaoIntegracao, the idnExportadoERP flag and a wsVersao number. Each reference is a single
 * object set through its own setter and is null until then. Nothing in this class checks that any
 * link is present. getPK and setPK delegate to getIdVistoria and setIdVistoria.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the VISTORIA database table.
 * 
 */
@Audited
public class Vistoria implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private Atendimento atendimento;

	private String codigo;

	private String codigoERP;

	private String descricao;

	private long idVistoria;

	/**
	 * Has no initializer, so it is 0 for a new instance until setIdnExportadoERP runs. Any byte is
	 * accepted.
	 */
	private byte idnExportadoERP;
	
	private ProjetoAgricola projetoAgricola;

	/**
	 * The key of the linked type is reached with getTipoVistoria().getPK(). While this reference
	 * is null, that chain throws NullPointerException.
	 */
	private TipoVistoria tipoVistoria;

	private Usuario usuario;

	private long wsVersao;

	/**
	 * A free-form String with no length or content check here; null is kept as given.
	 */
	private String observacaoIntegracao;

	/**
	 * Goes through getIdVistoria, so the key and the id accessor always report the same field.
	 */
	public long getPK() {
		return getIdVistoria();
	}

	public void setPK(long pkValue) {
		setIdVistoria(pkValue);
	}

	public long getIdVistoria() {
		return this.idVistoria;
	}

	public void setIdVistoria(long idVistoria) {
		this.idVistoria = idVistoria;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getDescricao() {
		return this.descricao;
	}
	
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	

	/**
	 * @return the projetoAgricola
	 */
	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	/**
	 * @param projetoAgricola the projetoAgricola to set
	 */
	public void setProjetoAgricola(ProjetoAgricola projetoAgricola) {
		this.projetoAgricola = projetoAgricola;
	}

	/**
	 * @return the idnExportadoERP
	 */
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	/**
	 * @param idnExportadoERP the idnExportadoERP to set
	 */
	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public TipoVistoria getTipoVistoria() {
		return this.tipoVistoria;
	}

	public void setTipoVistoria(TipoVistoria tipoVistoria) {
		this.tipoVistoria = tipoVistoria;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * @return the atendimento
	 */
	public Atendimento getAtendimento() {
		return atendimento;
	}

	/**
	 * @param atendimento the atendimento to set
	 */
	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	
}
