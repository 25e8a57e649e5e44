/*
 * Converts a PesquisaResultado entity to and from the sequential value stream of an IEntityReader
 * and IEntityWriter. write emits descricao, then the interview dates and times, numero,
 * criptografia, nine reference ids, idnCancelado, a one-to-many list and the two approval notes.
 * read and then readOthers consume the values in exactly that order: read takes only descricao,
 * and readOthers takes everything after it. Because the values carry no names, the order in write,
 * read, readOthers and getFields must stay aligned. For each reference, a lazy instance receives
 * the raw long id, and a full instance receives the object returned by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

public class PesquisaResultadoMapper implements IMapper
{
    /**
     * Creates an empty full entity holding only the given primary key; its fields are set later by
     * read and readOthers.
     */
    public IPrimaryKey createInstance( long pk )
    {
        IPrimaryKey ipk = ( IPrimaryKey ) new PesquisaResultado();
        ipk.setPK( pk );
        return ipk;
    }
    
    /**
     * Creates the lazy variant, which stores bare long ids for its references so that reading it
     * does not obtain related entities.
     */
    public ILazy createLazyInstance( long pk )
    {
        ILazy iLazy = ( ILazy ) new PesquisaResultadoLazy();
        iLazy.setPK( pk );
        return iLazy;
    }
    
    /**
     * Reads only the first stream value, descricao; readOthers must be called next on the same
     * reader to consume the rest in order.
     */
    public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaResultado entity = ( PesquisaResultado ) ipk;
        
        entity.setDescricao( reader.readString() );
        return entity;
    }
    
    /**
     * Continues right after descricao and has to match write position by position; a read out of
     * sequence would, for example, hand a date slot to readString.
     */
    public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaResultado entity = ( PesquisaResultado ) ipk;
        
        entity.setDataInicioEntrevista( reader.readDate() );
        
        entity.setHoraInicioEntrevista( reader.readString() );
        
        entity.setDataFimEntrevista( reader.readDate() );
        
        entity.setHoraFimEntrevista( reader.readString() );
        
        entity.setNumero( reader.readString() );
        
        entity.setCriptografia( reader.readString() );
        
        // This ILazy test, repeated for each of the nine references, picks between keeping the raw
        // long id on the lazy object and storing the object returned by readObject.
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setPesquisa( reader.readLong() );
        }
        else
        {
            entity.setPesquisa( ( Pesquisa ) reader.readObject( Pesquisa.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setUsuario( reader.readLong() );
        }
        else
        {
            entity.setUsuario( ( Usuario ) reader.readObject( Usuario.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setChamado( reader.readLong() );
        }
        else
        {
            entity.setChamado( ( Chamado ) reader.readObject( Chamado.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setAtendimento( reader.readLong() );
        }
        else
        {
            entity.setAtendimento( ( Atendimento ) reader.readObject( Atendimento.class ) );
        }
        
        // cadClienteDispara and the later parceiro slot both hold Parceiro references; only their
        // position in the stream tells them apart, so swapping these two blocks would swap the
        // values.
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setCadClienteDispara( reader.readLong() );
        }
        else
        {
            entity.setCadClienteDispara( ( Parceiro ) reader.readObject( Parceiro.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setPontoGps( reader.readLong() );
        }
        else
        {
            entity.setPontoGps( ( PontoGps ) reader.readObject( PontoGps.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setParceiro( reader.readLong() );
        }
        else
        {
            entity.setParceiro( ( Parceiro ) reader.readObject( Parceiro.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setLocal( reader.readLong() );
        }
        else
        {
            entity.setLocal( ( Local ) reader.readObject( Local.class ) );
        }
        
        if ( ipk instanceof ILazy )
        {
            ( ( PesquisaResultadoLazy ) entity ).setTipoSituacaoAprovacao( reader.readLong() );
        }
        else
        {
            entity.setTipoSituacaoAprovacao( ( TipoSituacaoAprovacao ) reader
                    .readObject( TipoSituacaoAprovacao.class ) );
        }
        
        // idnCancelado is stored as a single byte, read here with readByte to match writeByte in
        // write.
        entity.setIdnCancelado( reader.readByte() );
        
        // The list is read through readOneToManyList with this entity and the field name
        // "pesquisaResultado", which names the field of PesquisaPergResultado that points back to
        // this owner. Its position between idnCancelado and observacaoAprovacao must match write.
        entity.setPesqPergResultadoList( reader.readOneToManyList( ipk, PesquisaPergResultado.class,
                "pesquisaResultado" ) );
        
        entity.setObservacaoAprovacao( reader.readString() );
        
        entity.setObservacaoAprovacao2( reader.readString() );
        
        return entity;
    }
    
    /**
     * Gives the field names in stream order, including pesqPergResultadoList at its position among
     * the stored values.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]
        {
            "descricao",
            "dataInicioEntrevista",
            "horaInicioEntrevista",
            "dataFimEntrevista",
            "horaFimEntrevista",
            "numero",
            "criptografia",
            "pesquisa",
            "usuario",
            "chamado",
            "atendimento",
            "cadClienteDispara",
            "pontoGps",
            "parceiro",
            "local",
            "tipoSituacaoAprovacao",
            "idnCancelado",
            "pesqPergResultadoList",
            "observacaoAprovacao",
            "observacaoAprovacao2"
        };
    }
    
    /**
     * Holds the same names as getFields minus pesqPergResultadoList, so the one-to-many list is
     * the only field that this array leaves out.
     */
    public String[] getIndexes()
    {
        return new String[]
        {
            "descricao",
            "dataInicioEntrevista",
            "horaInicioEntrevista",
            "dataFimEntrevista",
            "horaFimEntrevista",
            "numero",
            "criptografia",
            "pesquisa",
            "usuario",
            "chamado",
            "atendimento",
            "cadClienteDispara",
            "pontoGps",
            "parceiro",
            "local",
            "tipoSituacaoAprovacao",
            "idnCancelado",
            "observacaoAprovacao",
            "observacaoAprovacao2"
        };
    }
    
    /**
     * Writes the values in the same order that read followed by readOthers consumes them; a new
     * field must be inserted at the same position in read or readOthers and in getFields.
     */
    public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
    {
        PesquisaResultado entity = ( PesquisaResultado ) ipk;
        
        writer.writeString( entity.getDescricao() );
        
        writer.writeDate( entity.getDataInicioEntrevista() );
        
        writer.writeString( entity.getHoraInicioEntrevista() );
        
        writer.writeDate( entity.getDataFimEntrevista() );
        
        writer.writeString( entity.getHoraFimEntrevista() );
        
        writer.writeString( entity.getNumero() );
        
        writer.writeString( entity.getCriptografia() );
        
        // A lazy entity already holds the pesquisa id and writes it directly; a full entity writes
        // the object's id, or 0L when getPesquisa() returns null.
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Pesquisa.class, ( ( PesquisaResultadoLazy ) entity ).getIdPesquisa() );
        }
        else
        {
            writer.writeLong( Pesquisa.class, entity.getPesquisa() != null ? entity.getPesquisa().getIdPesquisa() : 0L );
        }
        
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Usuario.class, ( ( PesquisaResultadoLazy ) entity ).getIdUsuario() );
        }
        else
        {
            writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L );
        }
        
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Chamado.class, ( ( PesquisaResultadoLazy ) entity ).getIdChamado() );
        }
        else
        {
            writer.writeLong( Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0L );
        }
        
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Atendimento.class, ( ( PesquisaResultadoLazy ) entity ).getIdAtendimento() );
        }
        else
        {
            writer.writeLong( Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento()
                    .getIdAtendimento() : 0L );
        }
        
        // This slot is tagged Parceiro.class but holds cadClienteDispara; for a full entity the id
        // comes from getIdParceiro of that object.
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Parceiro.class, ( ( PesquisaResultadoLazy ) entity ).getIdCadClienteDispara() );
        }
        else
        {
            writer.writeLong( Parceiro.class, entity.getCadClienteDispara() != null ? entity.getCadClienteDispara()
                    .getIdParceiro() : 0L );
        }
        
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( PontoGps.class, ( ( PesquisaResultadoLazy ) entity ).getIdPontoGps() );
        }
        else
        {
            writer.writeLong( PontoGps.class, entity.getPontoGps() != null ? entity.getPontoGps().getIdPontoGps() : 0L );
        }
        
        // This second Parceiro.class slot holds the parceiro reference; for example, a full entity
        // with no parceiro writes 0 here.
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Parceiro.class, ( ( PesquisaResultadoLazy ) entity ).getIdParceiro() );
        }
        else
        {
            writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L );
        }
        
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( Local.class, ( ( PesquisaResultadoLazy ) entity ).getIdLocal() );
        }
        else
        {
            writer.writeLong( Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L );
        }
        
        // The last reference slot follows the same null-to-0L rule as the others before
        // idnCancelado is written.
        if ( entity instanceof PesquisaResultadoLazy )
        {
            writer.writeLong( TipoSituacaoAprovacao.class, ( ( PesquisaResultadoLazy ) entity )
                    .getIdTipoSituacaoAprovacao() );
        }
        else
        {
            writer.writeLong( TipoSituacaoAprovacao.class,
                    entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao()
                            .getIdTipoSituacaoAprovacao() : 0L );
        }
        
        writer.writeByte( entity.getIdnCancelado() );
        
        // The child list is written with the same owner and back-reference field name that
        // readOneToManyList uses, so the two sides agree on how the children are linked.
        writer.writeOneToManyList( ipk, entity.getPesqPergResultadoList(), PesquisaPergResultado.class,
                "pesquisaResultado" );
        
        // The two approval notes are the final values, matching the last two reads in readOthers.
        writer.writeString( entity.getObservacaoAprovacao() );
        
        writer.writeString( entity.getObservacaoAprovacao2() );
    }
    
    public long getSignature()
    {
        return 3557982440L;
    }
    
    /**
     * Declares no parent entity; getParentFieldIndex returns 0 to match.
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
