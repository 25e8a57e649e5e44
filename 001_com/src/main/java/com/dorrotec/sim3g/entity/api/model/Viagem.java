/*
 * Models a trip record and its dependent collections. It holds the trip number, origin and
 * destination, and the departure, arrival, settlement, creation and last-update moments, each as a
 * Date plus a separate time string. It also holds the professional, approver and logged-in users,
 * the branch location, the approval type, status, note and date, ERP export data and nine lists of
 * related items. Each list starts as null: its addX method creates an ArrayList on first use and
 * appends, while setX replaces the whole list. isAprovado, isReprovado and isPendente derive the
 * state from the approval status code, and isFinalizada derives it from a byte flag; Hibernate
 * Envers audits the entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Viagem implements IPrimaryKey {

	// Fields
	private static final long serialVersionUID = 1L;
	private long idViagem;
	private String observacao;
	private String numeroViagem;
	private String horaSaida;
	private String horaChegada;
	private String origem;
	private String destino;
	private Date dataSaida;
	private Date dataChegada;
	private String horaAcerto;
	private String horaCadastro;
	private String horaUltimaAtualizacao;
	private Date dataAcerto;
	private Date dataCadastro;
	private Date dataUltimaAtualizacao;
	/**
	 * Finished-registration flag, 0 by default. isFinalizada treats only the value 1 as finished,
	 * so 0, 2 or -1 all read as not finished.
	 */
	private byte idnCadastroFinalizado = 0;
	private Usuario usuarioProfissional;
	private Usuario usuarioAprovacao;
	private Usuario usuarioLogado;
	private Local localFilial;
	private String sglOrigem;
	/**
	 * Of the approval fields, isAprovado, isReprovado and isPendente read only
	 * tipoSituacaoAprovacao. tipoAprovacao, observacaoAprovacao and dataAprovacao have no effect
	 * on them.
	 */
	private TipoAprovacao tipoAprovacao;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private String observacaoAprovacao;
	private Date dataAprovacao;

	// ERP
	private byte idnExportadoErp = 0;
	/**
	 * codigoERP and the idnExportadoErp flag above are set separately, and nothing in this class
	 * ties one to the other.
	 */
	private String codigoERP;
	/**
	 * Three byte flags, each 0 until set and each written on its own, so any mix of them can be 1
	 * at the same time.
	 */
	private byte idnPorContaCliente = 0;
	private byte idnPorContaProfissional = 0;
	private byte idnPorContaUnidade = 0;
	/**
	 * All nine lists use raw List types and stay null until their setter or first addX call. Their
	 * getters return null until then, so code that iterates them needs a null check.
	 */
	private List viagemVinculoList;
	private List viagemMotivoList;
	private List viagemUsuarioList;
	private List viagemNotaFiscalList;
	private List viagemAnexoList;
	private List viagemDespesaList;
	private List viagemPercursoList;
	private List viagemAdiantamentoList;
	private List atendimentoList;
	private long wsVersao;

	// Constructors

	/** default constructor */
	public Viagem() {
	}

	public long getIdViagem() {
		return idViagem;
	}

	public void setIdViagem(long idViagem) {
		this.idViagem = idViagem;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public void setHoraSaida(String horaSaida) {
		this.horaSaida = horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public void setHoraChegada(String horaChegada) {
		this.horaChegada = horaChegada;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public void setDataSaida(Date dataSaida) {
		this.dataSaida = dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public void setDataChegada(Date dataChegada) {
		this.dataChegada = dataChegada;
	}

	/**
	 * Reads and writes idViagem directly, the same field that getIdViagem and setIdViagem use, so
	 * the two pairs of accessors always agree.
	 */
	public long getPK() {
		return idViagem;
	}

	public void setPK(long pkValue) {
		idViagem = pkValue;
	}

	public Usuario getUsuarioProfissional() {
		return usuarioProfissional;
	}

	public void setUsuarioProfissional(Usuario usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	@NotAudited
	public List getAtendimentoList() {
		return atendimentoList;
	}

	@NotAudited
	public List getViagemAdiantamentoList() {
		return viagemAdiantamentoList;
	}

	public void setViagemAdiantamentoList(List viagemAdiantamentoList) {
		this.viagemAdiantamentoList = viagemAdiantamentoList;
	}

	/**
	 * Lazily creates the list with capacity 1 on the first call, then appends. Duplicates are not
	 * checked, so adding the same item twice stores it twice. The item's own viagem field is left
	 * as it was, so linking it back to this trip is a separate step.
	 */
	public void addViagemAdiantamento(ViagemAdiantamento va) {
		if (getViagemAdiantamentoList() == null) {
			// Goes through the setter, so the new list becomes the field; the add below then reads
			// it back through the getter.
			this.setViagemAdiantamentoList(new ArrayList(1));
		}
		getViagemAdiantamentoList().add(va);
	}

	public void setAtendimentoList(List atendimentoList) {
		this.atendimentoList = atendimentoList;
	}

	/**
	 * Same create-then-append pattern as the other addX methods. After setAtendimentoList(null),
	 * the next call starts a fresh list.
	 */
	public void addAtendimento(Atendimento atendimento) {
		if (getAtendimentoList() == null) {
			this.setAtendimentoList(new ArrayList(1));
		}
		this.getAtendimentoList().add(atendimento);
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	@NotAudited
	public List getViagemPercursoList() {
		return viagemPercursoList;
	}

	/**
	 * When a list was supplied through setViagemPercursoList, the item is appended into that same
	 * list object, so whoever supplied it sees the change.
	 */
	public void addViagemPercurso(ViagemPercurso vp) {
		if (getViagemPercursoList() == null) {
			this.setViagemPercursoList(new ArrayList(1));
		}
		getViagemPercursoList().add(vp);
	}

	public void setViagemPercursoList(List viagemPercursoList) {
		this.viagemPercursoList = viagemPercursoList;
	}

	@NotAudited
	public List getViagemDespesaList() {
		return viagemDespesaList;
	}

	public void setViagemDespesaList(List viagemDespesaList) {
		this.viagemDespesaList = viagemDespesaList;
	}

	public void addViagemDespesa(ViagemDespesa vd) {
		if (getViagemDespesaList() == null) {
			this.setViagemDespesaList(new ArrayList(1));
		}
		getViagemDespesaList().add(vd);
	}

	public List getViagemNotaFiscalList() {
		return viagemNotaFiscalList;
	}

	public void setViagemNotaFiscalList(List viagemNotaFiscalList) {
		this.viagemNotaFiscalList = viagemNotaFiscalList;
	}

	public void addViagemNotaFiscal(ViagemNotaFiscal vnf) {
		if (getViagemNotaFiscalList() == null) {
			this.setViagemNotaFiscalList(new ArrayList(1));
		}
		getViagemNotaFiscalList().add(vnf);
	}

	public List getViagemAnexoList() {
		return viagemAnexoList;
	}

	public void setViagemAnexoList(List viagemAnexoList) {
		this.viagemAnexoList = viagemAnexoList;
	}

	public void addViagemAnexo(ViagemAnexo va) {
		if (getViagemAnexoList() == null) {
			this.setViagemAnexoList(new ArrayList(1));
		}
		getViagemAnexoList().add(va);
	}

	public List getViagemUsuarioList() {
		return viagemUsuarioList;
	}

	public void setViagemUsuarioList(List viagemUsuarioList) {
		this.viagemUsuarioList = viagemUsuarioList;
	}

	public void addViagemUsuario(ViagemUsuario vu) {
		if (getViagemUsuarioList() == null) {
			this.setViagemUsuarioList(new ArrayList(1));
		}
		getViagemUsuarioList().add(vu);
	}

	public List getViagemMotivoList() {
		return viagemMotivoList;
	}

	public void setViagemMotivoList(List viagemMotivoList) {
		this.viagemMotivoList = viagemMotivoList;
	}

	public void addViagemMotivo(ViagemMotivo vm) {
		if (getViagemMotivoList() == null) {
			this.setViagemMotivoList(new ArrayList(1));
		}
		getViagemMotivoList().add(vm);
	}

	public List getViagemVinculoList() {
		return viagemVinculoList;
	}

	public void setViagemVinculoList(List viagemVinculoList) {
		this.viagemVinculoList = viagemVinculoList;
	}

	public void addViagemVinculo(ViagemVinculo vv) {
		if (getViagemVinculoList() == null) {
			this.setViagemVinculoList(new ArrayList(1));
		}
		getViagemVinculoList().add(vv);
	}

	/*
	 * Aprovação
	 */
	public TipoAprovacao getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	/**
	 * Informa se a Viagem está aprovada
	 */
	public boolean isAprovado() {
		// A null status gives false. Otherwise the result is true only when the status code equals
		// AP exactly, so ap, or AP with a trailing space, gives false. With code RP this returns
		// false and isReprovado returns true.
		return this.getTipoSituacaoAprovacao() != null ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao()
		        .equals("AP") : false;
	}

	/**
	 * Informa se a Viagem está reprovada
	 */
	public boolean isReprovado() {
		return this.getTipoSituacaoAprovacao() != null ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao()
		        .equals("RP") : false;
	}

	/**
	 * Informa se a Viagem está pendente de aprovação
	 */
	public boolean isPendente() {
		// AP, RP and PD are distinct, so at most one of the three status checks is true. A null
		// status or any other code makes all three false.
		return this.getTipoSituacaoAprovacao() != null ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao()
		        .equals("PD") : false;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Usuario getUsuarioAprovacao() {
		return usuarioAprovacao;
	}

	public void setUsuarioAprovacao(Usuario usuarioAprovacao) {
		this.usuarioAprovacao = usuarioAprovacao;
	}

	public Usuario getUsuarioLogado() {
		return usuarioLogado;
	}

	public void setUsuarioLogado(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	public String getObservacaoAprovacao() {
		return observacaoAprovacao;
	}

	public void setObservacaoAprovacao(String observacaoAprovacao) {
		this.observacaoAprovacao = observacaoAprovacao;
	}

	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public byte getIdnCadastroFinalizado() {
		return idnCadastroFinalizado;
	}

	public void setIdnCadastroFinalizado(byte idnCadastroFinalizado) {
		this.idnCadastroFinalizado = idnCadastroFinalizado;
	}

	public String getHoraAcerto() {
		return horaAcerto;
	}

	public void setHoraAcerto(String horaAcerto) {
		this.horaAcerto = horaAcerto;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getHoraUltimaAtualizacao() {
		return horaUltimaAtualizacao;
	}

	public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
		this.horaUltimaAtualizacao = horaUltimaAtualizacao;
	}

	public Date getDataAcerto() {
		return dataAcerto;
	}

	public void setDataAcerto(Date dataAcerto) {
		this.dataAcerto = dataAcerto;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	/**
	 * Informa se o cadastro da Viagem está finalizado
	 */
	public boolean isFinalizada() {
		// The byte is widened and compared with the int 1, so only the exact stored value 1
		// counts: a flag of 1 gives true and the default 0 gives false.
		return this.getIdnCadastroFinalizado() == 1;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public byte getIdnPorContaCliente() {
		return idnPorContaCliente;
	}

	public void setIdnPorContaCliente(byte idnPorContaCliente) {
		this.idnPorContaCliente = idnPorContaCliente;
	}

	public byte getIdnPorContaProfissional() {
		return idnPorContaProfissional;
	}

	public void setIdnPorContaProfissional(byte idnPorContaProfissional) {
		this.idnPorContaProfissional = idnPorContaProfissional;
	}

	public byte getIdnPorContaUnidade() {
		return idnPorContaUnidade;
	}

	public void setIdnPorContaUnidade(byte idnPorContaUnidade) {
		this.idnPorContaUnidade = idnPorContaUnidade;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}
}
