package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/*CHECKSTYLE:OFF*/
@Audited
public class SugestaoVenda implements IPrimaryKey, IIdnAtivo {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico da SugestaoVenda. */
	private long idSugestaoVenda;

	/** Descricao da SugestaoVenda. */
	private String descricao;

	/** Inicio da vigencia da SugestaoVenda. */
	private Date inicioVigencia;

	/** fim da vigencia da SugestaoVenda. */
	private Date fimVigencia;

	/** Verifica se a sugestao esta ativa. */
	private byte idnAtivo = 1;

	/** Indica se a sugestao nao possui filtro. */
	private byte idnNaoPossuiFiltro = 1;

	/** Se a sugestao for adicionada automaticamente nos pedidos ou se o usuario tera que escolher. */
	private byte idnAdicionaAutomatico = 1;

	/** Relacionamento com SugestaoUsuario. */
	private List sugestaoUsuarioList;

	/** Relacionamento com SugestaoTipologia. */
	private List sugestaoTipologiaList;

	/** Relacionamento com SugestaoCidade. */
	private List sugestaoCidadeList;

	/** Relacionamento com SugestaoUnidadeFederativa. */
	private List sugestaoUnidadeFederativaList;

	/** Relacionamento com SugestaoProduto. */
	private List sugestaoProdutoList;

	/** Relacionamento com SugestaoClassifiParc. */
	private List sugestaoClassifiParcList;

	/** Relacionamento com SugestaoParceiro. */
	private List sugestaoParceiroList;

	/** Relacionamento com SugestaoVinculo. */
	private List sugestaoVinculoList;

	/** Relacionamento com SugestaoGrupoParceiro. */
	private List sugestaoGrupoParceiroList;

	/** Relacionamento com ProdutoConfigVenda. */
	private List produtoConfigVendaList;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** ID no ERP. */
	private String codigoERP;

	/** @return the idSugestaoVenda. */
	public long getIdSugestaoVenda() {
		return idSugestaoVenda;
	}

	/** @param idSugestaoVenda the idSugestaoVenda to set. */
	public void setIdSugestaoVenda(final long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
	}

	/** @return the descricao. */
	public String getDescricao() {
		return descricao;
	}

	/** @param descricao the descricao to set. */
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/** @return the inicioVigencia. */
	public Date getInicioVigencia() {
		// Returns the stored Date itself, not a copy, so changing the result changes this entity's
		// vigencia. The same holds for fimVigencia.
		return inicioVigencia;
	}

	/** @param inicioVigencia the inicioVigencia to set. */
	public void setInicioVigencia(final Date inicioVigencia) {
		// Nothing here checks that inicioVigencia comes before fimVigencia, and either may be
		// null.
		this.inicioVigencia = inicioVigencia;
	}

	/** @return the fimVigencia. */
	public Date getFimVigencia() {
		return fimVigencia;
	}

	/** @param fimVigencia the fimVigencia to set. */
	public void setFimVigencia(final Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	/** @return the idnAtivo. */
	public byte getIdnAtivo() {
		// A new instance starts with idnAtivo, idnNaoPossuiFiltro and idnAdicionaAutomatico all at
		// 1. A suggestion built in code is therefore active, unfiltered and added automatically
		// unless these are set.
		return idnAtivo;
	}

	/** @param idnAtivo the idnAtivo to set. */
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/** @return the idnNaoPossuiFiltro. */
	public byte getIdnNaoPossuiFiltro() {
		return idnNaoPossuiFiltro;
	}

	/** @param idnNaoPossuiFiltro the idnNaoPossuiFiltro to set. */
	public void setIdnNaoPossuiFiltro(final byte idnNaoPossuiFiltro) {
		this.idnNaoPossuiFiltro = idnNaoPossuiFiltro;
	}

	/** @return the idnAdicionaAutomatico. */
	public byte getIdnAdicionaAutomatico() {
		return idnAdicionaAutomatico;
	}

	/** @param idnAdicionaAutomatico the idnAdicionaAutomatico to set. */
	public void setIdnAdicionaAutomatico(final byte idnAdicionaAutomatico) {
		this.idnAdicionaAutomatico = idnAdicionaAutomatico;
	}

	/** @return the sugestaoUsuarioList. */
	@NotAudited
	public List getSugestaoUsuarioList() {
		// @NotAudited sits on the getter, so Envers leaves this collection out of revisions. The
		// usuario, cidade, unidade federativa, produto, parceiro, classifiParc, tipologia and
		// grupoParceiro lists are excluded the same way.
		return sugestaoUsuarioList;
	}

	/** @param sugestaoUsuarioList the lista SugestaoUsuario to set. */
	public void setSugestaoUsuarioList(final List sugestaoUsuarioList) {
		// Stores the caller's list itself, so later changes to that list show through this entity.
		// Because the List is raw, the compiler does not check the element type named in the field
		// comment.
		this.sugestaoUsuarioList = sugestaoUsuarioList;
	}

	/** @return the sugestaoCidadeList. */
	@NotAudited
	public List getSugestaoCidadeList() {
		return sugestaoCidadeList;
	}

	/** @param sugestaoCidadeList the lista SugestaoCidade to set. */
	public void setSugestaoCidadeList(final List sugestaoCidadeList) {
		this.sugestaoCidadeList = sugestaoCidadeList;
	}

	/** @return the sugestaoUnidadeFederativaList. */
	@NotAudited
	public List getSugestaoUnidadeFederativaList() {
		return sugestaoUnidadeFederativaList;
	}

	/** @param sugestaoUnidadeFederativaList the lista SugestaoUnidadeFederativa to set. */
	public void setSugestaoUnidadeFederativaList(final List sugestaoUnidadeFederativaList) {
		this.sugestaoUnidadeFederativaList = sugestaoUnidadeFederativaList;
	}

	/** @return the sugestaoProdutoList. */
	@NotAudited
	public List getSugestaoProdutoList() {
		return sugestaoProdutoList;
	}

	/** @param sugestaoProdutoList the lista sugestaoProdutoList to set. */
	public void setSugestaoProdutoList(final List sugestaoProdutoList) {
		this.sugestaoProdutoList = sugestaoProdutoList;
	}

	/** @return the sugestaoParceiroList. */
	@NotAudited
	public List getSugestaoParceiroList() {
		return sugestaoParceiroList;
	}

	/** @param sugestaoParceiroList the lista sugestaoParceiroList to set. */
	public void setSugestaoParceiroList(final List sugestaoParceiroList) {
		this.sugestaoParceiroList = sugestaoParceiroList;
	}

	/** @return the codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set. */
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/** @return the wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set. */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// The primary key is idSugestaoVenda, so getPK and getIdSugestaoVenda return the same
		// value.
		return getIdSugestaoVenda();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		setIdSugestaoVenda(pkValue);
	}

	/** @return the sugestaoClassifiParcList. */
	@NotAudited
	public List getSugestaoClassifiParcList() {
		return sugestaoClassifiParcList;
	}

	/** @param sugestaoClassifiParcList the lista sugestaoClassifiParcList to set. */
	public void setSugestaoClassifiParcList(final List sugestaoClassifiParcList) {
		this.sugestaoClassifiParcList = sugestaoClassifiParcList;
	}

	/** @return the sugestaoTipologiaList. */
	@NotAudited
	public List getSugestaoTipologiaList() {
		return sugestaoTipologiaList;
	}

	/** @param sugestaoTipologiaList the lista sugestaoTipologiaList to set. */
	public void setSugestaoTipologiaList(final List sugestaoTipologiaList) {
		this.sugestaoTipologiaList = sugestaoTipologiaList;
	}

	/** @return the sugestaoGrupoParceiroList. */
	@NotAudited
	public List getSugestaoGrupoParceiroList() {
		return sugestaoGrupoParceiroList;
	}

	/** @param sugestaoGrupoParceiroList the lista sugestaoGrupoParceiroList to set. */
	public void setSugestaoGrupoParceiroList(final List sugestaoGrupoParceiroList) {
		this.sugestaoGrupoParceiroList = sugestaoGrupoParceiroList;
	}

	/** @return the sugestaoVinculoList. */
	public List getSugestaoVinculoList() {
		// Unlike the lists above, this getter has no @NotAudited, so the class-level @Audited
		// applies to sugestaoVinculoList. produtoConfigVendaList is handled the same way.
		return sugestaoVinculoList;
	}

	/** @param sugestaoVinculoList the lista sugestaoVinculoList to set. */
	public void setSugestaoVinculoList(final List sugestaoVinculoList) {
		this.sugestaoVinculoList = sugestaoVinculoList;
	}

	/** @return the produtoConfigVendaList. */
	public List getProdutoConfigVendaList() {
		return produtoConfigVendaList;
	}

	/** @param produtoConfigVendaList the lista produtoConfigVendaList to set. */
	public void setProdutoConfigVendaList(final List produtoConfigVendaList) {
		this.produtoConfigVendaList = produtoConfigVendaList;
	}

}
/*CHECKSTYLE:ON*/
