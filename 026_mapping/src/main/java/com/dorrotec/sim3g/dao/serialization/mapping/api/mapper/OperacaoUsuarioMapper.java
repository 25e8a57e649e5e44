/*
 * Converts OperacaoUsuario entities to and from a sequential field stream for the persistence
 * layer, in a full form or in a lazy form that keeps only ids for related records. Reading is
 * split in two steps: read takes the leading localFilial field, and readOthers continues from the
 * same reader position with the other ten, so the two must run in that order on one reader. write
 * emits all eleven values in that same sequence, which is also the order given by getFields and
 * getIndexes. Each reference is stored as a long id tagged with the referenced class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * OperacaoUsuario mapper file.
 */
public class OperacaoUsuarioMapper implements IMapper {

    /**
     * Builds a full entity carrying only the given key; read and readOthers fill in its fields
     * afterwards.
     */
    public IPrimaryKey createInstance(long PKey) {
        IPrimaryKey rVal;

        rVal = new OperacaoUsuario();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Builds the lazy variant, whose reference setters take plain long ids instead of loaded
     * objects.
     */
    public ILazy createLazyInstance(long PKey) {
        ILazy rVal;

        rVal = new OperacaoUsuarioLazy();
        rVal.setPK(PKey);

        return rVal;
    }

    /**
     * Consumes only the first stored field and leaves the reader positioned for readOthers; a
     * mappedObject that is not an OperacaoUsuario fails on the cast.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OperacaoUsuario entity;

        entity = (OperacaoUsuario)mappedObject;
        // A lazy instance keeps the raw long for localFilial, while a full instance asks the
        // reader for a Local object.
        if (mappedObject instanceof ILazy)
        	((OperacaoUsuarioLazy)entity).setLocalFilial(reader.readLong());
        else entity.setLocalFilial((Local)reader.readObject(Local.class));
        
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey mappedObject) throws PersistenceException {
        OperacaoUsuario entity;

        entity = (OperacaoUsuario)mappedObject;
        // The stream has no field names, so these reads must match the order and types used in
        // write; swapping two BigDecimal reads would silently swap their values.
        entity.setDataInicioVigencia(reader.readDate());
    	entity.setDataFimVigencia(reader.readDate());
    	entity.setValorMinimo(reader.readBigDecimal());
    	entity.setValorMaximo(reader.readBigDecimal());
    	entity.setValor(reader.readBigDecimal());
    	entity.setQuantidadeMinima(reader.readBigDecimal());
    	entity.setQuantidadeMaxima(reader.readBigDecimal());
    	// The three references follow the same lazy-or-full branch as localFilial in read.
    	if (mappedObject instanceof ILazy)
        	((OperacaoUsuarioLazy)entity).setUsuario(reader.readLong());
        else entity.setUsuario((Usuario)reader.readObject(Usuario.class));
    	if (mappedObject instanceof ILazy)
        	((OperacaoUsuarioLazy)entity).setOperacao(reader.readLong());
        else entity.setOperacao((Operacao)reader.readObject(Operacao.class));
    	if (mappedObject instanceof ILazy)
        	((OperacaoUsuarioLazy)entity).setTipoPedido(reader.readLong());
        else entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));

        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey mappedObject)throws PersistenceException {
        OperacaoUsuario entity;

        entity = (OperacaoUsuario)mappedObject;
        // Here the lazy test is on OperacaoUsuarioLazy, while the read side tests ILazy. A full
        // instance with no Local writes id 0L.
        if (mappedObject instanceof OperacaoUsuarioLazy)
        	writer.writeLong(Local.class, ((OperacaoUsuarioLazy)entity).getIdLocalFilial());
        else writer.writeLong(Local.class, (entity.getLocalFilial()
        		!= null ? entity.getLocalFilial().getIdLocal() : 0L));
        writer.writeDate(entity.getDataInicioVigencia());
    	writer.writeDate(entity.getDataFimVigencia());
    	writer.writeBigDecimal(entity.getValorMinimo());
    	writer.writeBigDecimal(entity.getValorMaximo());
    	writer.writeBigDecimal(entity.getValor());
    	writer.writeBigDecimal(entity.getQuantidadeMinima());
    	writer.writeBigDecimal(entity.getQuantidadeMaxima());
    	
    	// A missing reference is stored as 0L, so an entity with no Usuario writes 0 tagged with
    	// Usuario.class.
    	if (mappedObject instanceof OperacaoUsuarioLazy)
        	writer.writeLong(Usuario.class, ((OperacaoUsuarioLazy)entity).getIdUsuario());
        else writer.writeLong(Usuario.class, (entity.getUsuario()
        		!= null ? entity.getUsuario().getIdUsuario() : 0L));
        if (mappedObject instanceof OperacaoUsuarioLazy)
        	writer.writeLong(Operacao.class, ((OperacaoUsuarioLazy)entity).getIdOperacao());
        else writer.writeLong(Operacao.class, (entity.getOperacao()
        		!= null ? entity.getOperacao().getIdOperacao() : 0L));
        if (mappedObject instanceof OperacaoUsuarioLazy)
        	writer.writeLong(TipoPedido.class, ((OperacaoUsuarioLazy)entity).getIdTipoPedido());
        else writer.writeLong(TipoPedido.class, (entity.getTipoPedido()
        		!= null ? entity.getTipoPedido().getIdTipoPedido() : 0L));
    }

    /**
     * Builds a new array on each call; name i matches the i-th value written by write.
     */
    public String[] getFields() throws PersistenceException {
        String[] rVal;

        rVal = new String[] {"localFilial", "dataInicioVigencia", "dataFimVigencia", 
        				"valorMinimo", "valorMaximo", "valor", "quantidadeMinima", 
        				"quantidadeMaxima", "usuario", "operacao", "tipoPedido"};
        return rVal;
    }

    /**
     * Gives the same eleven names in the same order as getFields, so every stored field is listed
     * as an index.
     */
    public String[] getIndexes() {
        String[] rVal;

        rVal = new String[] {"localFilial", "dataInicioVigencia", "dataFimVigencia", 
        				"valorMinimo", "valorMaximo", "valor", "quantidadeMinima", 
        				"quantidadeMaxima", "usuario", "operacao", "tipoPedido"};
        return rVal;
    }

    /**
     * A literal constant, so it does not change on its own when the field list changes.
     */
    public long getSignature() {
        return 2157095286L;
    }

    /**
     * No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }

}
