/*
 * Gathers the data needed to open an atendimento form. It has the chosen cliente, filial, local
 * and tipo as strings, next to the ComboTO lists they are picked from, plus the selected contacts,
 * duration data, and counts of linked pedidos, chamados and projetos agrícolas. Two constructors
 * fill the form fields, and the shorter one passes defaults to the longer. The other fields, such
 * as observacao, the ids, the counts and profile, keep their default values until their setters
 * are called.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DadosIniciaisAtendimentoTO {

	private String cliente;
	private String idCliente;
	
	private String filial;
	private List<ComboTO> filialList;
	
	private String local;
	private List<ComboTO> localList;
	
	private String tipoAtendimento;
	private List<ComboTO> tipoAtendimentoList;
	
	/**
	 * Single-contact field kept alongside contatosSelecionados; the short constructor always
	 * passes null for it.
	 */
	@Deprecated
	private String contato;
	/**
	 * Set of chosen contact ids, stored as the same reference that was passed in, which may be
	 * null.
	 */
	private Set<Long> contatosSelecionados;
	private List<ComboTO> contatoList;

	/**
	 * Structured start and end of the atendimento, held next to the free-text duracao; nothing
	 * keeps the two in agreement.
	 */
	private DuracaoAtendimentoTO duracaoAtendimentoTO;
	private String duracao;
	private boolean finalizado;
	private String observacao;
	private String sglTipoLocal;
	private String sglOrigemAtendimento;
	private Set<Long> idsOutrosProfissionais;
	private String profile;
	private Long idUsuarioProfissional;
	private Long idAtendimento;
	/**
	 * These are primitive longs, so they read 0 until set, while the Long ids read null.
	 */
	private long idPedido;
	private long qtdPedido;
	private long qtdChamado;
	private long qtdProjetoAgricola;
	private Long usuario;

	/**
	 * Shorter form for callers with no other professionals and no professional user. It passes
	 * null for contato and idUsuarioProfissional and a new empty HashSet for
	 * idsOutrosProfissionais, so that set is never null on this path.
	 */
	public DadosIniciaisAtendimentoTO(String cliente,
			String idCliente,
			String filial, List<ComboTO> filialList,
			String local, List<ComboTO> localList, String tipoAtendimento,
			List<ComboTO> tipoAtendimentoList, Set<Long> contatosSelecionados,
			List<ComboTO> contatoList,
			DuracaoAtendimentoTO duracaoAtendimentoTO,
			String duracao,
			boolean finalizado,

			String sglTipoLocal) {
		this(cliente, idCliente, filial, filialList, local, localList, tipoAtendimento, tipoAtendimentoList, null, contatosSelecionados, contatoList, duracaoAtendimentoTO, duracao, finalizado, new HashSet<Long>(0), null, sglTipoLocal);
	}

	/**
	 * Stores every argument by reference, with no validation and no copying; lists and sets passed
	 * in stay shared with the caller.
	 */
	public DadosIniciaisAtendimentoTO(String cliente,
			String idCliente,
			String filial, List<ComboTO> filialList,
			String local, List<ComboTO> localList, String tipoAtendimento,
			List<ComboTO> tipoAtendimentoList, @Deprecated String contato, Set<Long> contatosSelecionados,
			List<ComboTO> contatoList, DuracaoAtendimentoTO duracaoAtendimentoTO,
			String duracao,
			boolean finalizado,
			Set<Long> idsOutrosProfissionais,
			Long idUsuarioProfissional,
			String sglTipoLocal) {

		super();
		this.cliente = cliente;
		this.idCliente = idCliente;
		this.filial = filial;
		this.filialList = filialList;
		this.local = local;
		this.localList = localList;
		this.tipoAtendimento = tipoAtendimento;
		this.tipoAtendimentoList = tipoAtendimentoList;
		this.contato = contato;
		this.contatosSelecionados = contatosSelecionados;
		this.contatoList = contatoList;
		this.duracaoAtendimentoTO = duracaoAtendimentoTO;
		this.duracao = duracao;
		// finalizado goes through setFinalizado, so any change made to that setter also takes
		// effect here.
		this.setFinalizado(finalizado);
		this.idsOutrosProfissionais = idsOutrosProfissionais;
		this.idUsuarioProfissional = idUsuarioProfissional;
		this.sglTipoLocal = sglTipoLocal;
	}

	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	public List<ComboTO> getFilialList() {
		return filialList;
	}
	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}
	public String getLocal() {
		return local;
	}
	public void setLocal(String local) {
		this.local = local;
	}
	public List<ComboTO> getLocalList() {
		return localList;
	}
	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}
	public String getTipoAtendimento() {
		return tipoAtendimento;
	}
	public void setTipoAtendimento(String tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}
	public List<ComboTO> getTipoAtendimentoList() {
		return tipoAtendimentoList;
	}
	public void setTipoAtendimentoList(List<ComboTO> tipoAtendimentoList) {
		this.tipoAtendimentoList = tipoAtendimentoList;
	}
	public String getContato() {
		return contato;
	}
	public void setContato(String contato) {
		this.contato = contato;
	}
	public List<ComboTO> getContatoList() {
		return contatoList;
	}
	public void setContatoList(List<ComboTO> contatoList) {
		this.contatoList = contatoList;
	}
	public DuracaoAtendimentoTO getDuracaoAtendimentoTO() {
		return duracaoAtendimentoTO;
	}
	public void setDuracaoAtendimentoTO(DuracaoAtendimentoTO duracaoAtendimentoTO) {
		this.duracaoAtendimentoTO = duracaoAtendimentoTO;
	}
	
	public String getDuracao() {
		return duracao;
	}
	public void setDuracao(String duracao) {
		this.duracao = duracao;		
	}

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

	public boolean isFinalizado() {
		return finalizado;
	}

	public void setFinalizado(boolean finalizado) {
		this.finalizado = finalizado;
	}

    public String getSglTipoLocal() {
        return sglTipoLocal;
    }

    public void setSglTipoLocal(String sglTipoLocal) {
        this.sglTipoLocal = sglTipoLocal;
    }
	/**
	 * Returns the stored set itself, so the caller can change the selection in place.
	 */
	public Set<Long> getContatosSelecionados() {
		return contatosSelecionados;
	}
	public void setContatosSelecionados(Set<Long> contatosSelecionados) {
		this.contatosSelecionados = contatosSelecionados;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

    public Long getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(Long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

	public long getQtdPedido() {
		return qtdPedido;
	}

	public void setQtdPedido(long qtdPedido) {
		this.qtdPedido = qtdPedido;
	}

	public long getQtdChamado() {
		return qtdChamado;
	}

	public void setQtdChamado(long qtdChamado) {
		this.qtdChamado = qtdChamado;
	}

	public long getQtdProjetoAgricola() {
		return qtdProjetoAgricola;
	}

	public void setQtdProjetoAgricola(long qtdProjetoAgricola) {
		this.qtdProjetoAgricola = qtdProjetoAgricola;
	}

	public String getSglOrigemAtendimento() {
		return sglOrigemAtendimento;
	}

	public void setSglOrigemAtendimento(String sglOrigemAtendimento) {
		this.sglOrigemAtendimento = sglOrigemAtendimento;
	}

	public Long getUsuario() {
		return usuario;
	}

	public void setUsuario(Long usuario) {
		this.usuario = usuario;
	}

	/**
	 * Because idPedido is a long, it reads 0 when no pedido was set, and that cannot be told apart
	 * from an explicit 0.
	 */
	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * Starts as an empty set when the object is built with the short constructor; with the long
	 * one it is whatever was passed, which may be null.
	 */
	public Set<Long> getIdsOutrosProfissionais() {
		return idsOutrosProfissionais;
	}

	public void setIdsOutrosProfissionais(Set<Long> idsOutrosProfissionais) {
		this.idsOutrosProfissionais = idsOutrosProfissionais;
	}

	/**
	 * Null after the short constructor; the long one stores the value passed in.
	 */
	public Long getIdUsuarioProfissional() {
		return idUsuarioProfissional;
	}

	public void setIdUsuarioProfissional(Long idUsuarioProfissional) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}
}
