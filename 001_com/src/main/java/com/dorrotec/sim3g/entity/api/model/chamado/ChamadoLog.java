package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Possui o Histórico de Mudanças que um Chamado sofreu.
 * 
 */
@Audited
public class ChamadoLog implements IPrimaryKey {

	/**
	 * Every log holds both the current and the previous value for the responsible user, team,
	 * type, impact, urgency, origin, product and situation, so a single record shows the change as
	 * before and after.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key
	 */
	private long idChamadoLog;

	/**
	 * Hora de registro do Log.
	 */
	private String horaRegistro;

	/**
	 * Quantidade de horas trabalhadas referentes a execução do chamado.
	 */
	private String quantidadeHoras;

	/**
	 * Data de registro do Log.
	 */
	private Date dataRegistro;

	/**
	 * Descrição Mudança de situação do Chamado.
	 */
	private byte[] descricao;
	
	/**
	 * Ordem de execução do Log.
	 */
	private long ordem;

	/**
	 * Chamado ao qual o Log foi registrado.
	 */
	private Chamado chamado;

	/**
	 * Usuário responsável pela ocorrência do Log.
	 */
	private Usuario usuario;

	/**
	 * Guarda o ultimo status do Chamado.
	 */
	private TipoSituacaoChamado tipoSituacaoChamado;

	/**
	 * Guarda o Código que identifica o registro no Sistema ERP cliente.
	 */
	private String codigoERP;	
		
	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;
		
	/**
	 * Guarda o tipo de chamado do logChamado.
	 */
	private TipoChamado tipoChamado;	
	
	/**
	 * Guarda o tipo de chamado anterior do logChamado.
	 */
	private TipoChamado tipoChamadoAnterior;	
	/**
	 * Guarda o departamento (Time) do usuário responsável pelo chamado.
	 */
	private Departamento deptUsuResponsavel;	
	
	/**
	 * Guarda o departamento (Time) anterior do usuário responsável pelo chamado.
	 */
	private Departamento deptUsuRespAnterior;		
	
	/**
	 * Guarda o departamento do usuário.
	 */
	private Departamento usuarioDepartamento;	
	
	/**
	 * Guarda o tipo de usuario do logChamado.
	 */
	private TipoUsuario tipoUsuario;
	
	/**
	 * Guarda o usuario de suporte responsável pelo logChamado.
	 */
	private Usuario usuarioResponsavel;	
	
	/**
	 * Guarda o usuario de suporte responsável anterior do logChamado.
	 */
	private Usuario usuarioRespAnterior;
	
	/**
	 * Contém o tipo de impacto e de urgência do chamado.
	 */
	private TipoImpacto tipoImpacto;
	/**
	 * Urgency of the chamado, described together with tipoImpacto in the comment above.
	 */
	private TipoUrgencia tipoUrgencia;
	
	/**
	 * Contém o tipo de impacto e de urgência anteriores do chamado.
	 */
	private TipoImpacto tipoImpactoAnterior;
	/**
	 * Previous urgency, paired with tipoImpactoAnterior as the comment above describes.
	 */
	private TipoUrgencia tipoUrgenciaAnterior;	
	
	/**
	 * Current origin type, with tipoOrigemAnterior holding the value before the change, the same
	 * current/previous pairing as the other fields.
	 */
	private TipoOrigem tipoOrigem;
	private TipoOrigem tipoOrigemAnterior;
	
	/**
	 * Current product, with produtoAnterior holding the one before the change.
	 */
	private Produto produto;	
	private Produto produtoAnterior;
	/**
	 * Contém o situação anterior do chamado.
	 */
	private TipoSituacaoChamado tipoSitChamadoAnterior;
	
	public long getIdChamadoLog() {
		return idChamadoLog;
	}

	public void setIdChamadoLog(long idChamadoLog) {
		this.idChamadoLog = idChamadoLog;
	}

	/**
	 * The hour is kept as text, apart from dataRegistro, and no format is checked here, so writers
	 * and readers must agree on one.
	 */
	public String getHoraRegistro() {
		return horaRegistro;
	}

	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}

	/**
	 * Hours are kept as text, so any total needs the value parsed first, and nothing here checks
	 * its format.
	 */
	public String getQuantidadeHoras() {
		return quantidadeHoras;
	}

	public void setQuantidadeHoras(String quantidadeHoras) {
		this.quantidadeHoras = quantidadeHoras;
	}

	public Date getDataRegistro() {
		return dataRegistro;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	/**
	 * Decodes with the platform default charset and throws NullPointerException while descricao is
	 * still null; text written under one default and read under another may not come back the
	 * same.
	 */
	public String getDescricaoString() {		
		return new String(descricao);
	}

	/**
	 * Encodes with the platform default charset, the same one getDescricaoString decodes with, and
	 * a null argument throws NullPointerException.
	 */
	public void setDescricaoString(String descricao) {	
		this.descricao = descricao.getBytes();
	}	

	/**
	 * Returns the stored array itself, so changes made by the caller alter this log's description.
	 */
	public byte[] getDescricao() {
		return descricao;
	}
	
	/**
	 * Keeps the given array without copying it, so later writes to that array show through
	 * getDescricao.
	 */
	public void setDescricao( byte[] descricao) {
		this.descricao = descricao;
	}

	public Chamado getChamado() {
		return chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoSituacaoChamado getTipoSituacaoChamado() {
		return tipoSituacaoChamado;
	}

	public void setTipoSituacaoChamado(TipoSituacaoChamado tipoSituacaoChamado) {
		this.tipoSituacaoChamado = tipoSituacaoChamado;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Defaults to 0 until set.
	 */
	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * Reads the same field as getIdChamadoLog, so a key set through either setter is returned by
	 * both getters.
	 */
	@Override
	public long getPK()
	{
		return getIdChamadoLog();
	}

	@Override
	public void setPK(long pkValue)
	{
		setIdChamadoLog(pkValue);
	}

	public TipoUsuario getTipoUsuario() {
		return tipoUsuario;
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	public Departamento getUsuarioDepartamento() {
		return usuarioDepartamento;
	}

	public void setUsuarioDepartamento(Departamento usuarioDepartamento) {
		this.usuarioDepartamento = usuarioDepartamento;
	}

	/**
	 * @return the tipoSitChamadoAnterior
	 */
	public TipoSituacaoChamado getTipoSitChamadoAnterior()
	{
		return tipoSitChamadoAnterior;
	}

	/**
	 * @param tipoSitChamadoAnterior
	 *            the tipoSitChamadoAnterior to set
	 */
	public void setTipoSitChamadoAnterior(TipoSituacaoChamado tipoSitChamadoAnterior)
	{
		this.tipoSitChamadoAnterior = tipoSitChamadoAnterior;
	}	
	
	public Usuario getUsuarioResponsavel() {
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	/**
	 * @return the usuarioRespAnterior
	 */
	public Usuario getUsuarioRespAnterior()
	{
		return usuarioRespAnterior;
	}

	/**
	 * @param usuarioRespAnterior the usuarioRespAnterior to set
	 */
	public void setUsuarioRespAnterior(Usuario usuarioRespAnterior)
	{
		this.usuarioRespAnterior = usuarioRespAnterior;
	}

	public Departamento getDeptUsuResponsavel() {
		return deptUsuResponsavel;
	}

	public void setDeptUsuResponsavel(Departamento deptUsuResponsavel) {
		this.deptUsuResponsavel = deptUsuResponsavel;
	}

	/**
	 * @return the deptUsuRespAnterior
	 */
	public Departamento getDeptUsuRespAnterior()
	{
		return deptUsuRespAnterior;
	}

	/**
	 * @param deptUsuRespAnterior the deptUsuRespAnterior to set
	 */
	public void setDeptUsuRespAnterior(Departamento deptUsuRespAnterior)
	{
		this.deptUsuRespAnterior = deptUsuRespAnterior;
	}

	/**
	 * @return the tipoChamado
	 */
	public TipoChamado getTipoChamado()
	{
		return tipoChamado;
	}

	/**
	 * @param tipoChamado the tipoChamado to set
	 */
	public void setTipoChamado(TipoChamado tipoChamado)
	{
		this.tipoChamado = tipoChamado;
	}

	/**
	 * @return the tipoChamadoAnterior
	 */
	public TipoChamado getTipoChamadoAnterior()
	{
		return tipoChamadoAnterior;
	}

	/**
	 * @param tipoChamadoAnterior the tipoChamadoAnterior to set
	 */
	public void setTipoChamadoAnterior(TipoChamado tipoChamadoAnterior)
	{
		this.tipoChamadoAnterior = tipoChamadoAnterior;
	}

	/**
	 * @return the tipoImpacto
	 */
	public TipoImpacto getTipoImpacto()
	{
		return tipoImpacto;
	}

	/**
	 * @param tipoImpacto the tipoImpacto to set
	 */
	public void setTipoImpacto(TipoImpacto tipoImpacto)
	{
		this.tipoImpacto = tipoImpacto;
	}

	/**
	 * @return the tipoImpactoAnterior
	 */
	public TipoImpacto getTipoImpactoAnterior()
	{
		return tipoImpactoAnterior;
	}

	/**
	 * @param tipoImpactoAnterior the tipoImpactoAnterior to set
	 */
	public void setTipoImpactoAnterior(TipoImpacto tipoImpactoAnterior)
	{
		this.tipoImpactoAnterior = tipoImpactoAnterior;
	}

	/**
	 * @return the tipoUrgencia
	 */
	public TipoUrgencia getTipoUrgencia()
	{
		return tipoUrgencia;
	}

	/**
	 * @param tipoUrgencia the tipoUrgencia to set
	 */
	public void setTipoUrgencia(TipoUrgencia tipoUrgencia)
	{
		this.tipoUrgencia = tipoUrgencia;
	}

	/**
	 * @return the tipoUrgenciaAnterior
	 */
	public TipoUrgencia getTipoUrgenciaAnterior()
	{
		return tipoUrgenciaAnterior;
	}

	/**
	 * @param tipoUrgenciaAnterior the tipoUrgenciaAnterior to set
	 */
	public void setTipoUrgenciaAnterior(TipoUrgencia tipoUrgenciaAnterior)
	{
		this.tipoUrgenciaAnterior = tipoUrgenciaAnterior;
	}

	public TipoOrigem getTipoOrigem()
	{
		return tipoOrigem;
	}

	public void setTipoOrigem(TipoOrigem tipoOrigem)
	{
		this.tipoOrigem = tipoOrigem;
	}

	public TipoOrigem getTipoOrigemAnterior()
	{
		return tipoOrigemAnterior;
	}

	public void setTipoOrigemAnterior(TipoOrigem tipoOrigemAnterior)
	{
		this.tipoOrigemAnterior = tipoOrigemAnterior;
	}

	/**
	 * @return the produto
	 */
	public Produto getProduto()
	{
		return produto;
	}

	/**
	 * @param produto the produto to set
	 */
	public void setProduto(Produto produto)
	{
		this.produto = produto;
	}
	
	/**
	 * @return the produtoAnterior
	 */
	public Produto getProdutoAnterior()
	{
		return produtoAnterior;
	}

	/**
	 * @param produtoAnterior the produtoAnterior to set
	 */
	public void setProdutoAnterior(Produto produtoAnterior)
	{
		this.produtoAnterior = produtoAnterior;
	}

	/**
	 * Defaults to 0 for a new log, and nothing here keeps the value unique or increasing within a
	 * chamado.
	 */
	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(long ordem)
	{
		this.ordem = ordem;
	}
}
