/*
 * Deprecated audited association row linking one Produto to one GrupoParceiro, with an ERP code
 * and wsVersao. It has no logic. getPK and setPK forward to the idProdLancaGrupoParc accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The compiler warns wherever this class is used outside deprecated code; the class stays audited
 * and usable meanwhile.
 */
@Deprecated
/**
 * *** MIGRAR PARA PROD_ENTIDADE_VINC ****
 */
@Audited
public class ProdLancaGrupoParc implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, 0 until assigned through either setter.
	 */
	private long idProdLancaGrupoParc;

	private Produto produto;

	private GrupoParceiro grupoParceiro;

	private String codigoERP;

	private long wsVersao;

	public long getIdProdLancaGrupoParc() {
		return idProdLancaGrupoParc;
	}

	public void setIdProdLancaGrupoParc( long idProdLancaGrupoParc ) {
		this.idProdLancaGrupoParc = idProdLancaGrupoParc;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro( GrupoParceiro grupoParceiro ) {
		this.grupoParceiro = grupoParceiro;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP ) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao( long wsVersao ) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		return getIdProdLancaGrupoParc();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdProdLancaGrupoParc( pkValue );

	}

}
