/*
 * Converts PessoaFisica records to and from a sequential field stream under the IMapper contract.
 * write emits 22 columns in one fixed order, and read followed by readOthers consumes them in that
 * same order, so these three methods must change together. Each of the seven related-entity
 * columns is stored as a long id. A loaded instance writes the ids of its related objects, while a
 * lazy instance from createLazyInstance holds only the ids. getFields and getIndexes name the
 * columns in stream order, and getParentFieldIndex points into that list at the parceiro column.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PessoaFisicaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class PessoaFisicaMapper implements IMapper{



	/**
	 * Builds a non-lazy PessoaFisica that carries only its primary key and leaves every mapped
	 * field for read and readOthers to fill.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PessoaFisica();
        ipk.setPK(pk);
        return ipk;
    }

	/**
	 * Lazy counterpart of createInstance. Because the returned object is an ILazy, readOthers
	 * stores bare reference ids on it instead of loading related objects.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PessoaFisicaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes only the first three stream values, cpf, diaNascimento and mesNascimento, and
     * returns the same object it was given. It must run before readOthers on the same reader
     * because write places these three first. The cast throws ClassCastException for anything that
     * is not a PessoaFisica.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PessoaFisica entity = (PessoaFisica) ipk;

            entity.setCpf(reader.readString());
            entity.setDiaNascimento(reader.readByte());
            entity.setMesNascimento(reader.readByte());

        return entity;
    }

    /**
     * Reads the remaining 19 values, continuing exactly where read stopped. Twelve scalar columns
     * come first, then seven references in the order tipoIdentificacao, paisNacionalidade,
     * escolaridade, estadoCivil, cidadeNascimento, parceiro, conjuge, which mirrors write.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PessoaFisica entity = (PessoaFisica) ipk;

            entity.setNumeroDependentes(reader.readLong());
            entity.setDataAdmissaoTrabalho(reader.readDate());
            entity.setRendaMensal(reader.readBigDecimal());
            entity.setLocalTrabalho(reader.readString());
            entity.setProfissao(reader.readString());
            entity.setNomePai(reader.readString());
            entity.setNomeMae(reader.readString());
            entity.setSglSexo(reader.readString());
            entity.setObservacaoIntegracao(reader.readString());
            entity.setIdnExportadoERP(reader.readByte());
            entity.setAnoNascimento(reader.readLong());
            entity.setDocumentoIdentificacao(reader.readString());
            // A lazy instance keeps just the long id and loads no related object; otherwise
            // readObject supplies the TipoIdentificacao. The same branch repeats for each
            // reference below. This method tests for ILazy, while write tests for the concrete
            // PessoaFisicaLazy class.
            if(ipk instanceof ILazy)
        		((PessoaFisicaLazy)entity).setTipoIdentificacao(reader.readLong());
            else
                entity.setTipoIdentificacao((TipoIdentificacao) reader.readObject(TipoIdentificacao.class));
            if(ipk instanceof ILazy)
                ((PessoaFisicaLazy)entity).setPaisNacionalidade(reader.readLong());
            else
                entity.setPaisNacionalidade((Pais) reader.readObject(Pais.class));
            if(ipk instanceof ILazy)
                ((PessoaFisicaLazy)entity).setEscolaridade(reader.readLong());
            else
                entity.setEscolaridade((Escolaridade) reader.readObject(Escolaridade.class));
            if(ipk instanceof ILazy)
                ((PessoaFisicaLazy)entity).setEstadoCivil(reader.readLong());
            else
                entity.setEstadoCivil((EstadoCivil) reader.readObject(EstadoCivil.class));
            if(ipk instanceof ILazy)
                ((PessoaFisicaLazy)entity).setCidadeNascimento(reader.readLong());
            else
                entity.setCidadeNascimento((Cidade) reader.readObject(Cidade.class));
            if(ipk instanceof ILazy)
                ((PessoaFisicaLazy)entity).setParceiro(reader.readLong());
            else
                entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
            if(ipk instanceof ILazy)
        		((PessoaFisicaLazy)entity).setConjuge(reader.readLong());
            else
                entity.setConjuge((Conjuge) reader.readObject(Conjuge.class));

        return entity;
    }



    /**
     * Lists the 22 column names in the order write emits them; the trailing comma adds no element.
     * Counting from 0, cpf is 0 and parceiro is 20, which is the value getParentFieldIndex
     * returns.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{
                "cpf",
                "diaNascimento",
                "mesNascimento",
                "numeroDependentes",
                "dataAdmissaoTrabalho",
                "rendaMensal",
                "localTrabalho",
                "profissao",
                "nomePai",
                "nomeMae",
                "sglSexo",
                "observacaoIntegracao",
                "idnExportadoERP",
                "anoNascimento",
                "documentoIdentificacao",
                "tipoIdentificacao",
                "paisNacionalidade",
                "escolaridade",
                "estadoCivil",
                "cidadeNascimento",
                "parceiro",
                "conjuge",

        };
    }

    /**
     * Returns the same 22 names, in the same order, as getFields, so the two lists must be edited
     * together to stay in agreement.
     */
    public String[] getIndexes() {
        return new String[]{
                "cpf",
                "diaNascimento",
                "mesNascimento",
                "numeroDependentes",
                "dataAdmissaoTrabalho",
                "rendaMensal",
                "localTrabalho",
                "profissao",
                "nomePai",
                "nomeMae",
                "sglSexo",
                "observacaoIntegracao",
                "idnExportadoERP",
                "anoNascimento",
                "documentoIdentificacao",
                "tipoIdentificacao",
                "paisNacionalidade",
                "escolaridade",
                "estadoCivil",
                "cidadeNascimento",
                "parceiro",
                "conjuge",

        };
    }

    /**
     * Serialises the entity in exactly the order that read and then readOthers consume it: three
     * leading scalars, twelve more scalars, then seven reference ids. Inserting, removing or
     * moving any write here shifts every later value for the reader.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        // This 0 is written for a null conjuge. The other references use a literal 0, so an absent
        // reference is stored the same way in every column.
        long defaultId = 0;
        PessoaFisica entity = (PessoaFisica) ipk;

            writer.writeString(entity.getCpf());
            writer.writeByte(entity.getDiaNascimento());
            writer.writeByte(entity.getMesNascimento());
            writer.writeLong(entity.getNumeroDependentes());
            writer.writeDate(entity.getDataAdmissaoTrabalho());
            writer.writeBigDecimal(entity.getRendaMensal());
            writer.writeString(entity.getLocalTrabalho());
            writer.writeString(entity.getProfissao());
            writer.writeString(entity.getNomePai());
            writer.writeString(entity.getNomeMae());
            writer.writeString(entity.getSglSexo());
            writer.writeString(entity.getObservacaoIntegracao());
            writer.writeByte(entity.getIdnExportadoERP());
            writer.writeLong(entity.getAnoNascimento());
            writer.writeString(entity.getDocumentoIdentificacao());
            // A lazy instance writes the id it already holds. A loaded instance writes the related
            // entity's id, or 0 when the reference is null. For example, a TipoIdentificacao with
            // id 7 writes 7, and a missing one writes 0. Each reference below follows this rule.
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(TipoIdentificacao.class, ((PessoaFisicaLazy)entity).getIdTipoIdentificacao());
            else
                writer.writeLong(TipoIdentificacao.class, entity.getTipoIdentificacao() != null? entity.getTipoIdentificacao().getIdTipoIdentificacao() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(Pais.class, ((PessoaFisicaLazy)entity).getIdPaisNacionalidade());
            else
                writer.writeLong(Pais.class, entity.getPaisNacionalidade() != null? entity.getPaisNacionalidade().getIdPais() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(Escolaridade.class, ((PessoaFisicaLazy)entity).getIdEscolaridade());
            else
                writer.writeLong(Escolaridade.class, entity.getEscolaridade() != null? entity.getEscolaridade().getIdEscolaridade() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(EstadoCivil.class, ((PessoaFisicaLazy)entity).getIdEstadoCivil());
            else
                writer.writeLong(EstadoCivil.class, entity.getEstadoCivil() != null? entity.getEstadoCivil().getIdEstadoCivil() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(Cidade.class, ((PessoaFisicaLazy)entity).getIdCidadeNascimento());
            else
                writer.writeLong(Cidade.class, entity.getCidadeNascimento() != null? entity.getCidadeNascimento().getIdCidade() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(Parceiro.class, ((PessoaFisicaLazy)entity).getIdParceiro());
            else
                writer.writeLong(Parceiro.class, entity.getParceiro() != null? entity.getParceiro().getIdParceiro() : 0);
            if(entity instanceof PessoaFisicaLazy)
                writer.writeLong(Conjuge.class, ((PessoaFisicaLazy)entity).getIdConjuge());
            else
                writer.writeLong(Conjuge.class, entity.getConjuge() != null? entity.getConjuge().getIdConjuge() : defaultId);

    }

    /**
     * Returns a fixed constant that does not depend on the entity's contents.
     */
    public long getSignature() {
        return 1906010929L;
    }
    /**
     * Names Parceiro as the parent entity; getParentFieldIndex selects the column that holds the
     * link to it.
     */
    public Class getParentEntity()
    {
        return Parceiro.class;
    }

    /**
     * Zero-based position of "parceiro" in getFields. Reordering or inserting fields before it in
     * that list requires changing this value.
     */
    public int getParentFieldIndex()
    {
        return 20;
    }
}
