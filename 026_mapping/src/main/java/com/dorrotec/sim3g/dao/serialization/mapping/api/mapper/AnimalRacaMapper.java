package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AnimalRacaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

/**
 * Classe de mapeamento de persistência da entidade AnimalRaca.
 */
public class AnimalRacaMapper implements IMapper
{
    /**
     * Fábrica da entidade.
     */
    public IPrimaryKey createInstance(long pk)
    {
        // Creates the full entity with only its key set. readOthers later fills the remaining
        // fields on this same instance.
        IPrimaryKey ipk = new AnimalRaca();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Fábrica do lazy.
     */
    public ILazy createLazyInstance(long pk)
    {
        // The lazy variant holds tipoAnimal as a raw id instead of a TipoAnimal object; readOthers
        // and write branch on this.
        ILazy iLazy = new AnimalRacaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leitura dos campos com referência a outros objetos.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // No reference or one-to-many fields come before the primitives here, so this step reads
        // nothing.
        final AnimalRaca entity = (AnimalRaca) ipk; // já existe graças a factory
                
        return entity;
    }

    /**
     * Leitura dos atributos primitivos.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        final AnimalRaca entity = (AnimalRaca) ipk; // já existe graças a factory
                
        // Reads must follow write exactly: idnAtivo (byte), descricao (string), tipoAnimal (long
        // id). A read out of order or of the wrong type puts every later value in the wrong field.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        // A lazy instance keeps only the stored id. A full instance gets the TipoAnimal from the
        // reader.
        if(ipk instanceof ILazy)
        {
            ((AnimalRacaLazy) entity).setTipoAnimal(reader.readLong());
        }
        else
        {
            entity.setTipoAnimal((TipoAnimal) reader.readObject(TipoAnimal.class));
        }
        return entity;
    }
    
    /**
     * Retorna a lista de todos os campos, incluindo os atributos primitivos, os objetos e os one-to-many, na ordem.
     * 
     * Esta lista deve ser mantida na mesma ordem usada pelo método read,
     * para evitar problemas com o mapeamento implícito em posição do reader.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]
        {
            "idnAtivo",
            "descricao",
            "tipoAnimal",
        };
    }
    
    /**
     * Retorna a lista de todos os campos indexáveis, incluindo os atributos primitivos e os objetos, na ordem,
     * não importanto particionamento e unicidade do índice.
     */
    public String[] getIndexes()
    {
        return new String[]
        {
            "idnAtivo",
            "descricao",
            "tipoAnimal",
        };
    }
    
    /**
     * Gravação dos campos e atributos, com suporte a nulo e lazy.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        final AnimalRaca entity = (AnimalRaca) ipk;
        
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        if(entity instanceof AnimalRacaLazy)
        {
            writer.writeLong(TipoAnimal.class, ((AnimalRacaLazy) entity).getIdTipoAnimal());
        }
        else
        {
            // A null tipoAnimal is stored as id 0, so on read a missing reference looks the same
            // as id 0.
            writer.writeLong(TipoAnimal.class, (entity.getTipoAnimal() != null) ? entity.getTipoAnimal().getIdTipoAnimal() : 0);
        }
    }
    
    /**
     * Assinatura de versão/layout da entidade usada para a leitura/gravação serializada.
     */
    public long getSignature()
    {
        // Fixed constant for the field sequence written below; that sequence and this value are
        // meant to stay in step.
        return 3570594337l;
    }

    /**
     * Classe da entidade-pai, se houver. NULL se não houver.
     */
    public Class getParentEntity()
    {
        return null;
    }
    
    /**
     * Índice do campo-chave de agrupamento do registro, se houver. 0 se não houver.
     */
    public int getParentFieldIndex()
    {
        return 0;
    }
}
