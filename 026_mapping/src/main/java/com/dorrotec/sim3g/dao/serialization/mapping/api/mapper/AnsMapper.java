package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AnsLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;

/**
 * Classe de mapeamento de persistência da entidade Ans.
 */
public class AnsMapper implements IMapper
{
    /**
     * Fábrica da entidade.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new Ans();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Fábrica do lazy.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new AnsLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leitura dos campos com referência a outros objetos.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Both lists are read in this step, before readOthers, which matches their first two
        // positions in getFields and in write.
        final Ans entity = (Ans) ipk; // já existe graças a factory
                
        // "ans" is passed with the child class in both read and write and must be the same string
        // in each.
        entity.setParceiroList(reader.readOneToManyList(ipk, Parceiro.class, "ans"));
        entity.setFaixaAnsList(reader.readOneToManyList(ipk, FaixaAns.class, "ans"));
        return entity;
    }

    /**
     * Leitura dos atributos primitivos.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        final Ans entity = (Ans) ipk; // já existe graças a factory
                
        // Four strings and then the icon bytes, in the order write emits them after the lists.
        entity.setUrl(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setCor(reader.readString());
        entity.setIcone(reader.readByteArray());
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
            "parceiroList",
            "faixaAnsList",
            "url",
            "descricao",
            "observacao",
            "cor",
            "icone",
        };
    }
    
    /**
     * Retorna a lista de todos os campos indexáveis, incluindo os atributos primitivos e os objetos, na ordem,
     * não importanto particionamento e unicidade do índice.
     */
    public String[] getIndexes()
    {
        // Only the scalar fields are listed; the two one-to-many lists from getFields are left
        // out.
        return new String[]
        {
            "url",
            "descricao",
            "observacao",
            "cor",
            "icone",
        };
    }
    
    /**
     * Gravação dos campos e atributos, com suporte a nulo e lazy.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        final Ans entity = (Ans) ipk;
        
        // The lists are written first so the stream matches read followed by readOthers. Moving
        // them misaligns every later field.
        writer.writeOneToManyList(ipk, entity.getParceiroList(), Parceiro.class, "ans");
        writer.writeOneToManyList(ipk, entity.getFaixaAnsList(), FaixaAns.class, "ans");
        writer.writeString(entity.getUrl());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getCor());
        writer.writeByteArray(entity.getIcone());
    }
    
    /**
     * Assinatura de versão/layout da entidade usada para a leitura/gravação serializada.
     */
    public long getSignature()
    {
        // Fixed constant for the field sequence written below; keep it in step with that sequence.
        return 2295521025l;
    }

    /**
     * Classe da entidade-pai, se houver. NULL se não houver.
     */
    public Class getParentEntity()
    {
        // No parent entity; getParentFieldIndex returns 0 to match.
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
