package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoAcaoConLazy;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;

/**
 * Classe de mapeamento de persistência da entidade AtendimentoAcaoCon.
 */
public class AtendimentoAcaoConMapper implements IMapper
{
    /**
     * Fábrica da entidade.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new AtendimentoAcaoCon();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Fábrica do lazy.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new AtendimentoAcaoConLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leitura dos campos com referência a outros objetos.
     */
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        // Both references are read in readOthers, so this step reads nothing.
        final AtendimentoAcaoCon entity = (AtendimentoAcaoCon) ipk; // já existe graças a factory
                
        return entity;
    }

    /**
     * Leitura dos atributos primitivos.
     */
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoAcaoCon entity = (AtendimentoAcaoCon) ipk; // já existe graças a factory
                
        // Lazy instances keep the raw atendimento id, and full ones get an Atendimento from the
        // reader. The same branch then repeats for acaoConcorrencia, in write's order.
        if(ipk instanceof ILazy)
        {
            ((AtendimentoAcaoConLazy) entity).setAtendimento(reader.readLong());
        }
        else
        {
            entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }
        if(ipk instanceof ILazy)
        {
            ((AtendimentoAcaoConLazy) entity).setAcaoConcorrencia(reader.readLong());
        }
        else
        {
            entity.setAcaoConcorrencia((AcaoConcorrencia) reader.readObject(AcaoConcorrencia.class));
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
            "acaoConcorrencia",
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
            "acaoConcorrencia",
        };
    }
    
    /**
     * Gravação dos campos e atributos, com suporte a nulo e lazy.
     */
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
    {
        final AtendimentoAcaoCon entity = (AtendimentoAcaoCon) ipk;
        
        // Each reference is stored as a long id. For a full entity, a null reference is stored as
        // 0.
        if(entity instanceof AtendimentoAcaoConLazy)
        {
            writer.writeLong(Atendimento.class, ((AtendimentoAcaoConLazy) entity).getIdAtendimento());
        }
        else
        {
            writer.writeLong(Atendimento.class, (entity.getAtendimento() != null) ? entity.getAtendimento().getIdAtendimento() : 0);
        }
        // acaoConcorrencia comes second, after atendimento, as in getFields and readOthers.
        if(entity instanceof AtendimentoAcaoConLazy)
        {
            writer.writeLong(AcaoConcorrencia.class, ((AtendimentoAcaoConLazy) entity).getIdAcaoConcorrencia());
        }
        else
        {
            writer.writeLong(AcaoConcorrencia.class, (entity.getAcaoConcorrencia() != null) ? entity.getAcaoConcorrencia().getIdAcaoConcorrencia() : 0);
        }
    }
    
    /**
     * Assinatura de versão/layout da entidade usada para a leitura/gravação serializada.
     */
    public long getSignature()
    {
        // Fixed constant for the field sequence written above; keep it in step with that sequence.
        return 3213996440l;
    }

    /**
     * Classe da entidade-pai, se houver. NULL se não houver.
     */
    public Class getParentEntity()
    {
        // Records are grouped under Atendimento. The grouping field is the one at
        // getParentFieldIndex.
        return Atendimento.class;
    }
    
    /**
     * Índice do campo-chave de agrupamento do registro, se houver. 0 se não houver.
     */
    public int getParentFieldIndex()
    {
        // Position 0 in getFields is "atendimento", the reference to the parent class. Reordering
        // the fields means changing this value.
        return 0;
    }
}
