/*
 * Maps TipoServico entities to the persistence streams, including a one-to-many link to Servico.
 * write emits idnAtivo (byte), then descricao, codigo and sglTipoServico (strings), and then the
 * Servico list. read consumes nothing, and readOthers reads all five in that same order. The list
 * goes through the reader's and writer's one-to-many calls, keyed by this entity and the name
 * "tipoServico", which must be the same on both sides. getFields names all five fields, while
 * getIndexes leaves out servicoList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoServicoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

/**
 * Classe Mapper para {@link TipoServico}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoServicoMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoServico();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoServicoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing; every field, the list included, is left for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoServico entity = (TipoServico) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoServico entity = (TipoServico) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setSglTipoServico(reader.readString());
        // The owning key ipk and the name "tipoServico" pick out which Servico records belong to
        // this entity. They match the arguments given to writeOneToManyList in write.
        entity.setServicoList(reader.readOneToManyList(ipk, Servico.class,
                                                       "tipoServico"));
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "idnAtivo", "descricao", "codigo",
            "sglTipoServico", "servicoList"};
    }

    /**
     * Same as getFields minus servicoList, so only the four scalar fields are listed as indexes.
     */
    public String[] getIndexes()
    {
        return new String[] { "idnAtivo", "descricao", "codigo",
            "sglTipoServico"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoServico entity = (TipoServico) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getSglTipoServico());
        // Written last, after the four scalar values, which is where readOthers expects it.
        writer.writeOneToManyList(ipk, entity.getServicoList(), Servico.class,
                                  "tipoServico");
    }

    public long getSignature()
    {
        return 3741896960l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
