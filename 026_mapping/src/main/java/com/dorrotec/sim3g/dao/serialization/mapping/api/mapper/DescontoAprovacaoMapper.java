/*
 * Serializes a DescontoAprovacao, an approval record tied to a Desconto. read fills percentual,
 * valor and the list of ObservacaoAprovacaoDesconto children. readOthers fills two dates, the
 * chave and two hour strings, then four references: desconto, tipoSituacaoAprovacao,
 * usuarioAprovador and tipoAprovacao. write emits all twelve fields in that combined order, which
 * getFields mirrors, while getIndexes leaves out only the child list. Each reference is held as a
 * long id in a lazy instance and as a resolved object in a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DescontoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoAprovacao;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DescontoAprovacaoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new DescontoAprovacao();
        ipk.setPK(pk);
        return ipk;
    }
    
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new DescontoAprovacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DescontoAprovacao entity = (DescontoAprovacao) ipk;

        // Both decimals are read with readBigDecimal(true), and write emits them with
        // writeBigDecimal in the same order.
        entity.setPercentual(reader.readBigDecimal(true));

        entity.setValor(reader.readBigDecimal(true));

        // The child observations are found through their descontoAprovacao field, with ipk as the
        // owner, and the write side uses the same class and field name.
        entity.setObservacaoAprovacaoList(reader.readOneToManyList(ipk, ObservacaoAprovacaoDesconto.class, "descontoAprovacao"));

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        DescontoAprovacao entity = (DescontoAprovacao) ipk;

        entity.setDataNotificacao(reader.readDate());

        entity.setDataAprovacao(reader.readDate());

        // The hour strings come in the order horaAprovacao then horaNotificacao, the reverse of
        // the dates, which put dataNotificacao first; write keeps this same order.
        entity.setChave(reader.readString());

        entity.setHoraAprovacao(reader.readString());

        entity.setHoraNotificacao(reader.readString());

        // The four references are read last, and each one branches on whether the instance is
        // lazy: a lazy instance takes a readLong id, and a full one takes an object from
        // readObject.
        if (ipk instanceof ILazy)
        {
            ((DescontoAprovacaoLazy) entity).setDesconto(reader.readLong());
        }
        else
        {
            entity.setDesconto((Desconto) reader.readObject(Desconto.class));
        }

        if (ipk instanceof ILazy)
        {
            ((DescontoAprovacaoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
        }
        else
        {
            entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
        }

        if (ipk instanceof ILazy)
        {
            ((DescontoAprovacaoLazy) entity).setUsuarioAprovador(reader.readLong());
        }
        else
        {
            entity.setUsuarioAprovador((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy)
        {
            ((DescontoAprovacaoLazy) entity).setTipoAprovacao(reader.readLong());
        }
        else
        {
            entity.setTipoAprovacao((TipoAprovacao) reader.readObject(TipoAprovacao.class));
        }

        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[] { "percentual", "valor", "observacaoAprovacaoList", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "desconto", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao" };
    }

    public String[] getIndexes()
    {
        // Eleven entries, the same as getFields minus observacaoAprovacaoList.
        return new String[] { "percentual", "valor", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "desconto", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        DescontoAprovacao entity = (DescontoAprovacao) ipk;

        writer.writeBigDecimal(entity.getPercentual());

        writer.writeBigDecimal(entity.getValor());

        // The child list is written third, directly after the two decimals, which matches its
        // position in read.
        writer.writeOneToManyList(ipk, entity.getObservacaoAprovacaoList(), ObservacaoAprovacaoDesconto.class, "descontoAprovacao");

        writer.writeDate(entity.getDataNotificacao());

        writer.writeDate(entity.getDataAprovacao());

        writer.writeString(entity.getChave());

        writer.writeString(entity.getHoraAprovacao());

        writer.writeString(entity.getHoraNotificacao());

        // References follow in the order desconto, tipoSituacaoAprovacao, usuarioAprovador,
        // tipoAprovacao, and each is written as a long id together with its entity class.
        if (entity instanceof DescontoAprovacaoLazy)
        {
            writer.writeLong(Desconto.class, ((DescontoAprovacaoLazy) entity).getIdDesconto());
        }
        else
        {
            writer.writeLong(Desconto.class, (entity.getDesconto() != null ? entity.getDesconto().getIdDesconto() : 0));
        }

        if (entity instanceof DescontoAprovacaoLazy)
        {
            writer.writeLong(TipoSituacaoAprovacao.class, ((DescontoAprovacaoLazy) entity).getIdTipoSituacaoAprovacao());
        }
        else
        {
            // A null reference in a full instance is written as 0; for example, an approval whose
            // tipoSituacaoAprovacao is null stores 0 here.
            writer.writeLong(TipoSituacaoAprovacao.class, (entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0));
        }

        if (entity instanceof DescontoAprovacaoLazy)
        {
            writer.writeLong(Usuario.class, ((DescontoAprovacaoLazy) entity).getIdUsuarioAprovador());
        }
        else
        {
            writer.writeLong(Usuario.class, (entity.getUsuarioAprovador() != null ? entity.getUsuarioAprovador().getIdUsuario() : 0));
        }

        if (entity instanceof DescontoAprovacaoLazy)
        {
            writer.writeLong(TipoAprovacao.class, ((DescontoAprovacaoLazy) entity).getIdTipoAprovacao());
        }
        else
        {
            writer.writeLong(TipoAprovacao.class, (entity.getTipoAprovacao() != null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0));
        }
    }

    public long getSignature()
    {
        return 577567063l;
    }

    public Class getParentEntity()
    {
        // Returns null as the parent entity; getParentFieldIndex returns 0 alongside it.
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }

}
