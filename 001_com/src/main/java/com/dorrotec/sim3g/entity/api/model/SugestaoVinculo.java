package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Deprecated, audited row that ties a SugestaoVenda to any of parceiro, classificacaoParceiro,
 * usuario, tipologia, cidade, grupoParceiro and unidadeFederativa. Nothing in this class requires
 * any of them, or only one of them, to be set. All start as null.
 */
@Deprecated
@Audited
public class SugestaoVinculo implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Indica se o vinculo foi exportado para o ERP. */
	private byte idnExportadoErp = 0;

	/** Identificador unico de um vinculo de sugestao. */
	private long idSugestaoVinculo;

	/** Relacionamento com a entidade SugestaoVenda. */
	private SugestaoVenda sugestaoVenda;

	/** Relacionamento com a entidade Parceiro. */
	private Parceiro parceiro;

	/** Relacionamento com a entidade ClassificacaoParceiro. */
	private ClassificacaoParceiro classificacaoParceiro;

	/** Relacionamento com a entidade Usuario. */
	private Usuario usuario;

	/** Relacionamento com a entidade Tipologia. */
	private Tipologia tipologia;

	/** Relacionamento com a entidade Cidade. */
	private Cidade cidade;

	/** Relacionamento com a entidade GrupoParceiro. */
	private GrupoParceiro grupoParceiro;

	/** Relacionamento com a entidade UnidadeFederativa. */
	private UnidadeFederativa unidadeFederativa;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** ID no ERP. */
	private String codigoERP;

	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// Reads the field directly instead of going through getIdSugestaoVinculo; both return the
		// same value.
		return idSugestaoVinculo;
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		// Writes the same field as setIdSugestaoVinculo.
		idSugestaoVinculo = pkValue;
	}

	/** @return the idSugestaoVinculo. */
	public long getIdSugestaoVinculo() {
		return idSugestaoVinculo;
	}

	/** @param idSugestaoVinculo the idSugestaoVinculo to set. */
	public void setIdSugestaoVinculo(final long idSugestaoVinculo) {
		this.idSugestaoVinculo = idSugestaoVinculo;
	}

	/** @return the wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set. */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/** @return the codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set. */
	public void setCodigoERP(final String codigoERP) {
		// codigoERP is stored as given, with no length or null check.
		this.codigoERP = codigoERP;
	}

	/** @return the usuario. */
	public Usuario getUsuario() {
		return usuario;
	}

	/** @param usuario the usuario to set. */
	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}

	/** @return the parceiro. */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/** @param parceiro the parceiro to set. */
	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/** @return the cidade. */
	public Cidade getCidade() {
		return cidade;
	}

	/** @param cidade the cidade to set. */
	public void setCidade(final Cidade cidade) {
		this.cidade = cidade;
	}

	/** @return the unidadeFederativa. */
	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	/** @param unidadeFederativa the unidadeFederativa to set. */
	public void setUnidadeFederativa(final UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	/** @return the classificacaoParceiro. */
	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	/** @param classificacaoParceiro the classificacaoParceiro to set. */
	public void setClassificacaoParceiro(final ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	/** @return the sugestaoVenda. */
	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	/** @param sugestaoVenda the sugestaoVenda to set. */
	public void setSugestaoVenda(final SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	/** @return the tipologia. */
	public Tipologia getTipologia() {
		return tipologia;
	}

	/** @param tipologia the tipologia to set. */
	public void setTipologia(final Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	/** @return the grupoParceiro. */
	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	/** @param grupoParceiro the grupoParceiro to set. */
	public void setGrupoParceiro(final GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	/** @return the idnExportadoErp. */
	public byte getIdnExportadoErp() {
		// A new instance starts with idnExportadoErp at 0. Within this class, only
		// setIdnExportadoErp changes it.
		return idnExportadoErp;
	}

	/** @param idnExportadoErp the idnExportadoErp to set. */
	public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

}
