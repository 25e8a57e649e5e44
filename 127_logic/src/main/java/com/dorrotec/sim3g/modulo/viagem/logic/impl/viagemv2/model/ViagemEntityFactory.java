/*
 * Builds ViagemEntity instances, either empty for a new trip or populated from a stored Viagem.
 * Population copies the scalar fields and reduces the user, filial and reason relations to
 * identities.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.MotivoEntity;

import java.util.Iterator;

public class ViagemEntityFactory  {
	
	/**
	 * The result has pk 0, which the repository treats as a new trip.
	 */
	public ViagemEntity createNew() {
		ViagemEntity viagem = new ViagemEntity();
		return viagem;
	}
	
	public ViagemEntity create(Viagem viagem) {
		ViagemEntity entity;
		// A null Viagem yields a null entity instead of an exception.
		if (viagem == null) {
			entity = null;
		} else {
			entity = new ViagemEntity();
			
			entity.pk = viagem.getPK();
			entity.cadastroFinalizado = viagem.isFinalizada();
			entity.numeroViagem = viagem.getNumeroViagem();
			// The professional user is read without a null check, so the Viagem must have one; the
			// filial below is optional and leaves unidade null when absent.
			entity.profissional = Identity.createFrom(viagem.getUsuarioProfissional().getIdUsuario());
			
			// Null or empty link lists leave the entity's list empty.
			if (!(viagem.getViagemUsuarioList() == null || viagem.getViagemUsuarioList().size() <= 0)) {
				for (Iterator<ViagemUsuario> it = viagem.getViagemUsuarioList().iterator(); it.hasNext(); ) {
					ViagemUsuario vu = it.next();
					Identity<UsuarioEntity> ent = Identity.createFrom(vu.getUsuario().getIdUsuario());
					entity.outrosProfissionais.add(ent);
				}
			}
			
			if (viagem.getLocalFilial() != null) {
				entity.unidade = Identity.createFrom(viagem.getLocalFilial().getIdLocal());
			}
			
			entity.dataSaida = viagem.getDataSaida();
			entity.dataChegada = viagem.getDataChegada();
			entity.horaSaida = viagem.getHoraSaida();
			entity.horaChegada = viagem.getHoraChegada();
			entity.origem = viagem.getOrigem();
			entity.destino = viagem.getDestino();
			
			if (!(viagem.getViagemMotivoList() == null || viagem.getViagemMotivoList().size() <= 0)) {
				for (Iterator<ViagemMotivo> it = viagem.getViagemMotivoList().iterator(); it.hasNext(); ) {
					ViagemMotivo vm = it.next();
					Identity<MotivoEntity> ent = Identity.createFrom(vm.getMotivo().getIdMotivo());
					entity.motivos.add(ent);
				}
			}
			
			// The stored indicators map to true only when equal to 1; any other value gives false.
			entity.porContaCliente = viagem.getIdnPorContaCliente() == 1;
			entity.porContaProfissional = viagem.getIdnPorContaProfissional() == 1;
			entity.porContaUnidade = viagem.getIdnPorContaUnidade() == 1;
			entity.observacao = viagem.getObservacao();
			entity.sglOrigem = viagem.getSglOrigem();
		}
		
		return entity;
	}
}
