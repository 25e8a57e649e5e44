package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoContatoPessoaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

/**
 * Classe de mapeamento de persistência da entidade AtendimentoContatoPessoa.
 */
public class AtendimentoContatoPessoaMapper implements IMapper
{
    /**
     * Fábrica da entidade.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new AtendimentoContatoPessoa();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Fábrica do lazy.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new AtendimentoContatoPessoaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leitura dos campos com referência a outros objetos.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Both references are read in readOthers, so this step reads nothing.
        final AtendimentoContatoPessoa entity = (AtendimentoContatoPessoa) ipk; // já existe graças a factory
                
        return entity;
    }

    /**
     * Leitura dos atributos primitivos.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoContatoPessoa entity = (AtendimentoContatoPessoa) ipk; // já existe graças a factory
                
        // Lazy instances keep the raw atendimento id, and full ones get an Atendimento from the
        // reader. The same branch repeats for contatoPessoa, in the order write emits them.
        if(ipk instanceof ILazy)
        {
            ((AtendimentoContatoPessoaLazy) entity).setAtendimento(reader.readLong());
        }
        else
        {
            entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }
        // contatoPessoa is read second; swapping it with atendimento would assign each id to the
        // other field.
        if(ipk instanceof ILazy)
        {
            ((AtendimentoContatoPessoaLazy) entity).setContatoPessoa(reader.readLong());
        }
        else
        {
            entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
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
            "atendimento",
            "contatoPessoa",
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
            "atendimento",
            "contatoPessoa",
        };
    }
    
    /**
     * Gravação dos campos e atributos, com suporte a nulo e lazy.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoContatoPessoa entity = (AtendimentoContatoPessoa) ipk;
        
        // Each reference is stored as a long id. A lazy entity writes its held id directly.
        if(entity instanceof AtendimentoContatoPessoaLazy)
        {
            writer.writeLong(Atendimento.class, ((AtendimentoContatoPessoaLazy) entity).getIdAtendimento());
        }
        else
        {
            // For a full entity, a null reference is stored as 0, so on read a missing reference
            // looks the same as id 0.
            writer.writeLong(Atendimento.class, (entity.getAtendimento() != null) ? entity.getAtendimento().getIdAtendimento() : 0);
        }
        if(entity instanceof AtendimentoContatoPessoaLazy)
        {
            writer.writeLong(ContatoPessoa.class, ((AtendimentoContatoPessoaLazy) entity).getIdContatoPessoa());
        }
        else
        {
            writer.writeLong(ContatoPessoa.class, (entity.getContatoPessoa() != null) ? entity.getContatoPessoa().getIdContatoPessoa() : 0);
        }
    }
    
    /**
     * Assinatura de versão/layout da entidade usada para a leitura/gravação serializada.
     */
    public long getSignature()
    {
        // Fixed constant for the field sequence written above; keep it in step with that sequence.
        return 56328930l;
    }

    /**
     * Classe da entidade-pai, se houver. NULL se não houver.
     */
    public Class getParentEntity()
    {
        // Although "atendimento" is the first field here, no parent entity is declared, so the
        // records are not grouped.
        return null;
    }
    
    /**
     * Índice do campo-chave de agrupamento do registro, se houver. 0 se não houver.
     */
    public int getParentFieldIndex()
    {
        // 0 here goes with the null parent above and selects no grouping field.
        return 0;
    }
}
