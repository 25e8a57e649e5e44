/*
 * Holds the state of a RotaRealizada as a plain bean: each value lives in a private field and
 * passes through a matching getter and setter with no checks or conversions. The @Audited class
 * annotation has Hibernate Envers record revisions of its persistent properties. The image list is
 * left out of those revisions through @NotAudited on its getter. getPK and setPK read and write
 * idRotaRealizada directly, so the IPrimaryKey view and the named accessors always agree.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class RotaRealizada implements IPrimaryKey {

	/**
	 * Java serialization compares this value when reading a stream of a serializable type; keeping
	 * it fixed lets earlier streams load after field changes.
	 */
	private static final long serialVersionUID = 1L;

	private long idRotaRealizada;
	private String codigoERP;
	private Rota rota;
	private Date data;
	/**
	 * Date and time are kept apart: data is a Date while hora is free text, and nothing here
	 * parses hora or checks that the two fit together.
	 */
	private String hora;	
	private TipoJustificativa tipoJustificativa;
	private String observacao;
	private Local local;
	private Atendimento atendimento;	
	private Parceiro parceiro;
	/**
	 * Flags kept as bytes; Java starts them at 0 and no setter limits them to 0 or 1, so any byte
	 * value is stored as given.
	 */
	private byte idnEraPlanejado;
	private byte idnVendaRealizada;
	/**
	 * The expected and actual orders are separate longs, both 0 on a new instance; nothing here
	 * compares them or derives one from the other.
	 */
	private long ordemPrevista;
	private long ordemRealizada;		
	private List rotaRealizadaImagemList;	
	private long wsVersao;
	/**
	 * Set to 0 explicitly, the same as the byte default, so a new instance reads 0 here until
	 * setIdnExportadoERP is called; idnProcessado below works the same way.
	 */
	private byte idnExportadoERP = 0;
	private String dia;
	/**
	 * A Long wrapper rather than long, so unlike the other numeric fields it can be null when
	 * never set.
	 */
	private Long semana;
	private Date dataFixa;
	private byte idnProcessado = 0;

	public long getIdRotaRealizada() {
		return idRotaRealizada;
	}

	public void setIdRotaRealizada(long idRotaRealizada) {
		this.idRotaRealizada = idRotaRealizada;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public TipoJustificativa getTipoJustificativa() {
		return tipoJustificativa;
	}

	public void setTipoJustificativa(TipoJustificativa tipoJustificativa) {
		this.tipoJustificativa = tipoJustificativa;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Rota getRota() {
		return rota;
	}

	public void setRota(Rota rota) {
		this.rota = rota;
	}

	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public long getOrdemPrevista() {
		return ordemPrevista;
	}

	public void setOrdemPrevista(long ordemPrevista) {
		this.ordemPrevista = ordemPrevista;
	}

	public long getOrdemRealizada() {
		return ordemRealizada;
	}

	public void setOrdemRealizada(long ordemRealizada) {
		this.ordemRealizada = ordemRealizada;
	}

	public byte getIdnEraPlanejado() {
		return idnEraPlanejado;
	}

	public void setIdnEraPlanejado(byte idnEraPlanejado) {
		this.idnEraPlanejado = idnEraPlanejado;
	}

	public byte getIdnVendaRealizada() {
		return idnVendaRealizada;
	}

	public void setIdnVendaRealizada(byte idnVendaRealizada) {
		this.idnVendaRealizada = idnVendaRealizada;
	}

	@NotAudited
	public List getRotaRealizadaImagemList() {
		return rotaRealizadaImagemList;
	}

	public void setRotaRealizadaImagemList(List rotaRealizadaImagemList) {
		this.rotaRealizadaImagemList = rotaRealizadaImagemList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
    public long getPK() {
	    return idRotaRealizada;
    }
	
	@Override
    public void setPK(long pkValue) {
		idRotaRealizada = pkValue;
    }

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getDia() {
		return dia;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public Long getSemana() {
		return semana;
	}

	public void setSemana(Long semana) {
		this.semana = semana;
	}

	public Date getDataFixa() {
		return dataFixa;
	}

	public void setDataFixa(Date dataFixa) {
		this.dataFixa = dataFixa;
	}

	public byte getIdnProcessado() {
		return idnProcessado;
	}

	public void setIdnProcessado(byte idnProcessado) {
		this.idnProcessado = idnProcessado;
	}
}
