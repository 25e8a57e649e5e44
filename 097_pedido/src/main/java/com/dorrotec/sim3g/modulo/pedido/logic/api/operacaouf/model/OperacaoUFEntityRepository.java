/*
 * Saves OperacaoUFEntity values through the OperacaoUF DAO and passes the factory to the base
 * repository for the reverse conversion. add either starts a new record or loads the stored one.
 * It then overwrites the fields from the entity, persists the record and copies the resulting key
 * back onto the entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaouf.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IOperacaoUFDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class OperacaoUFEntityRepository extends EntityRepository<OperacaoUFEntity> {
	public OperacaoUFEntityRepository() throws RepositoryException {
		super(OperacaoUF.class, new OperacaoUFEntityFactory());
	}
	@Override
	public void add(OperacaoUFEntity entity) throws ValidationException, WSException {
		IOperacaoUFDAO dao = (IOperacaoUFDAO)DAOFactory.getDao(OperacaoUF.class);
		OperacaoUF operacaoUF;
		// A pk of 0 marks an entity not yet stored. Any other value is looked up, so the object
		// persisted is the existing row.
		if (entity.getPk() == 0L) {
			operacaoUF = new OperacaoUF();
		} else {
			operacaoUF = dao.findByPk(entity.pk);
		}
		operacaoUF.setDescricao(entity.descricao);
		operacaoUF.setDataFimVigencia(entity.dataFimVigencia);
		operacaoUF.setDataInicioVigencia(entity.dataInicioVigencia);
		operacaoUF.setPercentualBaseCalculo(entity.percentualBaseCalculo);
		operacaoUF.setValor(entity.valor);
		operacaoUF.setValorMaximo(entity.valorMaximo);
		operacaoUF.setValorMinimo(entity.valorMinimo);
		operacaoUF.setQuantidadeMaxima(entity.quantidadeMaxima);
		operacaoUF.setQuantidadeMinima(entity.quantidadeMinima);
		// When the entity has no unidadeFederativa, the record's current link stays as loaded. A
		// null here therefore does not clear a stored link.
		if (entity.unidadeFederativa != null) {
			// A bare UnidadeFederativa carrying only the id stands in for the related row, so the
			// state itself is never looked up.
			UnidadeFederativa unidadeFederativa = new UnidadeFederativa();
			unidadeFederativa.setIdUnidadeFederativa(entity.getUnidadeFederativa().longValue());
			operacaoUF.setUnidadeFederativa(unidadeFederativa);
		}

		dao.persist(operacaoUF);
		// Writing the key back lets a caller that passed pk 0 read the key the persisted object
		// holds after persist.
		entity.pk = operacaoUF.getPK();
	}
}
