/*
 * Maps a HomologacaoProdutoVisita entity to and from the persistence record stream through
 * IEntityReader and IEntityWriter. write emits twelve fields in one fixed sequence. read consumes
 * the first six of them and readOthers the remaining six, so together the two read methods must
 * follow exactly the order of write and of getFields. References to HomologacaoProduto,
 * Atendimento and Usuario are stored as long ids, with 0 written for a missing reference. They are
 * read back either as raw ids into a lazy instance or as full objects into a plain one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HomologacaoProdutoVisitaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class HomologacaoProdutoVisitaMapper implements IMapper {

    /**
     * Builds the plain instance, whose related objects are filled as full objects by the non-lazy
     * branches of read; the primary key is set before any field is read.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HomologacaoProdutoVisita();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new HomologacaoProdutoVisitaLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoVisita entity = (HomologacaoProdutoVisita)ipk;
        // A lazy instance receives the stored id as is; any other instance gets the related
        // HomologacaoProduto object from the reader.
        if(ipk instanceof ILazy){
            ((HomologacaoProdutoVisitaLazy)entity).setHomologacaoProduto(reader.readLong());
        }else{
            entity.setHomologacaoProduto((HomologacaoProduto)reader.readObject(HomologacaoProduto.class));
        }
        
        if(ipk instanceof ILazy){
            ((HomologacaoProdutoVisitaLazy)entity).setAtendimento(reader.readLong());
        }else{
            entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
        }
        
        // The two BigDecimal values are read in the same order write emits them, motor before
        // elevador; since both have the same type, swapping them on one side would put each value
        // in the other field with no error.
        entity.setMotorHoraInicial(reader.readBigDecimal());
        entity.setElevadorHoraInicial(reader.readBigDecimal());
        
        if(ipk instanceof ILazy){
            ((HomologacaoProdutoVisitaLazy)entity).setUsuario(reader.readLong());
        }else{
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        
        // The image list is read through the reader's one-to-many support, keyed by this entity
        // and the field name homologacaoProdutoVisita, the same name write passes.
        entity.setHomologacaoProdutoVisitaImgList(reader.readOneToManyList(ipk,HomologacaoProdutoVisitaImg.class,"homologacaoProdutoVisita"));
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Continues right after the image list consumed by read, so it lines up with the stored
        // record only when read has already been applied to the same reader; the six fields follow
        // write's order from dataVisita onward.
        HomologacaoProdutoVisita entity = (HomologacaoProdutoVisita)ipk;
        entity.setDataVisita(reader.readDate());
        entity.setFrenteTrabalho(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setDataCadastro(reader.readDate());
        entity.setHoraCadastro(reader.readString());
        entity.setSglOrigemVisita(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Names are in the order that write emits and that read plus readOthers consume; adding a
        // field means changing all four places together.
        return new String[] {"homologacaoProduto", "atendimento", "motorHoraInicial", "elevadorHoraInicial", "usuario", "homologacaoProdutoVisitaImgList", "dataVisita", "frenteTrabalho", "observacao", "dataCadastro", "horaCadastro", "sglOrigemVisita"};
    }
    
    @Override
    public String[] getIndexes() {
        // Same list as getFields minus homologacaoProdutoVisitaImgList, so the one-to-many
        // collection is the only field not indexed.
        return new String[] {"homologacaoProduto", "atendimento", "motorHoraInicial", "elevadorHoraInicial", "usuario", "dataVisita", "frenteTrabalho", "observacao", "dataCadastro", "horaCadastro", "sglOrigemVisita"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HomologacaoProdutoVisita entity = (HomologacaoProdutoVisita)ipk;
        // A plain entity with a null related object writes 0L; a lazy one writes the id it holds
        // unchanged. For example, a visit with no Atendimento gets 0L in that slot, and a later
        // read into a lazy instance stores that same 0 as its id.
        if(entity instanceof HomologacaoProdutoVisitaLazy){
            writer.writeLong(HomologacaoProduto.class,((HomologacaoProdutoVisitaLazy)entity).getIdHomologacaoProduto());
        }else{ 
            writer.writeLong(HomologacaoProduto.class,entity.getHomologacaoProduto()!=null?entity.getHomologacaoProduto().getIdHomologacaoProduto():0L);
        }
        if(entity instanceof HomologacaoProdutoVisitaLazy){
            writer.writeLong(Atendimento.class,((HomologacaoProdutoVisitaLazy)entity).getIdAtendimento());
        }else{ 
            writer.writeLong(Atendimento.class,entity.getAtendimento()!=null?entity.getAtendimento().getIdAtendimento():0L);
        }
        writer.writeBigDecimal(entity.getMotorHoraInicial());
        writer.writeBigDecimal(entity.getElevadorHoraInicial());
        if(entity instanceof HomologacaoProdutoVisitaLazy){
            writer.writeLong(Usuario.class,((HomologacaoProdutoVisitaLazy)entity).getIdUsuario());
        }else{ 
            writer.writeLong(Usuario.class,entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0L);
        }
        // Written between the usuario id and dataVisita, matching the point where read stops and
        // readOthers begins.
        writer.writeOneToManyList(ipk, entity.getHomologacaoProdutoVisitaImgList(), HomologacaoProdutoVisitaImg.class, "homologacaoProdutoVisita");
        writer.writeDate(entity.getDataVisita());
        writer.writeString(entity.getFrenteTrabalho());
        writer.writeString(entity.getObservacao());
        writer.writeDate(entity.getDataCadastro());
        writer.writeString(entity.getHoraCadastro());
        writer.writeString(entity.getSglOrigemVisita());
    }

    @Override
    public long getSignature() {
        return 2825706200L;
    }

    /**
     * No parent entity is declared, and the field index 0 goes with that null parent.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
