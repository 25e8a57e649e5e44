/*
 * Holds one visit record of a route: date, time, note, planned and actual order, and yes/no flags,
 * plus Identity references to justification type, local, route, attendance and client.
 * RotaRealizadaEntityFactory fills instances from a stored RotaRealizada, and
 * toRotaRealizadaEntity fills them from a RotaRealizadaTO. getId derives the identity from pk.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;

import java.util.Date;

@SuppressWarnings("serial")
public class RotaRealizadaEntity implements IEntity<RotaRealizadaEntity>{
	
	/**
	 * Fields are package-private so the factory writes them directly. dia, semana and dataFixa are
	 * set only through their setters or toRotaRealizadaEntity, never by the constructors.
	 */
	Date		dataFixa;
	String		dia;
	long 		pk;
	Date 		data;
	String 		hora;
	Long		semana;
	String 		observacao;
	long 		ordemPrevista;
	long 		ordemRealizada;
	boolean 	idnEraPlanejado;
	boolean 	idnVendaRealizada;
	
	Identity<TipoJustificativaEntity> 	tipoJustificativa;
	Identity<LocalAggregate>	local;
	Identity<RotaEntity> 		rota;
	Identity<AtendimentoEntity> atendimento;
	Identity<ClienteEntity>		parceiro;
	
	/**
	 * The protected constructors keep creation within the package and subclasses; other callers go
	 * through the factory.
	 */
	protected RotaRealizadaEntity() {}
	
	protected RotaRealizadaEntity(long pk, Date data, String hora,
			Identity<TipoJustificativaEntity> tipoJustificativa,
			String observacao, Identity<LocalAggregate> local,
			Identity<RotaEntity> rota, Identity<AtendimentoEntity> atendimento, 
			long ordemPrevista, long ordemRealizada, Identity<ClienteEntity> parceiro, boolean idnEraPlanejado, boolean idnVendaRealizada) {
		
		this.pk = pk;
		this.data = data;
		this.hora = hora;
		this.tipoJustificativa = tipoJustificativa;
		this.observacao = observacao;
		this.local = local;
		this.rota = rota;
		this.atendimento = atendimento;
		this.ordemPrevista = ordemPrevista;
		this.ordemRealizada = ordemRealizada;
		this.parceiro = parceiro;
		this.idnEraPlanejado = idnEraPlanejado;
		this.idnVendaRealizada = idnVendaRealizada;
		
	}

	@Override
	public Identity<RotaRealizadaEntity> getId() {
		// Builds a new Identity from pk on each call, so an unsaved entity with pk 0 gives an
		// Identity of 0.
		return new Identity<RotaRealizadaEntity>(this.pk);
	}
	
	public long getPk() {
		return pk;
	}
	
	public Date getData() {
		return data;
	}
	
	public String getHora() {
		return hora;
	}
	
	public Identity<TipoJustificativaEntity> getTipoJustificativa() {
		return tipoJustificativa;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public Identity<LocalAggregate> getLocal() {
		return local;
	}
	
	public Identity<RotaEntity> getRota() {
		return rota;
	}
	
	public Identity<AtendimentoEntity> getAtendimento() {
		return atendimento;
	}
	
	public long getOrdemPrevista() {
		return ordemPrevista;
	}
	
	public long getOrdemRealizada() {
		return ordemRealizada;
	}

	public boolean isIdnEraPlanejado() {
		return idnEraPlanejado;
	}

	public void setIdnEraPlanejado(boolean idnEraPlanejado) {
		this.idnEraPlanejado = idnEraPlanejado;
	}

	public boolean isIdnVendaRealizada() {
		return idnVendaRealizada;
	}

	public void setIdnVendaRealizada(boolean idnVendaRealizada) {
		this.idnVendaRealizada = idnVendaRealizada;
	}

	public String getDia() {
		return dia;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}


	public Long getSemana() {
		return semana;
	}

	public void setSemana(Long semana) {
		this.semana = semana;
	}

	public Date getDataFixa() {
		return dataFixa;
	}

	public void setDataFixa(Date dataFixa) {
		this.dataFixa = dataFixa;
	}
	
	public Identity<ClienteEntity> getParceiro() {
		return parceiro;
	}

	/**
	 * Overwrites every field from the TO except ordemRealizada, which keeps its previous value. pk
	 * is replaced as well, so the entity then identifies the TO's row.
	 */
	public void toRotaRealizadaEntity(RotaRealizadaTO to) {
		this.pk = to.getIdRotaRealizada();
		this.atendimento = Identity.createFrom(to.getIdAtendimento());
		this.data = to.getData();
		this.hora = to.getHora();
		this.local = Identity.createFrom(to.getIdLocal());
		this.observacao = to.getObservacao();
		this.ordemPrevista = to.getOrdemPrevista();
		this.rota = Identity.createFrom(to.getIdRota());
		this.tipoJustificativa = Identity.createFrom(to.getIdTipoJustificativa());
		this.parceiro = Identity.createFrom(to.getIdParceiro());
		this.idnEraPlanejado = to.isIdnEraPlanejado();
		this.idnVendaRealizada = to.isIdnVendaRealizada();
		this.dia = to.getDia();
		this.semana = to.getSemana();
		this.dataFixa = to.getDataFixa();
			
	}

}
