/*
 * Converts an OcorrenciaIdentificada between its entity object and a sequential field stream. read
 * takes the leading OcorrenciaDegenerativa reference. readOthers takes the scalar values, seven
 * further references, three child lists and two trailing values, and write emits all of them in
 * that same order, which getFields also lists. References travel as long ids: lazy instances keep
 * the raw id, full instances get the object from readObject, and a null reference is written as 0.
 * getParentEntity and getParentFieldIndex point at the projetoAgricolaArea slot as this entity's
 * parent link.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaIdentificadaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

public class OcorrenciaIdentificadaMapper implements IMapper
{
    /**
     * Builds a full entity with only its primary key set; the remaining fields are filled later by
     * read and readOthers.
     */
    public IPrimaryKey createInstance(long id)
    {
        IPrimaryKey ipk=new OcorrenciaIdentificada();
        ipk.setPK(id);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance; its references are stored as raw ids and set through the
     * long-taking setters of OcorrenciaIdentificadaLazy.
     */
    public ILazy createLazyInstance(long id)
    {
        ILazy iLazy=new OcorrenciaIdentificadaLazy();
        iLazy.setPK(id);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read first indexes
        OcorrenciaIdentificada entity=(OcorrenciaIdentificada) ipk;
        // This is the first value in the stream. write also emits the OcorrenciaDegenerativa id
        // first, so moving either side shifts every later field.
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setOcorrenciaDegenerativa(reader.readLong());
        }
        else 
            entity.setOcorrenciaDegenerativa((OcorrenciaDegenerativa)reader.readObject(OcorrenciaDegenerativa.class));
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read others fields
        OcorrenciaIdentificada entity=(OcorrenciaIdentificada) ipk;
        // The two idn values are single bytes on both sides (readByte here, writeByte in write),
        // so changing one side's width misaligns everything after it.
        entity.setData(reader.readDate());
        entity.setIdnNecessitaControle(reader.readByte());
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportadoERP(reader.readByte());
        entity.setPercentualPerda(reader.readBigDecimal());
        entity.setTamanhoArea(reader.readBigDecimal());
        entity.setObservacao(reader.readString());
        // Each of the seven references below repeats the same choice. A lazy instance consumes a
        // long with readLong, and a full one lets the reader build the referenced object.
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setNivelComprometimento(reader.readLong());
        }
        else 
            entity.setNivelComprometimento((NivelComprometimento)reader.readObject(NivelComprometimento.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setEstagio(reader.readLong());
        }
        else 
            entity.setEstagio((Estagio)reader.readObject(Estagio.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setPontoGpsArea(reader.readLong());
        }
        else 
            entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
        // projetoAgricolaArea sits at index 11 of getFields, the slot that getParentFieldIndex
        // reports together with ProjetoAgricolaArea as parent type.
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setProjetoAgricolaArea(reader.readLong());
        }
        else 
            entity.setProjetoAgricolaArea((ProjetoAgricolaArea)reader.readObject(ProjetoAgricolaArea.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setAtendimento(reader.readLong());
        }
        else 
            entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setVistoria(reader.readLong());
        }
        else 
            entity.setVistoria((Vistoria)reader.readObject(Vistoria.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentificadaLazy)entity).setUsuario(reader.readLong());
        }
        else 
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        // Child lists are fetched using this entity and the name of the child's back-reference
        // field. OcorrenciaIdentImagemMapper reads and writes that ocorrenciaIdentificada field as
        // its leading id.
        entity.setOcorrenciaIdentImagemList(reader.readOneToManyList(ipk, OcorrenciaIdentImagem.class, "ocorrenciaIdentificada"));
        entity.setProdutoReOIdentificadaList(reader.readOneToManyList(ipk, ProdutoReOIdentificada.class, "ocorrenciaIdentificada"));
        entity.setOcorrenciaIPrAplicacaoList(reader.readOneToManyList(ipk, OcorrenciaIPrAplicacao.class, "ocorrenciaIdentificada"));
        // nivelDano and hora follow the three lists on both the read and the write side, which
        // keeps the two stream orders identical.
        entity.setNivelDano(reader.readBigDecimal());
        entity.setHora(reader.readString());
        return entity;
    }

    /**
     * Lists all twenty values in stream order, including the three child lists. Positions count
     * from 0, so ocorrenciaDegenerativa is 0 and projetoAgricolaArea is 11.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]{       
            "ocorrenciaDegenerativa",
            "data",
            "idnNecessitaControle",
            "observacaoIntegracao",
            "idnExportadoERP",
            "percentualPerda",
            "tamanhoArea",
            "observacao",
            "nivelComprometimento",
            "estagio",
            "pontoGpsArea",
            "projetoAgricolaArea",
            "atendimento",
            "vistoria",
            "usuario",
            "ocorrenciaIdentImagemList",
            "produtoReOIdentificadaList",
            "ocorrenciaIPrAplicacaoList",
            "nivelDano",
            "hora"
        };
    }
    /**
     * Same order as getFields without the three child lists, which leaves seventeen names. The
     * lists are handled only through readOneToManyList and writeOneToManyList.
     */
    public String[] getIndexes()
    {
        return new String[]{
            "ocorrenciaDegenerativa",
            "data",
            "idnNecessitaControle",
            "observacaoIntegracao",
            "idnExportadoERP",
            "percentualPerda",
            "tamanhoArea",
            "observacao",
            "nivelComprometimento",
            "estagio",
            "pontoGpsArea",
            "projetoAgricolaArea",
            "atendimento",
            "vistoria",
            "usuario",
            "nivelDano",
            "hora"
        };
    }
    /**
     * Writing mirrors read followed by readOthers, step by step. For each reference, a full
     * instance writes the referenced entity's id, or 0 when it is null; for example, an entity
     * with no Estagio set writes 0 under Estagio.class.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OcorrenciaIdentificada entity=(OcorrenciaIdentificada) ipk;
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(OcorrenciaDegenerativa.class, ((OcorrenciaIdentificadaLazy)entity).getIdOcorrenciaDegenerativa());
        else 
            writer.writeLong(OcorrenciaDegenerativa.class, entity.getOcorrenciaDegenerativa()!=null?entity.getOcorrenciaDegenerativa().getIdOcorrenciaDegenerativa() : 0);
        writer.writeDate(entity.getData());
        writer.writeByte(entity.getIdnNecessitaControle());
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeBigDecimal(entity.getPercentualPerda());
        writer.writeBigDecimal(entity.getTamanhoArea());
        writer.writeString(entity.getObservacao());
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(NivelComprometimento.class, ((OcorrenciaIdentificadaLazy)entity).getIdNivelComprometimento());
        else 
            writer.writeLong(NivelComprometimento.class, entity.getNivelComprometimento()!=null?entity.getNivelComprometimento().getIdNivelComprometimento() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(Estagio.class, ((OcorrenciaIdentificadaLazy)entity).getIdEstagio());
        else 
            writer.writeLong(Estagio.class, entity.getEstagio()!=null?entity.getEstagio().getIdEstagio() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(PontoGpsArea.class, ((OcorrenciaIdentificadaLazy)entity).getIdPontoGpsArea());
        else 
            writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea()!=null?entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(ProjetoAgricolaArea.class, ((OcorrenciaIdentificadaLazy)entity).getIdProjetoAgricolaArea());
        else 
            writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea()!=null?entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(Atendimento.class, ((OcorrenciaIdentificadaLazy)entity).getIdAtendimento());
        else 
            writer.writeLong(Atendimento.class, entity.getAtendimento()!=null?entity.getAtendimento().getIdAtendimento() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(Vistoria.class, ((OcorrenciaIdentificadaLazy)entity).getIdVistoria());
        else 
            writer.writeLong(Vistoria.class, entity.getVistoria()!=null?entity.getVistoria().getIdVistoria() : 0);
        if(entity instanceof OcorrenciaIdentificadaLazy)
            writer.writeLong(Usuario.class, ((OcorrenciaIdentificadaLazy)entity).getIdUsuario());
        else 
            writer.writeLong(Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario() : 0);
        // Each list is handed to the writer with this entity and the child's back-reference field
        // name, matching the readOneToManyList calls in readOthers.
        writer.writeOneToManyList(ipk,entity.getOcorrenciaIdentImagemList(),OcorrenciaIdentImagem.class, "ocorrenciaIdentificada");
        writer.writeOneToManyList(ipk,entity.getProdutoReOIdentificadaList(),ProdutoReOIdentificada.class, "ocorrenciaIdentificada");
        writer.writeOneToManyList(ipk,entity.getOcorrenciaIPrAplicacaoList(),OcorrenciaIPrAplicacao.class, "ocorrenciaIdentificada");
        writer.writeBigDecimal(entity.getNivelDano());
        writer.writeString(entity.getHora());
    }
    /**
     * Fixed constant returned unchanged; editing the field list does not alter it.
     */
    public long getSignature()
    {
        return 2599336866L;
    }
    /**
     * Parent type ProjetoAgricolaArea, paired with getParentFieldIndex 11, which is
     * getFields()[11] = "projetoAgricolaArea".
     */
    public Class getParentEntity()
    {
        return ProjetoAgricolaArea.class;
    }
    public int getParentFieldIndex()
    {
        return 11;
    }
}
