package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.sim3g.entity.api.model.Viagem;
import java.io.Serializable;
import java.util.Date;

/**
 * Informação fiscal (nota fiscal) de uma viagem.
 */
public class ViagemInformacaoFiscalTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String numeroNota;
	private Date dataEmissao;
	private Date dataVencimento;
	private Date dataRecebimento;
	private Viagem viagem;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumeroNota() {
		return numeroNota;
	}

	public void setNumeroNota(String numeroNota) {
		this.numeroNota = numeroNota;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Date getDataRecebimento() {
		return dataRecebimento;
	}

	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

}
