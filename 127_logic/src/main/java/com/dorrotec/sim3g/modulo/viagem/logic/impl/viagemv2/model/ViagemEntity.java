/*
 * Domain-side representation of a trip that holds plain values and identity references instead of
 * persistence objects. Its fields are package-private, so ViagemEntityFactory can fill them from a
 * stored Viagem and ViagemEntityRepository can read them back. After saving, the repository writes
 * the generated key into pk. The only in-class way to fill the entity is toViagemEntity, which
 * copies a DadosViagemTO and picks the source of the professional and reason lists by the running
 * environment.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ViagemEntity extends AEntity<Viagem> implements IEntity<ViagemEntity> {

	/**
	 * Zero marks an entity not yet stored; the repository creates a new row in that case and then
	 * writes the generated key back here.
	 */
	long pk;
	boolean cadastroFinalizado;
	String numeroViagem;
	Identity<UsuarioEntity> profissional;
	/**
	 * Starts empty rather than null, so callers can add to it or iterate it without checks.
	 */
	List<Identity<UsuarioEntity>> outrosProfissionais = new ArrayList<Identity<UsuarioEntity>>(0);
	Identity<LocalAggregate> unidade;
	Date dataSaida;
	Date dataChegada;
	String horaSaida;
	String horaChegada;
	String origem;
	String destino;
	List<Identity<MotivoEntity>> motivos = new ArrayList<Identity<MotivoEntity>>(0);
	boolean porContaCliente;
	boolean porContaProfissional;
	boolean porContaUnidade;
	String observacao;
	String sglOrigem;

	public ViagemEntity() {
		super(new Viagem());
	}

	/**
	 * Builds a new Identity from pk on each call, so it reflects the key after the repository
	 * assigns one.
	 */
	public Identity<ViagemEntity> getId() {
		return new Identity<ViagemEntity>(pk);
	}
	
	public long getPk() {
		return pk;
	}

	public boolean isCadastroFinalizado() {
		return cadastroFinalizado;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public Identity<UsuarioEntity> getProfissional() {
		return profissional;
	}

	public List<Identity<UsuarioEntity>> getOutrosProfissionais() {
		return outrosProfissionais;
	}
	
	public Identity<LocalAggregate> getUnidade() {
		return unidade;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public String getOrigem() {
		return origem;
	}

	public String getDestino() {
		return destino;
	}

	public List<Identity<MotivoEntity>> getMotivos() {
		return motivos;
	}

	public boolean isPorContaCliente() {
		return porContaCliente;
	}
	
	public boolean isPorContaProfissional() {
		return porContaProfissional;
	}
	
	public boolean isPorContaUnidade() {
		return porContaUnidade;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public String getSglOrigem() {
		return sglOrigem;
	}
	
	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}
	
	public void toViagemEntity(DadosViagemTO to) {
		this.pk = to.getIdViagem();
		this.cadastroFinalizado = to.isCadastroFinalizado();
		this.numeroViagem = to.getNumeroViagem();
		this.profissional = Identity.createFrom(to.getIdUsuarioProfissional());
		// Both lists are replaced, not cleared, so earlier contents are dropped and any list
		// previously returned by the getters is left as it was.
		this.outrosProfissionais = new ArrayList<Identity<UsuarioEntity>>(0);
		this.motivos = new ArrayList<Identity<MotivoEntity>>(0);
		this.unidade = Identity.createFrom(to.getIdLocalFilial());
		this.dataSaida = to.getDataSaida();
		this.dataChegada = to.getDataChegada();
		this.horaSaida = to.getHoraSaida();
		this.horaChegada = to.getHoraChegada();
		this.origem = to.getOrigem();
		this.destino = to.getDestino();
		this.porContaCliente = to.isPorContaCliente();
		this.porContaProfissional = to.isPorContaProfissional();
		this.porContaUnidade = to.isPorContaUnidade();
		this.observacao = to.getObservacao();
		this.sglOrigem = to.getSglOrigem();
		
		// The service is cast to the concrete AmbienteService class, so the registered
		// implementation must be that type.
		AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		if (ambiente.isAndroid()) {
			for (ComboTO c : to.getOutrosProfissionaisSelecionados()) {
				// On Android the selections arrive as combo items; items with a null or empty id
				// are skipped before conversion to a long.
				if (c.getId() != null && !c.getId().isEmpty()) {
					Identity<UsuarioEntity> ent = Identity.createFrom(c.getIdLong());
					this.outrosProfissionais.add(ent);
				}
			}
			for (ComboTO c : to.getMotivosSelecionados()) {
				if (c.getId() != null && !c.getId().isEmpty()) {
					Identity<MotivoEntity> ent = Identity.createFrom(c.getIdLong());
					this.motivos.add(ent);
				}
			}
		} else if (ambiente.isWeb()) {
			// On the web the ids arrive as Long lists, and only null entries are skipped.
			for (Long id : to.getIdsOutrosProfissionais()) {
				if (id != null) {
					Identity<UsuarioEntity> ent = Identity.createFrom(id);
					this.outrosProfissionais.add(ent);
				}
			}
			for (Long id : to.getIdsMotivos()) {
				if (id != null) {
					Identity<MotivoEntity> ent = Identity.createFrom(id);
					this.motivos.add(ent);
				}
			}
		}
		else {
			// In any other environment no professional or reason ids are read, and the origin code
			// copied from the transfer object is overwritten with the ERP origin.
			sglOrigem = EOrigem.ERP.toString();
		}
	}
}
