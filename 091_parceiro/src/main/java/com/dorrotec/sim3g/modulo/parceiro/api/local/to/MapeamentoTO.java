/*
 * Holds one partner-location row as an ASlickGridKey subclass: the partner and location as combo
 * entries, the street address parts, country, state and city combos, a superior partner, four
 * numeric references, a sub-area flag and an active marker. Values arrive through the
 * sixteen-argument constructor, or through the no-argument constructor followed by setters.
 * Nothing is validated or derived, so every getter returns exactly what was last stored.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class MapeamentoTO extends ASlickGridKey
{
	/**
	 * Each combo field holds a selected entry as a ComboTO and may be null, since neither the
	 * constructors nor the setters check.
	 */
	private ComboTO parceiro;
	private ComboTO local;
	private String endereco;
	private String numero;
	private String complemento;
	private String cep;
	private ComboTO pais;
	private ComboTO uf;
	private ComboTO cidade;
	private ComboTO parceiroSuperior;
	/**
	 * The four Long references are boxed, so after the no-argument constructor they are null
	 * rather than zero, and callers must check before unboxing them.
	 */
	private Long pontoSede;
	private Long gpsArea;
	private Long mapeamentoLocal;
	private Long idLocalArea;
	/**
	 * Exposed as the bean property subArea through isSubArea() and setSubArea(). With the
	 * no-argument constructor it defaults to false, and idnAtivo below defaults to zero.
	 */
	private boolean isSubArea;
	private byte idnAtivo;
	
	/**
	 * Leaves every field at its Java default so that a caller can fill it through the setters.
	 */
	public MapeamentoTO()
	{
		
	}
	
	/**
	 * Copies each argument into the field of the same name. The combo objects are stored as the
	 * same references, not copies.
	 */
	public MapeamentoTO(ComboTO parceiro,
			ComboTO local,
			String endereco,
			String numero,
			String complemento,
			String cep,
			ComboTO pais,
			ComboTO uf,
			ComboTO cidade,
			ComboTO parceiroSuperior,
			Long pontoSede,
			Long gpsArea,
			Long mapeamentoLocal,
			Long idLocalArea,
			boolean isSubArea,
			byte idnAtivo)
	{
		this.parceiro = parceiro;
		this.local = local;
		this.endereco = endereco;
		this.numero = numero;
		this.complemento = complemento;
		this.cep = cep;
		this.pais = pais;
		this.uf = uf;
		this.cidade = cidade;
		this.parceiroSuperior = parceiroSuperior;
		this.pontoSede = pontoSede;
		this.gpsArea = gpsArea;
		this.mapeamentoLocal = mapeamentoLocal;
		this.idLocalArea = idLocalArea;
		this.isSubArea = isSubArea;
		this.idnAtivo = idnAtivo;
	}

	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public ComboTO getPais() {
		return pais;
	}

	public void setPais(ComboTO pais) {
		this.pais = pais;
	}

	public ComboTO getUf() {
		return uf;
	}

	public void setUf(ComboTO uf) {
		this.uf = uf;
	}

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public ComboTO getParceiroSuperior() {
		return parceiroSuperior;
	}

	public void setParceiroSuperior(ComboTO parceiroSuperior) {
		this.parceiroSuperior = parceiroSuperior;
	}

	public Long getPontoSede() {
		return pontoSede;
	}

	public void setPontoSede(Long pontoSede) {
		this.pontoSede = pontoSede;
	}

	public Long getGpsArea() {
		return gpsArea;
	}

	public void setGpsArea(Long gpsArea) {
		this.gpsArea = gpsArea;
	}

	public Long getMapeamentoLocal() {
		return mapeamentoLocal;
	}

	public void setMapeamentoLocal(Long mapeamentoLocal) {
		this.mapeamentoLocal = mapeamentoLocal;
	}

	public Long getIdLocalArea() {
		return idLocalArea;
	}

	public void setIdLocalArea(Long idLocalArea) {
		this.idLocalArea = idLocalArea;
	}

	public boolean isSubArea() {
		return isSubArea;
	}

	public void setSubArea(boolean isSubArea) {
		this.isSubArea = isSubArea;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		return toEntity(new Local());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		return null;
	}
	
}
