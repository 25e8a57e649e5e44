package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade que representa os eventos para a agenda.
 * 
 */
@Deprecated
@Audited
public class Evento implements IPrimaryKey {

	/**
	 * Deprecated. Still audited by Envers, except for the three lists, whose getters are marked
	 * NotAudited.
	 */
	private static final long serialVersionUID = 1L;
	
	/* atributos */
	/**
	 * Id Evento (PK).
	 * (not-null)
	 */
	private long idEvento;

	/**
	 * Descrição do relatório do evento.
	 */
	private String relatorioEvento;
	
	/**
	 * Descrição do local do evento.
	 */
	private String descricaoLocal; 
	
	/**
	 * Nome do promotor terceiro.
	 */
	private String nomePromotorTerceiro;	

	/**
	 * Número de participantes de clientes.
	 */
	private long numeroParticipantesClientes;

	/**
	 * Número de participantes de terceiros.
	 */
	private long numeroParticipantesTerceiros;

	/**
	 * Valor do orçamento previstro para o evento.
	 */
	private BigDecimal valorOrcamentoPrevisto;

	/**
	 * Valor do orçamento realizado no evento.
	 */
	private BigDecimal valorOrcamentoRealizado;

	/**
	 * Agenda para o evento.
	 */
	private Agenda agenda;
	
	/**
	 * Filial do local do evento.
	 */
	private Local localFilial;

	/**
	 * Lista de Imagens do Evento.
	 */
	private List eventoImagemList;

	/**
	 * Lista de Participantes terceiros do Evento.
	 */
	private List eventoParticipanteTercList;
	
	/**
	 * Lista de Participantes clientes do Evento.
	 */
	private List eventoParticipanteClienteList;
	
	/**
	 * Id Código ERP.
	 */
	private String codigoERP;	
	
	/**
	 * Versionamento para Webservice.
	 */
	private long wsVersao;	

	/* Metodos */
	@Override
	public Object clone(){
		// Builds a new Evento through setters instead of super.clone(). Fields not copied below
		// keep their defaults, so codigoERP stays null and wsVersao stays 0.
		Evento e = new Evento();
		// Copies the id, so the clone has the same PK as the source.
		e.setPK(this.getPK());
		e.setNomePromotorTerceiro(this.getNomePromotorTerceiro());		
		e.setDescricaoLocal(this.getDescricaoLocal());
		e.setRelatorioEvento(this.getRelatorioEvento());
		e.setNumeroParticipantesClientes(this.getNumeroParticipantesClientes());
		e.setNumeroParticipantesTerceiros(this.getNumeroParticipantesTerceiros());
		e.setValorOrcamentoPrevisto(this.getValorOrcamentoPrevisto());
		e.setValorOrcamentoRealizado(this.getValorOrcamentoRealizado());
		
		// Local and Agenda are shared references, not copies.
		e.setLocalFilial(this.getLocalFilial());
		e.setAgenda(this.getAgenda());
		// The image list is copied only when it is non-empty, so an empty source list leaves the
		// clone's list null. The participant lists below are copied even when empty.
		if(this.getEventoImagemList() != null && this.getEventoImagemList().size() > 0)
			e.setEventoImagemList(new ArrayList(this.getEventoImagemList()));
		// Each copy is a new ArrayList holding the same elements. Adding or removing items in the
		// clone does not affect the source, but changing an element does.
		if(this.getEventoParticipanteTercList() != null)
			e.setEventoParticipanteTercList(new ArrayList(this.getEventoParticipanteTercList()));
		if(this.getEventoParticipanteClienteList() != null)
			e.setEventoParticipanteClienteList(new ArrayList(this.getEventoParticipanteClienteList()));
		
		
		// The return type is Object, so callers must cast to Evento.
		return e;	
	}

	/**
	 * PrimaryKey.
	 * @return getIdEvento
	 */
	@Override
	public long getPK() {
		// Reads the field directly, while setPK goes through setIdEvento.
		return idEvento;
	}

	/**
	 * setPrimaryKey.
	 * @param pkValue
	 */
	@Override
	public void setPK(long pkValue) {
		setIdEvento(pkValue); 
	}

	/**
	 * Getter de Id do Evento.
	 * @return	long
	 */
	public long getIdEvento() {
		return idEvento;
	}

	/**
	 * Setter para Id do Evento.
	 * @param idEvento
	 */
	public void setIdEvento(long idEvento) {
		this.idEvento = idEvento;
	}

	/**
	 * Getter de número de participantes clientes.
	 * @return	long
	 */
	public long getNumeroParticipantesClientes() {
		// A separate stored count, not computed from eventoParticipanteClienteList.
		return numeroParticipantesClientes;
	}

	/**
	 * Getter de número de participantes terceiros.
	 * @return	long
	 */
	public long getNumeroParticipantesTerceiros() {
		// A separate stored count, not computed from eventoParticipanteTercList.
		return numeroParticipantesTerceiros;
	}

	/**
	 * Getter de relatório do evento.
	 * @return	String
	 */
	public String getRelatorioEvento() {
		return relatorioEvento;
	}

	/**
	 * Setter para relatório do evento.
	 * @param relatorioEvento
	 */
	public void setRelatorioEvento(String relatorioEvento) {
		this.relatorioEvento = relatorioEvento;
	}
	
	/**
	 * Getter de Descricao do Local do Evento.
	 * @return	String.
	 */
	public String getDescricaoLocal() {
		return descricaoLocal;
	}

	/**
	 * Setter para Descricao do Local do Evento.
	 * @param descricaoLocal
	 */
	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}
	
	/**
	 * Getter de Nome do Promotor Terceiro.
	 * @return	String.
	 */
	public String getNomePromotorTerceiro() {
		return nomePromotorTerceiro;
	}

	/**
	 * Setter que seta o nomePromotorTerceiro.
	 * @param nomePromotorTerceiro
	 */
	public void setNomePromotorTerceiro(String nomePromotorTerceiro) {
		this.nomePromotorTerceiro = nomePromotorTerceiro;
	}
	
	/**
	 * Getter de Código ERP.
	 * @return	String.
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Setter para Código ERP.
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}	

	/**
	 * Getter para a valor do orçamento previsto.
	 * @return	BigDecimal.
	 */
	public BigDecimal getValorOrcamentoPrevisto() {
		return valorOrcamentoPrevisto;
	}

	/**
	 * Setter para a valor do orçamento previsto.
	 * @param valorOrcamentoPrevisto
	 */
	public void setValorOrcamentoPrevisto(BigDecimal valorOrcamentoPrevisto) {
		this.valorOrcamentoPrevisto = valorOrcamentoPrevisto;
	}

	/**
	 * Getter para a valor do orçamento realizado.
	 * @return	BigDecimal.
	 */
	public BigDecimal getValorOrcamentoRealizado() {
		return valorOrcamentoRealizado;
	}

	/**
	 * Setter para valor do orçamento realizado.
	 * @param valorOrcamentoRealizado
	 */
	public void setValorOrcamentoRealizado(BigDecimal valorOrcamentoRealizado) {
		this.valorOrcamentoRealizado = valorOrcamentoRealizado;
	}	

	/**
	 * Getter de localFilial.
	 * @return	Local.
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * Setter para a localFilial.
	 * @param localFilial
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * Getter de Agenda.
	 * @return	Agenda.
	 */
	public Agenda getAgenda() {
		return agenda;
	}

	/**
	 * Setter para a agenda.
	 * @param agenda
	 */
	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}
	
	/**
	 * Getter de eventoImagemList.
	 * @return	List de Imagens.
	 */
	@NotAudited
	public List getEventoImagemList() {
		// Marked NotAudited, so changes to this list do not appear in the Envers history of
		// Evento.
		return eventoImagemList;
	}

	/**
	 * Setter para a eventoImagemList.
	 * @param eventoImagemList
	 */
	public void setEventoImagemList(List eventoImagemList) {
		this.eventoImagemList = eventoImagemList;
	}
	
	/**
	 * Getter de eventoParticipanteTercList.
	 * @return	List de Participante terceiros.
	 */
	@NotAudited
	public List getEventoParticipanteTercList() {
		return eventoParticipanteTercList;
	}

	/**
	 * Setter para a a eventoParticipanteTercList.
	 * @param eventoParticipanteTercList
	 */
	public void setEventoParticipanteTercList(List eventoParticipanteTercList) {
		this.eventoParticipanteTercList = eventoParticipanteTercList;
	}
	
	/**
	 * Getter de eventoParticipanteClienteList.
	 * @return	List de Participante Cliente.
	 */
	@NotAudited
	public List getEventoParticipanteClienteList() {
		return eventoParticipanteClienteList;
	}

	/**
	 * Setter para a a eventoParticipanteClienteList.
	 * @param eventoParticipanteClienteList
	 */
	public void setEventoParticipanteClienteList(List eventoParticipanteClienteList) {
		this.eventoParticipanteClienteList = eventoParticipanteClienteList;
	}
	
	/**
	 * Setter para o número de clientes participantes do evento.
	 * @param numeroParticipantesClientes
	 */
	public void setNumeroParticipantesClientes(long numeroParticipantesClientes) {
		this.numeroParticipantesClientes = numeroParticipantesClientes;
	}

	/**
	 * Setter para o número de participantes terceiros.
	 * @param numeroParticipantesTerceiros
	 */
	public void setNumeroParticipantesTerceiros(long numeroParticipantesTerceiros) {
		this.numeroParticipantesTerceiros = numeroParticipantesTerceiros;
	}
	
	/**
	 * Getter de wsVersao.
	 * @return long
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Setter para wsVersao.
	 * @param wsVersao
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
