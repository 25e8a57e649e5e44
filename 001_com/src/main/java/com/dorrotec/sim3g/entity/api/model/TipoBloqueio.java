/*
 * Holds one kind of order block as a Hibernate Envers audited entity, so changes to its fields are
 * kept as revisions. getPK and setPK route to idTipoBloqueio, which makes the interface key and
 * the named id the same value. Byte flags mark whether this block type blocks an order, needs
 * approval or authorisation, or lets an order start or finish. Two nested classes list the fixed
 * codes meant for the two short-code fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoBloqueio implements IPrimaryKey, IIdnAtivo, IDescricao
{
	private static final long serialVersionUID = 1L;

	private long idTipoBloqueio;
	/**
	 * Flags are bytes, not booleans. A new instance starts with idnAtivo at 1 and each other flag
	 * at 0, and the setters accept any byte.
	 */
	private byte idnAtivo = 1;
	private byte idnBloqueiaPedido = 0;
	private byte idnRequerAprovacao = 0;
	private byte idnRequerAutorizacao = 0;
	private byte idnPermiteIniciarPedido = 0;
	private byte idnPermiteFinalizaPedido = 0;
	private String descricao;
	private String sglTipoBloqueio;
	private String codigo;
	private String sglTipoSemaforo;
	private String codigoERP;
	private String corTexto;
	private String corFundo;
	private long ordem;
	/**
	 * Only changed through its setter; nothing in this class increments it.
	 */
	private long wsVersao;
	private String observacao;
	
	/**
	 * Goes through the getter rather than the field, so an override of getIdTipoBloqueio would
	 * also change the key seen through IPrimaryKey.
	 */
	public long getPK()
	{
		return this.getIdTipoBloqueio();
	}

	public void setPK(long pkValue)
	{
		this.setIdTipoBloqueio(pkValue);
	}

	public long getIdTipoBloqueio()
	{
		return idTipoBloqueio;
	}
	
	public void setIdTipoBloqueio(long idTipoBloqueio)
	{
		this.idTipoBloqueio = idTipoBloqueio;
	}
	
	public byte getIdnAtivo()
	{
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) 
	{
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnBloqueiaPedido()
	{
		return idnBloqueiaPedido;
	}
	
	public void setIdnBloqueiaPedido(byte idnBloqueiaPedido) 
	{
		this.idnBloqueiaPedido = idnBloqueiaPedido;
	}
	
	public byte getIdnRequerAprovacao()
	{
		return idnRequerAprovacao;
	}
	
	public void setIdnRequerAprovacao(byte idnRequerAprovacao) 
	{
		this.idnRequerAprovacao = idnRequerAprovacao;
	}
	
	public byte getIdnRequerAutorizacao()
	{
		return idnRequerAutorizacao;
	}
	
	public void setIdnRequerAutorizacao(byte idnRequerAutorizacao) 
	{
		this.idnRequerAutorizacao = idnRequerAutorizacao;
	}
	
	public byte getIdnPermiteIniciarPedido()
	{
		return idnPermiteIniciarPedido;
	}
	
	public void setIdnPermiteIniciarPedido(byte idnPermiteIniciarPedido) 
	{
		this.idnPermiteIniciarPedido = idnPermiteIniciarPedido;
	}
	
	public byte getIdnPermiteFinalizaPedido()
	{
		return idnPermiteFinalizaPedido;
	}
	
	public void setIdnPermiteFinalizaPedido(byte idnPermiteFinalizaPedido) 
	{
		this.idnPermiteFinalizaPedido = idnPermiteFinalizaPedido;
	}
	
	public String getDescricao()
	{
		return descricao;	
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;	
	}

	public String getSglTipoBloqueio()
	{
		return sglTipoBloqueio;	
	}

	public void setSglTipoBloqueio(String sglTipoBloqueio)
	{
		this.sglTipoBloqueio = sglTipoBloqueio;	
	}
	
	/**
	 * Codes meant for sglTipoBloqueio. The setter stores any string, so only callers keep the
	 * field within this set. The class is inner but holds only compile-time constants, so
	 * TipoBloqueio.SglTipoBloqueio.LIMITE_CREDITO can be used without an instance.
	 */
	public class SglTipoBloqueio
	{
		public static final String LIMITE_CREDITO = "BL";
		public static final String TITULOS_ATRASADOS = "BT";
		public static final String BLOQUEIO_VENDA = "BV";
		public static final String CADASTRO_NOVO = "BC";
		public static final String DOCUMENTACAO_PENDENTE = "DP";
	}
	
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public String getSglTipoSemaforo() {
		return sglTipoSemaforo;
	}

	public void setSglTipoSemaforo(String sglTipoSemaforo) {
		this.sglTipoSemaforo = sglTipoSemaforo;
	}
	
	/**
	 * Codes meant for sglTipoSemaforo. As with the block codes, the setter does not check them, so
	 * a value other than VM, AM or VE is stored unchanged.
	 */
	public class SglTipoSemaforo
	{
		public static final String VERMELHO = "VM";
		public static final String AMARELO = "AM";
		public static final String VERDE = "VE";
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

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
