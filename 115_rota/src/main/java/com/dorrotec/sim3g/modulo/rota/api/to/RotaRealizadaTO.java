package com.dorrotec.sim3g.modulo.rota.api.to;

import com.dorrotec.validation.api.annotation.NotNull;

import java.util.Date;

public class RotaRealizadaTO
{
	long idRotaRealizada;

	@NotNull
	Date data;
	@NotNull
	String hora;
	String tipoJustificativa;
	String idTipoJustificativa;
	String observacao;
	/**
	 * Here and on idRota and ordemPrevista the field is a primitive long, which can never be null;
	 * when unset it reads 0.
	 */
	@NotNull
	long idLocal;
	@NotNull
	long idRota;

	long idAtendimento;
	@NotNull
	long ordemPrevista;
	String descricaoRota;
	long idParceiro;
	boolean idnEraPlanejado;
	boolean idnVendaRealizada;
	boolean idnPedidoFinalizado;

	String dia;

	/**
	 * semana is a boxed Long and stays null until set, so unboxing it without a null check throws
	 * NullPointerException.
	 */
	Long semana;

	Date dataFixa;

	/**
	 * idTipoJustificativa comes before tipoJustificativa here, the reverse of the field order;
	 * both are String, so a swap compiles. idnPedidoFinalizado, descricaoRota, dia, semana and
	 * dataFixa are left unset.
	 */
	public RotaRealizadaTO(long idRotaRealizada, Date data, String hora, String idTipoJustificativa, String tipoJustificativa, String observacao, long idLocal, long idRota, long idAtendimento, long ordemPrevista, long idParceiro, boolean idnEraPlanejado, boolean idnVendaRealizada)
	{
		this.idRotaRealizada = idRotaRealizada;
		this.data = data;
		this.hora = hora;
		this.idTipoJustificativa = idTipoJustificativa;
		this.tipoJustificativa = tipoJustificativa;
		this.observacao = observacao;
		this.idLocal = idLocal;
		this.idRota = idRota;
		this.idAtendimento = idAtendimento;
		this.ordemPrevista = ordemPrevista;
		this.idParceiro = idParceiro;
		this.idnEraPlanejado = idnEraPlanejado;
		this.idnVendaRealizada = idnVendaRealizada;
	}

	public RotaRealizadaTO()
	{

	}

	public long getIdRotaRealizada()
	{
		return idRotaRealizada;
	}

	public void setIdRotaRealizada(long idRotaRealizada)
	{
		this.idRotaRealizada = idRotaRealizada;
	}

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getHora()
	{
		return hora;
	}

	public void setHora(String hora)
	{
		this.hora = hora;
	}

	public String getTipoJustificativa()
	{
		return tipoJustificativa;
	}

	public void setTipoJustificativa(String tipoJustificativa)
	{
		this.tipoJustificativa = tipoJustificativa;
	}

	public String getIdTipoJustificativa()
	{
		return idTipoJustificativa;
	}

	public void setIdTipoJustificativa(String idTipoJustificativa)
	{
		this.idTipoJustificativa = idTipoJustificativa;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public long getIdLocal()
	{
		return idLocal;
	}

	public void setIdLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}

	public long getIdRota()
	{
		return idRota;
	}

	public void setIdRota(long idRota)
	{
		this.idRota = idRota;
	}

	/**
	 * @return the descricaoRota
	 */
	public String getDescricaoRota()
	{
		return descricaoRota;
	}

	/**
	 * @param descricaoRota the descricaoRota to set
	 */
	public void setDescricaoRota(String descricaoRota)
	{
		this.descricaoRota = descricaoRota;
	}

	/**
	 * @return the idAtendimento
	 */
	public long getIdAtendimento()
	{
		return idAtendimento;
	}

	/**
	 * @param idAtendimento the idAtendimento to set
	 */
	public void setIdAtendimento(long idAtendimento)
	{
		this.idAtendimento = idAtendimento;
	}

	/**
	 * @return the ordemPrevista
	 */
	public long getOrdemPrevista()
	{
		return ordemPrevista;
	}

	/**
	 * @param ordemPrevista the ordemPrevista to set
	 */
	public void setOrdemPrevista(long ordemPrevista)
	{
		this.ordemPrevista = ordemPrevista;
	}

	/**
	 * @return the idParceiro
	 */
	public long getIdParceiro()
	{
		return idParceiro;
	}

	/**
	 * @param idParceiro the idParceiro to set
	 */
	public void setIdParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}

	/**
	 * @return the idnEraPlanejado
	 */
	public boolean isIdnEraPlanejado()
	{
		return idnEraPlanejado;
	}

	/**
	 * @param idnEraPlanejado the idnEraPlanejado to set
	 */
	public void setIdnEraPlanejado(boolean idnEraPlanejado)
	{
		this.idnEraPlanejado = idnEraPlanejado;
	}

	/**
	 * @return the idnVendaRealizada
	 */
	public boolean isIdnVendaRealizada()
	{
		return idnVendaRealizada;
	}

	/**
	 * @param idnVendaRealizada the idnVendaRealizada to set
	 */
	public void setIdnVendaRealizada(boolean idnVendaRealizada)
	{
		this.idnVendaRealizada = idnVendaRealizada;
	}

	/**
	 * @return the idnPedidoFinalizado
	 */
	public boolean isIdnPedidoFinalizado()
	{
		return idnPedidoFinalizado;
	}

	/**
	 * @param idnPedidoFinalizado the idnPedidoFinalizado to set
	 */
	public void setIdnPedidoFinalizado(boolean idnPedidoFinalizado)
	{
		this.idnPedidoFinalizado = idnPedidoFinalizado;
	}

	/**
	 * @return the dia
	 */
	public String getDia() {
		return dia;
	}

	/**
	 * @param dia the dia to set
	 */
	public void setDia(String dia) {
		this.dia = dia;
	}

	/**
	 * @return the semana
	 */
	public Long getSemana() {
		return semana;
	}

	/**
	 * @param semana the semana to set
	 */
	public void setSemana(Long semana) {
		this.semana = semana;
	}

	/**
	 * @return the dataFixa
	 */
	public Date getDataFixa() {
		return dataFixa;
	}

	/**
	 * @param dataFixa the dataFixa to set
	 */
	public void setDataFixa(Date dataFixa) {
		this.dataFixa = dataFixa;
	}

}
