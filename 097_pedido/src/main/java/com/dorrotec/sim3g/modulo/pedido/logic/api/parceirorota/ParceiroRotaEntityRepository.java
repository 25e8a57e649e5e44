/*
 * Persists ParceiroRotaEntity values through the ParceiroRota DAO and hands the factory to the
 * base repository for loading. add builds a fresh ParceiroRota from the entity's key and fields
 * and passes it to persist.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.parceirorota;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IParceiroRotaDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ParceiroRotaEntityRepository extends EntityRepository<ParceiroRotaEntity> implements IRepository<ParceiroRotaEntity> {
	public ParceiroRotaEntityRepository() throws RepositoryException {
		super(ParceiroRota.class, new ParceiroRotaEntityFactory());
	}
	@Override
	public void add(ParceiroRotaEntity entity) throws ValidationException, WSException {
		IParceiroRotaDAO dao = (IParceiroRotaDAO) DAOFactory.getDao(ParceiroRota.class);
		ParceiroRota parceiroRota;
		// A new object is built for new and existing keys alike. Every field, nulls included,
		// comes from the entity, and nothing is merged from a stored row.
		parceiroRota = new ParceiroRota();
		// Both branches yield entity.pk, so 0 stays 0 and 12 stays 12.
		parceiroRota.setPK(entity.pk != 0 ?entity.pk: 0L);
	    parceiroRota.setTipoFrequencia(entity.getTipoFrequencia());
	    parceiroRota.setSegundaFeira(entity.getSegundaFeira());
	    parceiroRota.setTercaFeira(entity.getTercaFeira());
	    parceiroRota.setQuartaFeira(entity.getQuartaFeira());
	    parceiroRota.setQuintaFeira(entity.getQuintaFeira());
	    parceiroRota.setSextaFeira(entity.getSextaFeira());
	    parceiroRota.setSabado(entity.getSabado());
	    parceiroRota.setDomingo(entity.getDomingo());
	    parceiroRota.setDiasEntrega(entity.getDiasEntrega());
	    parceiroRota.setObservacao(entity.getObservacao());
	    
		// No key is copied back onto the entity after persist, so an entity added with pk 0 still
		// reads 0.
		dao.persist(parceiroRota);

	}
}
