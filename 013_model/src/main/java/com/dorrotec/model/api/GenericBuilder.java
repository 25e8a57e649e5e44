/*
 * Creates a new wrapper by instantiating its class through the no-argument constructor and taking
 * the db entity that constructor built. create runs subclass hooks around assigning a generated
 * PK.
 */
package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.util.api.exception.WSException;

public class GenericBuilder<Y extends AEntity<T>,T extends IPrimaryKey> {

    protected Y entity;
    protected T entidade;

    public GenericBuilder(Class<Y> entityClass) {
        try {
            entity = entityClass.newInstance();
            entidade = entity.getDbEntity();
        } catch (Throwable e) {
            throw new RuntimeException("Falha ao instanciar entidade: " + entityClass + ". Ela tem que ter um construtor vazio que chama o super() passando uma nova instancia da entidade de banco associada a ela.");
        }
    }

    protected void createEntity() throws WSException {

    }

    protected void afterCreateEntity() throws WSException {
        
    }

    public final Y create() throws WSException {
        createEntity();
        // The PK is generated after createEntity, so that hook fills fields before the id exists;
        // setDbEntity then reruns init.
        entidade.setPK(ModelUtil.generateId(entidade.getClass()));
        entity.setDbEntity(entidade);
        afterCreateEntity();
        return entity;
    }

    /**
     * Unlike create, no hooks run and init is not called again.
     */
    public final Y createWithPK(Long pk) throws WSException {
        entidade.setPK(pk);
        return entity;
    }
}
