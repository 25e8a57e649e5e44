/*
 * Extends a NotaFiscal with a quotation date and value, a Safra, an Indexador, an ERP code and a
 * record version, each held behind a plain getter/setter pair. The key field idWAgrNotaFiscal is
 * shared by getPK/setPK and getIdWAgrNotaFiscal/setIdWAgrNotaFiscal, so either pair sees the
 * other's writes.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Marked for Hibernate Envers auditing, which keeps revisions of the persisted field values.
 */
@Audited
public class WAgrNotaFiscal implements IPrimaryKey {

	/**
	 * Id serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrNotaFiscal;

	/**
	 * Nota Fiscal
	 */
	private NotaFiscal notaFiscal;

	/**
	 * Data da Cotação
	 */
	private Date dataCotacao;

	/**
	 * Valor da Cotação
	 */
	private BigDecimal valorCotacao;

	/**
	 * Safra
	 */
	private Safra safra;

	/**
	 * Indexador
	 */
	private Indexador indexador;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	@Override
	public long getPK() {

		return idWAgrNotaFiscal;
	}

	@Override
	public void setPK(long pkValue) {

		idWAgrNotaFiscal = pkValue;
	}

	public long getIdWAgrNotaFiscal() {
		return idWAgrNotaFiscal;
	}

	public void setIdWAgrNotaFiscal(long idWAgrNotaFiscal) {
		this.idWAgrNotaFiscal = idWAgrNotaFiscal;
	}

	/**
	 * Hands back the stored Date itself rather than a copy, so changes made by the caller show up
	 * in this object.
	 */
	public Date getDataCotacao() {
		return dataCotacao;
	}

	public void setDataCotacao(Date dataCotacao) {
		this.dataCotacao = dataCotacao;
	}

	/**
	 * The quotation value is kept exactly as set, with no rounding or scale change, and is null
	 * until set.
	 */
	public BigDecimal getValorCotacao() {
		return valorCotacao;
	}

	public void setValorCotacao(BigDecimal valorCotacao) {
		this.valorCotacao = valorCotacao;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public Indexador getIndexador() {
		return indexador;
	}

	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
	}

	public NotaFiscal getNotaFiscal() {
		return notaFiscal;
	}

	public void setNotaFiscal(NotaFiscal notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Starts at 0 and changes only through setWsVersao.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
