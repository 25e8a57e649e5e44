/*
 * Converts an OportunidadeAprovacao entity to and from the positional streams of IEntityReader and
 * IEntityWriter. read and then readOthers consume the fields in getFields order, and write emits
 * them in that same order in one pass, so these methods and the name arrays must change together.
 * Each of the six single references is stored as a long id. A lazy instance from
 * createLazyInstance keeps the raw id, while a full instance gets the object that
 * reader.readObject returns. The observation list goes through the one-to-many calls, keyed by
 * this entity and the name oportunidadeAprovacao.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Mapping for entity OportunidadeAprovacao
 */
public class OportunidadeAprovacaoMapper implements IMapper
{
    /**
     * Builds a full entity that carries only its key; its fields stay unset until read and
     * readOthers fill them.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new OportunidadeAprovacao();
        ipk.setPK(pk);
        return ipk;
    }
    /**
     * Builds the lazy variant, whose reference setters take raw ids; readOthers and write test for
     * lazy types to choose the id-only path.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new OportunidadeAprovacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    /**
     * Reads only percentual and then the observation list. The reader calls name no field, so this
     * order must match the first two writes in write.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeAprovacao entity = (OportunidadeAprovacao)ipk;
        entity.setPercentual ( reader.readBigDecimal(true) );
        // Passes this entity and the name oportunidadeAprovacao, the same pair that write passes
        // when it stores the list.
        entity.setObservacaoAprovacaoList ( reader.<ObservacaoAprovacao>readOneToManyList(ipk, ObservacaoAprovacao.class, "oportunidadeAprovacao") );
        return entity;
    }
    /**
     * Reads the remaining eleven fields, expecting the reader to sit just after the two values
     * read consumed.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeAprovacao entity = (OportunidadeAprovacao)ipk;
        entity.setDataNotificacao ( reader.readDate() );
        entity.setDataAprovacao ( reader.readDate() );
        entity.setChave ( reader.readString() );
        entity.setHoraAprovacao ( reader.readString() );
        entity.setHoraNotificacao ( reader.readString() );
        // Each reference is one long in the stream. A lazy entity keeps it as an id through the
        // lazy setter, and the cast assumes any ILazy here is an OportunidadeAprovacaoLazy. A full
        // entity receives the object readObject resolves for the named class.
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setOportunidade ( reader.readLong() ); else entity.setOportunidade ( reader.readObject(Oportunidade.class) );
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setPedido ( reader.readLong() ); else entity.setPedido ( reader.readObject(Pedido.class) );
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setTipoSituacaoAprovacao ( reader.readLong() ); else entity.setTipoSituacaoAprovacao ( reader.readObject(TipoSituacaoAprovacao.class) );
        // usuarioAprovador is read as a Usuario, so its id comes from the Usuario type.
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setUsuarioAprovador ( reader.readLong() ); else entity.setUsuarioAprovador ( reader.readObject(Usuario.class) );
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setTipoAprovacao ( reader.readLong() ); else entity.setTipoAprovacao ( reader.readObject(TipoAprovacao.class) );
        if(ipk instanceof ILazy) ((OportunidadeAprovacaoLazy)entity).setCota ( reader.readLong() ); else entity.setCota ( reader.readObject(Cota.class) );
        return entity;
    }
    /**
     * Field names in stream order: the two that read handles, then the eleven that readOthers
     * handles.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]{"percentual", "observacaoAprovacaoList", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "oportunidade", "pedido", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao", "cota"};
    }
    /**
     * Same names as getFields minus observacaoAprovacaoList, so the one-to-many field is the only
     * one not indexed.
     */
    public String[] getIndexes()
    {
        return new String[]{"percentual", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "oportunidade", "pedido", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao", "cota"};
    }
    /**
     * Writes all thirteen fields in the order read and readOthers consume them. Moving or
     * inserting a write here without matching the readers shifts every later value.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeAprovacao entity = (OportunidadeAprovacao)ipk;
        writer.writeBigDecimal(entity.getPercentual());
        writer.writeOneToManyList(ipk, entity.getObservacaoAprovacaoList(), ObservacaoAprovacao.class, "oportunidadeAprovacao");
        writer.writeDate(entity.getDataNotificacao());
        writer.writeDate(entity.getDataAprovacao());
        writer.writeString(entity.getChave());
        writer.writeString(entity.getHoraAprovacao());
        writer.writeString(entity.getHoraNotificacao());
        // Foreign keys are written as ids tagged with the target class. A lazy entity supplies its
        // stored id. A full entity supplies the referenced object's id, or 0 when the reference is
        // null; for example, an entity with no Oportunidade writes writeLong(Oportunidade.class,
        // 0).
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(Oportunidade.class, ((OportunidadeAprovacaoLazy)entity).getIdOportunidade()); else writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0 );
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(Pedido.class, ((OportunidadeAprovacaoLazy)entity).getIdPedido()); else writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0 );
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(TipoSituacaoAprovacao.class, ((OportunidadeAprovacaoLazy)entity).getIdTipoSituacaoAprovacao()); else writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0 );
        // The approver's id comes from Usuario.getIdUsuario, because the field holds a Usuario.
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(Usuario.class, ((OportunidadeAprovacaoLazy)entity).getIdUsuarioAprovador()); else writer.writeLong(Usuario.class, entity.getUsuarioAprovador() != null ? entity.getUsuarioAprovador().getIdUsuario() : 0 );
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(TipoAprovacao.class, ((OportunidadeAprovacaoLazy)entity).getIdTipoAprovacao()); else writer.writeLong(TipoAprovacao.class, entity.getTipoAprovacao() != null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0 );
        if(entity instanceof OportunidadeAprovacaoLazy) writer.writeLong(Cota.class, ((OportunidadeAprovacaoLazy)entity).getIdCota()); else writer.writeLong(Cota.class, entity.getCota() != null ? entity.getCota().getIdCota() : 0 );
    }
    /**
     * Returns a fixed constant for this mapper, distinct from the constants of the other mappers
     * here.
     */
    public long getSignature()
    {
        return 2852473631L;
    }
    /**
     * No parent entity is declared: this returns null and getParentFieldIndex returns 0.
     */
    public Class getParentEntity()
    {
        return null;
    }
    public int getParentFieldIndex()
    {
        return 0;
    }
}
