/*
 * Resolves an entity to the root of its parent chain, both by class and by primary key.
 * getParentClass walks IMapper.getParentEntity upward until it reaches a class with no parent.
 * getParentPk makes the same walk over stored records, reading each record's parent key from its
 * bytes and recursing with the parent class. Both wrap any failure in a PersistenceException.
 */
package com.dorrotec.persistence.impl.transaction;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.logging.Log;

public class CacheTransactionParentService implements ITransactionParentService {
	private IMapperService mapperService;

	
	public CacheTransactionParentService(IMapperService mapperService) {
		this.mapperService = mapperService;
	}

	@Override
	public String getParentClass(String entityClass) throws PersistenceException {
		try {
			IMapper mapper = mapperService.getMapperInstance(entityClass);	
			// Recurses one level per parent entity, so a class with no parent is its own answer.
			return mapper.getParentEntity() != null ? getParentClass(mapper.getParentEntity().getName()) : entityClass;
		} catch(Exception e) {
			throw new PersistenceException(e);
		}
	}
	
	@Override
	public long getParentPk(String entityClass, long pk, EntityManagerFactory emf) throws PersistenceException {
		try {
			IMapper mapper = mapperService.getMapperInstance(entityClass);
			if (mapper.getParentEntity() != null) {
                EntityManager entityManager = emf.getEntityManager(entityClass); 
                IRetrieve retrieve = entityManager.getRetrieve();                
				int index = mapper.getParentFieldIndex();
                // This is where the int holding the parent field's offset is stored: 12 plus four
                // bytes per field index, so index 2 gives byte 20.
                int indexOffset = ((index) * 4) + 12;
                EntityInfo info = entityManager.getEntityInfo();
                byte[] entityData = retrieve.retrieve(info, pk);
				if (entityData == null) {
					PersistenceException e = new PersistenceException("Existe uma referência quebrada nos dats, ou seja, uma FK que aponta " +
							"para um registro que não existe. A causa mais provável é que seja falha na remoção, onde uma entidade filha não é removida ao " +
							"remover a entidade pai. Entidade faltando - " + entityClass + ": " + pk);
					e.fillInStackTrace();
					// Frame 1 is the caller of this method. If the caller is this class, this is a
					// recursive lookup of a parent pk, so a missing record is a broken reference
					// and is thrown, then wrapped by the catch below. On the first call the record
					// is merely absent, so it is logged and 0 is returned.
					if (e.getStackTrace()[1].getClassName().equals(getClass().getName())) {
						throw e;
					}
					Log.getLogger(getClass()).error("Tentou remover um registro que não foi gravado ou já foi removido, ignorando: " + entityClass + ": " + pk + "\n"
							+ " Se o erro ocorre na primeira chamada recursiva ao getParentPk, é isso, se não é referencia quebrada.");
					pk = 0;
				} else {
					int offset = ByteArrayUtils.toInt(entityData, indexOffset);
					short qtdIndices = (short) info.getMapper().getIndexes().length;
					// The header is 12 plus four bytes per index plus the bit set length, so 3
					// indexes and a 2-byte bit set give 26. The parent pk is read that far past
					// the field offset.
					int indexBlockSize = ((qtdIndices) * 4) + 12;
	                int headerSize = indexBlockSize + info.getBitSetLength();
	                long parentPk = ByteArrayUtils.readOptimizedLong(entityData, offset + (headerSize));
	                
	                pk = getParentPk(mapper.getParentEntity().getName(), parentPk, emf);
				}
            }
			
			// With no parent, pk comes back unchanged, so the recursion ends on the root's pk.
			return pk;
		} catch(Exception e) {
			throw new PersistenceException(e);
		}
	}
	

}
