/*
 * Converts Campo records to and from a sequential field stream under the persistence layer's
 * IMapper contract. Reading is split between read and readOthers. write emits every field in one
 * pass, in exactly the order that read followed by readOthers consumes them, so any field that is
 * added or moved must be changed in all three places and in getFields together. Each reference to
 * another entity travels as its numeric id: a lazy CampoLazy keeps those ids as longs, while an
 * eager Campo receives the referenced objects from the reader. The three one-to-many lists go
 * through the reader and writer, keyed by the back-reference name "campo".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;

public class CampoMapper implements IMapper {

    /**
     * Builds an eager Campo that carries only the given primary key; its other fields stay unset
     * until read and readOthers fill them.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Campo();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant; when this object is later passed to read or readOthers, the
     * instanceof ILazy checks route every reference field to the id-only setters of CampoLazy.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CampoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        // The cast requires the caller to pass a Campo or a CampoLazy; any other IPrimaryKey fails
        // here with a ClassCastException.
        Campo entity = (Campo)ipk;
        // A lazy instance gets the raw long id of the referenced Entidade, and an eager one gets
        // the object the reader returns for Entidade.class; the same split repeats for tipoDado
        // and opcaoCampoTipo below.
        if(ipk instanceof ILazy){
            ((CampoLazy)entity).setEntidade(reader.readLong());
        }else{
            entity.setEntidade((Entidade) reader.readObject(Entidade.class));
        	}
        if(ipk instanceof ILazy){
            ((CampoLazy)entity).setTipoDado(reader.readLong());
        }else{
            entity.setTipoDado((TipoDado) reader.readObject(TipoDado.class));
        	}
        if(ipk instanceof ILazy){
            ((CampoLazy)entity).setOpcaoCampoTipo(reader.readLong());
        }else{
            entity.setOpcaoCampoTipo((OpcaoCampoTipo) reader.readObject(OpcaoCampoTipo.class));
        	}
        // The scalar fields follow the write order exactly, with byte flags and strings
        // interleaved; reading a byte where a string was written would misalign every later field.
        entity.setIdnDinamico(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setIdnChavePrimaria(reader.readByte());
        entity.setIdnObrigatorio(reader.readByte());
        entity.setIdnPermiteVisualizar(reader.readByte());
        entity.setIdnPermiteCadastrar(reader.readByte());
        entity.setIdnPermiteEditar(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnOpcaoFixa(reader.readByte());
        entity.setNomeTabela(reader.readString());
        // The ConfigDadoPessoal children are found through their "campo" field, which points back
        // at this entity; this list is the last value read consumes, matching getFields up to
        // index 13.
        entity.setConfigDadoPessoalList(reader.readOneToManyList(ipk,ConfigDadoPessoal.class,"campo"));
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        // Continues the stream where read stopped, starting with campoTipo (getFields index 14),
        // so on the same reader it has to be called after read.
        Campo entity = (Campo)ipk;
        if(ipk instanceof ILazy){
            ((CampoLazy)entity).setCampoTipo(reader.readLong());
        }else{
            entity.setCampoTipo((CampoTipo) reader.readObject(CampoTipo.class));
        	}
        entity.setObservacao(reader.readString());
        entity.setMascara(reader.readString());
        // The four range bounds are read with readBigDecimal(true), while the two precision fields
        // below use the no-argument form; write uses the same writeBigDecimal call for all six.
        entity.setTamanhoMin(reader.readBigDecimal(true));
        entity.setTamanhoMax(reader.readBigDecimal(true));
        entity.setValorMin(reader.readBigDecimal(true));
        entity.setValorMax(reader.readBigDecimal(true));
        entity.setPrecisaMilhar(reader.readBigDecimal());
        entity.setPrecisaoDecimal(reader.readBigDecimal());
        // usuarioCadastro uses the same split between a lazy id and a resolved object as the
        // references handled in read.
        if(ipk instanceof ILazy){
            ((CampoLazy)entity).setUsuarioCadastro(reader.readLong());
        }else{
            entity.setUsuarioCadastro((Usuario) reader.readObject(Usuario.class));
        	}
        entity.setDataCadastro(reader.readDate());
        entity.setValorPadrao(reader.readString());
        entity.setSglTabela(reader.readString());
        entity.setSglEntidade(reader.readString());
        entity.setChave(reader.readString());
        // Two more child lists, both keyed back by "campo", come before ordem, which is the last
        // value in the stream (getFields index 31).
        entity.setCampoOpcaoFixoList(reader.readOneToManyList(ipk,CampoOpcaoFixo.class,"campo"));
        entity.setVisitaCampoList(reader.readOneToManyList(ipk,VisitaCampo.class,"campo"));
        entity.setOrdem(reader.readLong());
        return entity;
    }

    /**
     * Lists all 32 persisted property names in the exact order write puts them in the stream; the
     * trailing comments give each field's position.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{
            "entidade",//0
            "tipoDado",//1
            "opcaoCampoTipo",//2
            "idnDinamico",//3
            "descricao",//4
            "idnChavePrimaria",//5
            "idnObrigatorio",//6
            "idnPermiteVisualizar",//7
            "idnPermiteCadastrar",//8
            "idnPermiteEditar",//9
            "idnAtivo",//10
            "idnOpcaoFixa",//11
            "nomeTabela",//12
            "configDadoPessoalList",//13
            "campoTipo",//14
            "observacao",//15
            "mascara",//16
            "tamanhoMin",//17
            "tamanhoMax",//18
            "valorMin",//19
            "valorMax",//20
            "precisaMilhar",//21
            "precisaoDecimal",//22
            "usuarioCadastro",//23
            "dataCadastro",//24
            "valorPadrao",//25
            "sglTabela",//26
            "sglEntidade",//27
            "chave",//28
            "campoOpcaoFixoList",//29
            "visitaCampoList",//30
            "ordem"//31
        };
    }

    /**
     * Holds the same names without the three one-to-many lists, so every position after nomeTabela
     * shifts: campoTipo is 14 in getFields but 13 here, and ordem is 31 there but 28 here, for 29
     * entries in all.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{
            "entidade",//0
            "tipoDado",//1
            "opcaoCampoTipo",//2
            "idnDinamico",//3
            "descricao",//4
            "idnChavePrimaria",//5
            "idnObrigatorio",//6
            "idnPermiteVisualizar",//7
            "idnPermiteCadastrar",//8
            "idnPermiteEditar",//9
            "idnAtivo",//10
            "idnOpcaoFixa",//11
            "nomeTabela",//12
            "campoTipo",//13
            "observacao",//14
            "mascara",//15
            "tamanhoMin",//16
            "tamanhoMax",//17
            "valorMin",//18
            "valorMax",//19
            "precisaMilhar",//20
            "precisaoDecimal",//21
            "usuarioCadastro",//22
            "dataCadastro",//23
            "valorPadrao",//24
            "sglTabela",//25
            "sglEntidade",//26
            "chave",//27
            "ordem"//28
        };
    }

    @Override
    public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException {
        // Writes the entity as one continuous sequence that read and then readOthers consume in
        // the same order, beginning with the reference ids.
        Campo entity = (Campo)ipk;
        // A lazy instance writes its stored id directly; an eager one writes the related entity's
        // id, or 0 when the reference is null, so an unset Entidade is stored as id 0.
        if(entity instanceof CampoLazy){
            writer.writeLong(Entidade.class,((CampoLazy)entity).getIdEntidade());
        }else{
            writer.writeLong(Entidade.class,entity.getEntidade() != null ? entity.getEntidade().getIdEntidade() : 0);
        	}
        if(entity instanceof CampoLazy){
            writer.writeLong(TipoDado.class,((CampoLazy)entity).getIdTipoDado());
        }else{
            writer.writeLong(TipoDado.class,entity.getTipoDado() != null ? entity.getTipoDado().getIdTipoDado() : 0);
        	}
        if(entity instanceof CampoLazy){
            writer.writeLong(OpcaoCampoTipo.class,((CampoLazy)entity).getIdOpcaoCampoTipo());
        }else{
            writer.writeLong(OpcaoCampoTipo.class,entity.getOpcaoCampoTipo() != null ? entity.getOpcaoCampoTipo().getIdOpcaoCampoTipo() : 0);
        	}
        writer.writeByte(entity.getIdnDinamico());
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnChavePrimaria());
        writer.writeByte(entity.getIdnObrigatorio());
        writer.writeByte(entity.getIdnPermiteVisualizar());
        writer.writeByte(entity.getIdnPermiteCadastrar());
        writer.writeByte(entity.getIdnPermiteEditar());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnOpcaoFixa());
        writer.writeString(entity.getNomeTabela());
        // The child list sits between nomeTabela and campoTipo, which is the point where read
        // stops and readOthers starts.
        writer.writeOneToManyList(ipk,entity.getConfigDadoPessoalList(),ConfigDadoPessoal.class,"campo");
        if(entity instanceof CampoLazy){
            writer.writeLong(CampoTipo.class,((CampoLazy)entity).getIdCampoTipo());
        }else{
            writer.writeLong(CampoTipo.class,entity.getCampoTipo() != null ? entity.getCampoTipo().getIdCampoTipo() : 0);
        	}
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getMascara());
        writer.writeBigDecimal(entity.getTamanhoMin());
        writer.writeBigDecimal(entity.getTamanhoMax());
        writer.writeBigDecimal(entity.getValorMin());
        writer.writeBigDecimal(entity.getValorMax());
        writer.writeBigDecimal(entity.getPrecisaMilhar());
        writer.writeBigDecimal(entity.getPrecisaoDecimal());
        // A null usuarioCadastro on an eager instance is written as 0, as with the other
        // references.
        if(entity instanceof CampoLazy){
            writer.writeLong(Usuario.class,((CampoLazy)entity).getIdUsuarioCadastro());
        }else{
            writer.writeLong(Usuario.class,entity.getUsuarioCadastro() != null ? entity.getUsuarioCadastro().getIdUsuario() : 0);
        	}
        writer.writeDate(entity.getDataCadastro());
        writer.writeString(entity.getValorPadrao());
        writer.writeString(entity.getSglTabela());
        writer.writeString(entity.getSglEntidade());
        writer.writeString(entity.getChave());
        writer.writeOneToManyList(ipk,entity.getCampoOpcaoFixoList(),CampoOpcaoFixo.class,"campo");
        writer.writeOneToManyList(ipk,entity.getVisitaCampoList(),VisitaCampo.class,"campo");
        // ordem is the final value in the stream; nothing follows it.
        writer.writeLong(entity.getOrdem());
		
    }

    /**
     * The value is a fixed literal and is not computed from the field list, so editing the fields
     * here does not change it.
     */
    @Override
    public long getSignature() {
        return 1867903672;
    }

    /**
     * Campo reports no parent entity.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * With no parent entity, the parent field index stays at 0.
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }
    
    
    
}
