/*
 * Maps LocalCondicaoPagamento records to and from the persistence stream as thirteen properties in
 * a fixed order. There are nine references written as long ids (local, condicaoPagamento, usuario,
 * localFilial, segmento, parceiro, grupoCondPagto, tabelaPreco, tipoPedido), two flag bytes
 * (idnRegraEspecial, idnPadrao) and two BigDecimals (percentualJuros, prazoMaximo). write emits
 * them, readOthers reads them back in the same sequence, and read returns the record unchanged. A
 * LocalCondicaoPagamentoLazy keeps bare ids for the references, and a full record gets each one
 * resolved through readObject. The FIELDS and INDEXES arrays list the properties in that stream
 * order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalCondicaoPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalCondicaoPagamentoMapper implements IMapper
{

// --------------------------- CONSTRUCTORS ---------------------------

    public LocalCondicaoPagamentoMapper()
    {
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    public String[] getFields() throws PersistenceException
    {
        // Returns a copy, so callers cannot change the shared static list.
        return FIELDS.clone();
    }

    public String[] getIndexes()
    {
        return INDEXES.clone();
    }

    public long getSignature()
    {
        return SIGNATURE;
    }

    public Class getParentEntity()
    {
        // PARENT is null, so no parent entity is reported and the parent field index stays 0.
        return PARENT;
    }

    public int getParentFieldIndex()
    {
        return PARENT_FIELD_INDEX;
    }

// ------------------------ INTERFACE METHODS ------------------------


// --------------------- Interface IMapper ---------------------

    public IPrimaryKey createInstance(long key)
    {
        // The record carries only its key until readOthers fills the remaining thirteen
        // properties.
        final LocalCondicaoPagamento ref = new LocalCondicaoPagamento();
        ref.setPK(key);
        return ref;
    }

    public ILazy createLazyInstance(long key)
    {
        // Because this instance is an ILazy and a LocalCondicaoPagamentoLazy, readOthers and write
        // treat its references as raw ids.
        final LocalCondicaoPagamentoLazy lazy = new LocalCondicaoPagamentoLazy();
        lazy.setPK(key);
        return lazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey record) throws PersistenceException
    {
        // This method reads nothing from the stream; all properties come from readOthers.
        final LocalCondicaoPagamento entity = (LocalCondicaoPagamento) record;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ref) throws PersistenceException
    {
        // Each lazy branch casts to LocalCondicaoPagamentoLazy, so any ILazy ref given here must
        // be that class, or a ClassCastException is thrown.
        final LocalCondicaoPagamento entity = (LocalCondicaoPagamento) ref;
        /*LOCAL*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setLocal(reader.readLong());
        } else
        {
            // The order of every read below must match write exactly, because the stream holds no
            // field names and a skipped read would shift every later value.
            entity.setLocal((Local) reader.readObject(Local.class));
        }

        /*CONDICAO_PAGAMENTO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setCondicaoPagamento(reader.readLong());
        } else
        {
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }

        /*USUARIO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setUsuario(reader.readLong());
        } else
        {
            // The usuario reference is the third id in the stream, after local and
            // condicaoPagamento.
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        /*LOCAL_FILIAL*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setLocalFilial(reader.readLong());
        } else
        {
            // Right after localFilial come idnRegraEspecial and then idnPadrao, one byte each;
            // since both have the same type, swapping them would exchange the two flags without
            // any error.
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }

        /*IDN_REGRA_ESPECIAL*/
        entity.setIdnRegraEspecial(reader.readByte());

        /*IDN_PADRAO*/
        entity.setIdnPadrao(reader.readByte());

        /*SEGMENTO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setSegmento(reader.readLong());
        } else
        {
            // The segmento reference follows the two flag bytes.
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        /*PARCEIRO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setParceiro(reader.readLong());
        } else
        {
            // Between parceiro and grupoCondPagto the stream holds percentualJuros as a
            // BigDecimal; readBigDecimal(true) here pairs with writeBigDecimal in write.
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }

        /*PERCENTUAL_JUROS*/
        entity.setPercentualJuros(reader.readBigDecimal(true));

        /*GRUPO_COND_PAGTO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setGrupoCondPagto(reader.readLong());
        } else
        {
            entity.setGrupoCondPagto((GrupoCondPagto) reader.readObject(GrupoCondPagto.class));
        }

        /*TABELA_PRECO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setTabelaPreco(reader.readLong());
        } else
        {
            // The tabelaPreco reference comes after grupoCondPagto and before tipoPedido.
            entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
        }

        /*TIPO_PEDIDO*/
        if (ref instanceof ILazy)
        {
            ((LocalCondicaoPagamentoLazy) entity).setTipoPedido(reader.readLong());
        } else
        {
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }

        /*PRAZO_MAXIMO*/
        entity.setPrazoMaximo(reader.readBigDecimal(true));

        // prazoMaximo, the second BigDecimal, is the last value, so thirteen properties have been
        // consumed, matching FIELDS.
        return entity;
    }

    public void write(IEntityWriter writer, IPrimaryKey ref) throws PersistenceException
    {
        // Each reference below is written as a long id, tagged with the class of the referenced
        // entity.
        final LocalCondicaoPagamento entity = (LocalCondicaoPagamento) ref;
        /*LOCAL*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            // A lazy record writes the id it already holds, without resolving the Local object.
            writer.writeLong(Local.class, ((LocalCondicaoPagamentoLazy) entity).getIdLocal());
        } else
        {
            // A null reference becomes id 0; for example, a Local with id 15 writes 15, and no
            // Local writes 0.
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }

        /*CONDICAO_PAGAMENTO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(CondicaoPagamento.class, ((LocalCondicaoPagamentoLazy) entity).getIdCondicaoPagamento());
        } else
        {
            writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ?
                    entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);
        }

        /*USUARIO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(Usuario.class, ((LocalCondicaoPagamentoLazy) entity).getIdUsuario());
        } else
        {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }

        /*LOCAL_FILIAL*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            // localFilial is also a Local, so it is tagged with Local.class just like the first
            // reference.
            writer.writeLong(Local.class, ((LocalCondicaoPagamentoLazy) entity).getIdLocalFilial());
        } else
        {
            // The two flag bytes are written right after this id, in the same order that
            // readOthers reads them.
            writer.writeLong(Local.class, entity.getLocalFilial() != null ?
                    entity.getLocalFilial().getIdLocal() : 0);
        }

        /*IDN_REGRA_ESPECIAL*/
        writer.writeByte(entity.getIdnRegraEspecial());

        /*IDN_PADRAO*/
        writer.writeByte(entity.getIdnPadrao());

        /*SEGMENTO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(Segmento.class, ((LocalCondicaoPagamentoLazy) entity).getIdSegmento());
        } else
        {
            // The segmento id is written right after the flag bytes, keeping the read order.
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
        }

        /*PARCEIRO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(Parceiro.class, ((LocalCondicaoPagamentoLazy) entity).getIdParceiro());
        } else
        {
            // After parceiro, percentualJuros is written as a BigDecimal before grupoCondPagto.
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }

        /*PERCENTUAL_JUROS*/
        writer.writeBigDecimal(entity.getPercentualJuros());

        /*GRUPO_CONDICAO_PAGAMENTO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(GrupoCondPagto.class, ((LocalCondicaoPagamentoLazy) entity).getIdGrupoCondPagto());
        } else
        {
            // A null grupoCondPagto is written as 0, as with the other references.
            writer.writeLong(GrupoCondPagto.class, entity.getGrupoCondPagto() != null ?
                    entity.getGrupoCondPagto().getIdGrupoCondPagto() : 0);
        }

        /*TABELA_PRECO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(TabelaPreco.class, ((LocalCondicaoPagamentoLazy) entity).getIdTabelaPreco());
        } else
        {
            writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ?
                    entity.getTabelaPreco().getIdTabelaPreco() : 0);
        }

        /*TIPO_PEDIDO*/
        if (entity instanceof LocalCondicaoPagamentoLazy)
        {
            writer.writeLong(TipoPedido.class, ((LocalCondicaoPagamentoLazy) entity).getIdTipoPedido());
        } else
        {
            // prazoMaximo is written after this id and ends the record.
            writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ?
                    entity.getTipoPedido().getIdTipoPedido() : 0);
        }

        /*PRAZO_MAXIMO*/
        writer.writeBigDecimal(entity.getPrazoMaximo());
    }

// ----------------------------- CONSTANTS -----------------------------

    private static final long SIGNATURE = 231409484L;

    private static final Class PARENT = null;

    private static final int PARENT_FIELD_INDEX = 0;

    /**
     * Property names in stream order; INDEXES repeats the same thirteen entries.
     */
    private static final String[] FIELDS = new String[]{
            "local", "condicaoPagamento", "usuario", "localFilial", "idnRegraEspecial", "idnPadrao",
            "segmento", "parceiro", "PercentualJuros", "grupoCondPagto",
            "tabelaPreco", "tipoPedido", "prazoMaximo"
    };

    private static final String[] INDEXES = new String[]{
            "local", "condicaoPagamento", "usuario", "localFilial", "idnRegraEspecial", "idnPadrao",
            "segmento", "parceiro", "PercentualJuros", "grupoCondPagto",
            "tabelaPreco", "tipoPedido", "prazoMaximo"
    };

}
