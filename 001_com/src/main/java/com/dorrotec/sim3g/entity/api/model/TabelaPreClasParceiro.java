package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited link row between one TabelaPreco and one ClassificacaoParceiro, with its own codigoERP.
 * Nothing here prevents two rows from pairing the same TabelaPreco and ClassificacaoParceiro, and
 * both references may be null.
 */
@Audited
public class TabelaPreClasParceiro implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico da TabelaPreClasParceiro. */
	private long idTabelaPreClasParceiro;

	/** Relacionamento com a entidade TabelaPreco. */
	private TabelaPreco tabelaPreco;

	/** Relacionamento com a entidade ClassificacaoParceiro. */
	private ClassificacaoParceiro classificacaoParceiro;
	
	/** ID no ERP. */
	private String codigoERP;
	
	/** Campo equivalente a versao da linha. */
	private long wsVersao;
	
	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// Goes through getIdTabelaPreClasParceiro, so the primary key and that id are one field.
		// setPK below uses the setter the same way.
		return getIdTabelaPreClasParceiro();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		setIdTabelaPreClasParceiro(pkValue);
	}
	
	/** @return the idTabelaPreClasParceiro. */
	public long getIdTabelaPreClasParceiro() {
		return idTabelaPreClasParceiro;
	}

	/** @param idTabelaPreClasParceiro the idTabelaPreClasParceiro to set. */
	public void setIdTabelaPreClasParceiro(final long idTabelaPreClasParceiro) {
		this.idTabelaPreClasParceiro = idTabelaPreClasParceiro;
	}

	/** @return the tabelaPreco. */
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	/** @param tabelaPreco the tabelaPreco to set. */
	public void setTabelaPreco(final TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	/** @return the classificacaoParceiro. */
	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	/** @param classificacaoParceiro the classificacaoParceiro to set. */
	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}
	
	/** @return the codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set. */
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/** @return wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set. */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
