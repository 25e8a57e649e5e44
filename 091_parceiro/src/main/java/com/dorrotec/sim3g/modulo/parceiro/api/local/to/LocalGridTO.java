/*
 * Builds list rows for Local records from query columns. It flattens the address parts into one
 * display string and turns the active flag into a byte of 0 or 1. Both constructors parse the id
 * text once for the grid key and again for idLocal, so the two always match. They differ only in
 * whether a bairro goes into the address. toEntity yields only a Local carrying that key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class LocalGridTO extends ASlickGridKey {

	private long idLocal;
	private String descricao;
	private String enderecoCompleto;
	private String tipoLocaDescricao;
	private Long pontoArea;
	private Long pontoSede;
	private Long idLocalArea;
	private long idFilial;
	private byte idnAtivo;

	public LocalGridTO() {

	}

	/**
	 * Passes null for bairro, so the address leaves that part out. Long.parseLong throws
	 * NumberFormatException when idLocal is null or not a whole number.
	 */
	public LocalGridTO(String idLocal, String descricao, String endereco, String numeroEndereco, String complemento, String cep, String cidade, String uf,
			Long pontoArea, Long pontoSede, Long idLocalArea, boolean isAtivo) {
		this.setId(Long.parseLong(idLocal));
		this.idLocal = Long.parseLong(idLocal);
		this.descricao = descricao;
		this.enderecoCompleto = montaEndereco(endereco, numeroEndereco, complemento, null, cep, cidade, uf);
		this.pontoArea = pontoArea;
		this.pontoSede = pontoSede;
		this.idLocalArea = idLocalArea;
		idnAtivo = isAtivo ? (byte) 1 : (byte) 0;
	}
	
	public LocalGridTO(String idLocal, String descricao, String endereco, String numeroEndereco, String complemento, String bairro, String cep, String cidade,
			String uf, Long pontoArea, Long pontoSede, Long idLocalArea, boolean isAtivo) {
		this.setId(Long.parseLong(idLocal));
		this.idLocal = Long.parseLong(idLocal);
		this.descricao = descricao;
		this.enderecoCompleto = montaEndereco(endereco, numeroEndereco, complemento, bairro, cep, cidade, uf);
		this.pontoArea = pontoArea;
		this.pontoSede = pontoSede;
		this.idLocalArea = idLocalArea;
		idnAtivo = isAtivo ? (byte) 1 : (byte) 0;
	}

	/**
	 * Every present part after the street gets a ", " prefix and uf gets "-"; a null part
	 * disappears together with its separator. For example, street "E", number "N", city "C", uf
	 * "U" and the rest null give "E, N, C-U". A null street with number "N" gives ", N", with a
	 * leading comma.
	 */
	public String montaEndereco(String endereco, String numeroEndereco, String complemento, String bairro, String cep, String cidade, String uf) {
		String logradouro = "";
		if (endereco != null)
			logradouro = endereco;
		String Numlogradouro = "";
		if (numeroEndereco != null)
			Numlogradouro = ", " + numeroEndereco;
		String compl = "";
		if (complemento != null)
			compl = ", " + complemento;
		String _bairro = "";
		if(bairro!=null)
			_bairro=", "+bairro;
		String _cep = "";
		if (cep != null)
			_cep = ", " + cep;
		String _cidade = "";
		if (cidade != null)
			_cidade = ", " + cidade;
		return logradouro + Numlogradouro + compl + _bairro + _cep + _cidade + (uf != null ? "-" + uf : "");
	}

	/**
	 * Returns an empty Local with no key set.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return new Local();
	}

	/**
	 * Builds a new Local keyed by idLocal and returns it; the entity passed in is neither read nor
	 * changed.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Local l = new Local();
		l.setPK(this.idLocal);
		return l;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getEnderecoCompleto() {
		return enderecoCompleto;
	}

	public void setEnderecoCompleto(String enderecoCompleto) {
		this.enderecoCompleto = enderecoCompleto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Long getPontoArea() {
		return pontoArea;
	}

	public void setPontoArea(Long pontoArea) {
		this.pontoArea = pontoArea;
	}

	public Long getPontoSede() {
		return pontoSede;
	}

	public void setPontoSede(Long pontoSede) {
		this.pontoSede = pontoSede;
	}

	public Long getIdLocalArea() {
		return idLocalArea;
	}

	public void setIdLocalArea(Long idLocalArea) {
		this.idLocalArea = idLocalArea;
	}

	public String getTipoLocaDescricao() {
		return tipoLocaDescricao;
	}

	public void setTipoLocaDescricao(String tipoLocaDescricao) {
		this.tipoLocaDescricao = tipoLocaDescricao;
	}

	public long getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(long idFilial) {
		this.idFilial = idFilial;
	}

}
