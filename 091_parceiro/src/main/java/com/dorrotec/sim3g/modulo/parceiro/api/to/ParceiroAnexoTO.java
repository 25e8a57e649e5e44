/*
 * Grid-row form of a partner attachment: file bytes, file name, size, note, ERP code, ERP export
 * indicator, ws version and owning Parceiro. The id lives both in the ASlickGridKey base and in
 * idParceiroAnexo, and the setId override keeps the two in step. toEntity writes every field onto
 * a ParceiroAnexo, either a new one or one passed in.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnexo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * 
 * @see {@link ParceiroAnexo}
 * @see {@link ASlickGridKey}
 */
public class ParceiroAnexoTO extends ASlickGridKey {
	private byte[] anexo;
	private String codigoERP;
	private long idParceiroAnexo;
	private String nomeArquivo;
	private String observacao;
	private Parceiro parceiro;
	private long tamanho;
	private long wsVersao;
	/**
	 * Starts at 0, and toEntity writes that 0 to the entity unless setIdnExportadoErp was called.
	 */
	private byte idnExportadoErp = 0;
	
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

	public long getTamanho() {
		return tamanho;
	}

	public void setTamanho(long tamanho) {
		this.tamanho = tamanho;
	}
	
	/**
	 * @return the idnExportadoErp
	 */
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	/**
	 * @param idnExportadoErp the idnExportadoErp to set
	 */
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	// #region GETTERS / SETTERS / CONSTRUTORES / CASTS
	public byte[] getAnexo() {
		return anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * Reads the base-class id, not idParceiroAnexo; the two match only when the id was assigned
	 * through setId.
	 */
	public long getIdParceiroAnexo() {
		return this.getId();
	}

	/**
	 * Writes the local field first, then the base id, so toEntity's setIdParceiroAnexo and setPK
	 * receive the same value, e.g. setId(42) gives both 42.
	 */
	@Override
	public void setId(long id) {
		this.idParceiroAnexo = id;
		super.setId(this.idParceiroAnexo);
	}

	/**
	 * Builds a fresh ParceiroAnexo and fills it through the overload below.
	 */
	@Override
	public IPrimaryKey toEntity() {
		ParceiroAnexo pa = new ParceiroAnexo();
		return this.toEntity(pa);
	}

	/**
	 * The argument must be a ParceiroAnexo, or the cast throws ClassCastException. The same
	 * instance is modified and returned, overwriting every attachment field including the primary
	 * key.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		ParceiroAnexo pa = ((ParceiroAnexo)entity);
		pa.setAnexo(this.anexo);
		pa.setCodigoERP(this.codigoERP);
		pa.setIdnExportadoErp(this.idnExportadoErp);
		pa.setIdParceiroAnexo(this.idParceiroAnexo);
		pa.setNomeArquivo(this.nomeArquivo);
		pa.setObservacao(this.observacao);
		pa.setParceiro(this.parceiro);
		pa.setPK(this.getId());
		pa.setTamanho(this.tamanho);
		pa.setWsVersao(this.wsVersao);
		return pa;
	}
	// #endregion
}
