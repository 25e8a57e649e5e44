/*
 * Converts ViagemPercurso entities to and from a fixed sequence of serialized slots. write emits
 * idnReembolso, valor, four longs, four class-tagged reference ids and data, in that order. read
 * consumes only the leading byte and readOthers continues with the rest, so all three methods must
 * keep one field order. Lazy instances hold bare reference ids instead of loaded objects, and each
 * reference step branches on that. getFields lists the same order, and getParentFieldIndex points
 * into it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemPercursoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

/**
 * <p>Title: ViagemPercursoMapper</p>
 *
 * <p>Description: Mapeamento de serializacao para a entidade {@link ViagemPercurso}.</p>
 *
 */
@SuppressWarnings("unchecked")
public class ViagemPercursoMapper implements IMapper {

    /**
     * Returns a plain entity carrying only its key; its other fields keep their defaults until
     * read and readOthers fill them.
     */
    public IPrimaryKey createInstance( long pk ) {
        IPrimaryKey ipk = new ViagemPercurso();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Returns the lazy variant, which holds references as ids; readOthers and write detect it by
     * type and take their id branches.
     */
    public ILazy createLazyInstance( long pk ) {
        ILazy iLazy = new ViagemPercursoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes only the idnReembolso byte that write emits first and fills the caller's instance
     * in place; an argument that is not a ViagemPercurso fails the cast.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemPercurso entity = (ViagemPercurso) ipk;

        entity.setIdnReembolso( reader.readByte() );

        return entity;
    }

    /**
     * Continues where read stopped, in write's order. Moving any step here without moving its
     * counterpart in write misaligns every later slot.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
        ViagemPercurso entity = (ViagemPercurso) ipk;

        entity.setValor( reader.readBigDecimal() );
        entity.setKmInicial( reader.readLong() );
        entity.setKmFinal( reader.readLong() );
        entity.setKmPercurso( reader.readLong() );
        entity.setSequencia( reader.readLong() );

        // A lazy instance keeps only the referenced id as a long; otherwise readObject supplies
        // the TipoPavimentacao itself. The ILazy test is followed by a cast to ViagemPercursoLazy,
        // so a lazy argument must come from createLazyInstance.
        if ( ipk instanceof ILazy ) {
            ((ViagemPercursoLazy) entity).setTipoPavimentacao( reader.readLong() );
        } else {
            entity.setTipoPavimentacao( (TipoPavimentacao) reader.readObject( TipoPavimentacao.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemPercursoLazy) entity).setTipoViagem( reader.readLong() );
        } else {
            entity.setTipoViagem( (TipoViagem) reader.readObject( TipoViagem.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemPercursoLazy) entity).setViagem( reader.readLong() );
        } else {
            entity.setViagem( (Viagem) reader.readObject( Viagem.class ) );
        }
        if ( ipk instanceof ILazy ) {
            ((ViagemPercursoLazy) entity).setVeiculo( reader.readLong() );
        } else {
            entity.setVeiculo( (Veiculo) reader.readObject( Veiculo.class ) );
        }

        entity.setData( reader.readDate() );

        return entity;
    }

    /**
     * Persisted field names in serialization order; a fresh array is built on each call, so
     * callers may modify it.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnReembolso",
            "valor",
            "kmInicial",
            "kmFinal",
            "kmPercurso",
            "sequencia",
            "tipoPavimentacao",
            "tipoViagem",
            "viagem",
            "veiculo",
            "data"
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "idnReembolso",
            "valor",
            "kmInicial",
            "kmFinal",
            "kmPercurso",
            "sequencia",
            "tipoPavimentacao",
            "tipoViagem",
            "viagem",
            "veiculo",
            "data"
        };
    }

    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
        ViagemPercurso entity = (ViagemPercurso) ipk;

        writer.writeByte( entity.getIdnReembolso() );
        writer.writeBigDecimal( entity.getValor() );
        writer.writeLong( entity.getKmInicial() );
        writer.writeLong( entity.getKmFinal() );
        writer.writeLong( entity.getKmPercurso() );
        writer.writeLong( entity.getSequencia() );

        // A lazy entity writes its stored id unchanged; a loaded one writes the referenced
        // entity's id, or 0 when the reference is null, so a missing TipoPavimentacao is stored as
        // 0.
        if ( entity instanceof ViagemPercursoLazy ) {
            writer.writeLong( TipoPavimentacao.class, ((ViagemPercursoLazy) entity).getIdTipoPavimentacao() );
        } else {
            writer.writeLong( TipoPavimentacao.class, entity.getTipoPavimentacao() != null ? entity.getTipoPavimentacao().getIdTipoPavimentacao() : 0 );
        }
        if ( entity instanceof ViagemPercursoLazy ) {
            writer.writeLong( TipoViagem.class, ((ViagemPercursoLazy) entity).getIdTipoViagem() );
        } else {
            writer.writeLong( TipoViagem.class, entity.getTipoViagem() != null ? entity.getTipoViagem().getIdTipoViagem() : 0 );
        }
        if ( entity instanceof ViagemPercursoLazy ) {
            writer.writeLong( Viagem.class, ((ViagemPercursoLazy) entity).getIdViagem() );
        } else {
            writer.writeLong( Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0 );
        }
        if ( entity instanceof ViagemPercursoLazy ) {
            writer.writeLong( Veiculo.class, ((ViagemPercursoLazy) entity).getIdVeiculo() );
        } else {
            writer.writeLong( Veiculo.class, entity.getVeiculo() != null ? entity.getVeiculo().getIdVeiculo() : 0 );
        }

        writer.writeDate( entity.getData() );
    }

    /**
     * Constant returned on every call; the l suffix is required because 4117318106 exceeds the int
     * maximum of 2147483647.
     */
    public long getSignature() {
        return 4117318106l;
    }

    public Class getParentEntity() {
        return Viagem.class;
    }

    /**
     * 8 is the zero-based position of viagem in getFields: idnReembolso 0, valor 1, the four longs
     * 2 to 5, tipoPavimentacao 6, tipoViagem 7, viagem 8. Reordering getFields requires updating
     * this value.
     */
    public int getParentFieldIndex() {
        return 8;
    }

}
