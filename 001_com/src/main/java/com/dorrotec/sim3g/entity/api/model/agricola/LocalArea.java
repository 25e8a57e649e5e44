/*
 * Holds one measured area of a Local as an Envers-audited bean: a measurement date, a size with
 * its unit, notes, the user, two PontoGpsArea references and a raw list of sub-areas.
 * getPontoGpsArea/setPontoGpsArea implement IContemPontoGpsArea, while pontoGpsAreaSede is a
 * second point that can be reached only through its own accessors. Unlike the other entities here,
 * getPK/setPK read and write idLocalArea directly instead of going through
 * getIdLocalArea/setIdLocalArea.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class LocalArea implements IPrimaryKey, IContemPontoGpsArea {

	private static final long serialVersionUID = 1L;
	
	private long idLocalArea;
	
	/**
	 * The getter returns the same mutable Date object it holds, so changing the returned value
	 * also changes this area.
	 */
	private Date data;
	private Local local;
	private PontoGpsArea pontoGpsArea;
	/**
	 * Separate from pontoGpsArea and not part of IContemPontoGpsArea, so code that works through
	 * that interface never sees this point.
	 */
	private PontoGpsArea pontoGpsAreaSede;
	private UnidadeMedida unidadeMedidaArea;
	/**
	 * The size and its unit are set independently; nothing here recomputes tamanhoArea from the
	 * GPS points, and the field starts as null.
	 */
	private BigDecimal tamanhoArea;
	private String observacao;
	
	private List localAreaSubAreaList;
	
	private Usuario usuario;
	
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Explicitly starts at 0, which is the same as the byte default.
	 */
	private byte idnExportaDoErp=0;
	
	/**
	 * A second free-text field next to observacao; both setters accept any string, null included.
	 */
	private String observacaoIntegracao;
	
	
	@Override
	public long getPK() {
		// Reads the field directly, so a subclass that overrides getIdLocalArea does not change
		// the key returned here.
		return idLocalArea;
	}
	@Override
	public void setPK(long pkValue) {
		this.idLocalArea=pkValue;
	}
	public long getIdLocalArea() {
		return idLocalArea;
	}
	public void setIdLocalArea(long idLocalArea) {
		this.idLocalArea = idLocalArea;
	}
	
	public byte getIdnExportaDoErp() {
		return idnExportaDoErp;
	}
	public void setIdnExportaDoErp(byte idnExportaDoErp) {
		this.idnExportaDoErp = idnExportaDoErp;
	}
	
	
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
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
	public PontoGpsArea getPontoGpsAreaSede() {
		return pontoGpsAreaSede;
	}
	public void setPontoGpsAreaSede(PontoGpsArea pontoGpsAreaSede) {
		this.pontoGpsAreaSede = pontoGpsAreaSede;
	}
	
	
	@Override
	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}
	
	
	@Override
	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}
	public UnidadeMedida getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}
	public void setUnidadeMedidaArea(UnidadeMedida unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	
	@NotAudited
	public List getLocalAreaSubAreaList() {
		return localAreaSubAreaList;
	}
	public void setLocalAreaSubAreaList(List localAreaSubAreaList) {
		this.localAreaSubAreaList = localAreaSubAreaList;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	
	/**
	 * The wsVersao getter and setter are split by the observacaoIntegracao accessors; the order in
	 * which they are declared has no effect on how they behave.
	 */
	public long getWsVersao() {
		return wsVersao;
	}
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}
	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
