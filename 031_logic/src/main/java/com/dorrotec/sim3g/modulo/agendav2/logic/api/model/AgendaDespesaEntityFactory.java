/*
 * Turns AgendaDespesa database records into AgendaDespesaEntity objects for the repository, and
 * also builds empty or key-only entities.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;

public class AgendaDespesaEntityFactory implements IFactory<AgendaDespesa> {

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IFactory#createFrom(java.lang.Object)
	 */
	@Override
	public IEntity<?> createFrom(AgendaDespesa ad) {
		AgendaDespesaEntity entity;
		// A null record yields a null entity rather than an exception.
		if( ad == null ) {
			entity = null;
		}
		else {
			// Without an expense type, the entity gets a null type reference and an empty
			// description.
			Identity<TipoDespesaEntity> tipoDespesa = null;
			String descricaoTipoDespesa = "";
			if( ad.getTipoDespesa() != null ) {
				tipoDespesa = Identity.createFrom(ad.getTipoDespesa().getPK());
				descricaoTipoDespesa = ad.getTipoDespesa().getDescricao();
			}
			Identity<AgendaEntity> agenda = Identity.createFrom(ad.getAgenda());
			entity = new AgendaDespesaEntity(
					ad.getPK(),					
					tipoDespesa,
					descricaoTipoDespesa,
					ad.getData(),
					ad.getQuantidade(),
					ad.getFornecedor(),
					ad.getNumeroDocumento(),
					ad.getValor(),
					ad.getObservacao(),
					agenda,
					ad.getIdnReembolsavel(),
					ad.getValorDiferenca()
				);
		}
		
		return entity;
	}

	/**
	 * Cria uma entidade vazia
	 */
	public AgendaDespesaEntity createNew() {
		// All fields keep their defaults, so pk is 0, which add treats as a new record.
		return new AgendaDespesaEntity();
	}

	/**
	 * Cria uma entidade a partir do identificador
	 * @param idEntity
	 * @return
	 */
	public AgendaDespesaEntity create(Identity<AgendaDespesaEntity> idEntity) {
		// Only the key is carried over; idEntity must not be null because its value is read.
		return new AgendaDespesaEntity(idEntity.longValue());
	}

}
