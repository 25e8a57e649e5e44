package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * An entry of a TipoDataComemorativa, given by dia, mes and an optional ano. Envers audits changes
 * to it.
 */
@Audited
public class DataComemorativa implements IPrimaryKey, IDescricao {
	private static final long serialVersionUID = 1L;
	private long idDataComemorativa;
	private TipoDataComemorativa tipoDataComemorativa;
	private String descricao;
	/**
	 * mes and dia have no range check, so values outside a calendar month or day are stored as
	 * given.
	 */
	private long mes;
	private long dia;
	/**
	 * ano is a Long rather than a long, so it may be null, unlike mes and dia, which are 0 until
	 * set. Code reading ano must check for null before unboxing it.
	 */
	private Long ano;
	/**
	 * Both idn fields start at 0 for new instances and accept any byte.
	 */
	private byte idnRepeteTodoAno = 0;
	private byte idnFeriado = 0;
	private String codigoERP;
	private long wsVersao;

	public DataComemorativa() {
	}

	@Override
	public long getPK() {
		return this.getIdDataComemorativa();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdDataComemorativa(pkValue);
	}

	/**
	 * @return the idDataComemorativa
	 */
	public long getIdDataComemorativa() {
		return this.idDataComemorativa;
	}

	/**
	 * @param idDataComemorativa
	 *            the idDataComemorativa to set
	 */
	public void setIdDataComemorativa(long idDataComemorativa) {
		this.idDataComemorativa = idDataComemorativa;
	}

	/**
	 * @return the tipoDataComemorativa
	 */
	public TipoDataComemorativa getTipoDataComemorativa() {
		return tipoDataComemorativa;
	}

	/**
	 * @param tipoDataComemorativa
	 *            the tipoDataComemorativa to set
	 */
	public void setTipoDataComemorativa(
			TipoDataComemorativa tipoDataComemorativa) {
		this.tipoDataComemorativa = tipoDataComemorativa;
	}

	/**
	 * @return the descricao
	 */
	@Override
	public String getDescricao() {
		// Implements IDescricao, so generic code that reads descriptions gets this field.
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the mes
	 */
	public long getMes() {
		return this.mes;
	}

	/**
	 * @param mes
	 *            the mes to set
	 */
	public void setMes(long mes) {
		this.mes = mes;
	}

	/**
	 * @return the dia
	 */
	public long getDia() {
		return this.dia;
	}

	/**
	 * @param dia
	 *            the dia to set
	 */
	public void setDia(long dia) {
		this.dia = dia;
	}

	/**
	 * @return the ano
	 */
	public Long getAno() {
		return this.ano;
	}

	/**
	 * @param ano
	 *            the ano to set
	 */
	public void setAno(Long ano) {
		this.ano = ano;
	}

	/**
	 * @return the idnRepeteTodoAno
	 */
	public byte getIdnRepeteTodoAno() {
		return idnRepeteTodoAno;
	}

	/**
	 * @param idnRepeteTodoAno
	 *            the idnRepeteTodoAno to set
	 */
	public void setIdnRepeteTodoAno(byte idnRepeteTodoAno) {
		this.idnRepeteTodoAno = idnRepeteTodoAno;
	}

	/**
	 * @return the idnFeriado
	 */
	public byte getIdnFeriado() {
		return idnFeriado;
	}

	/**
	 * @param idnFeriado
	 *            the idnFeriado to set
	 */
	public void setIdnFeriado(byte idnFeriado) {
		this.idnFeriado = idnFeriado;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
