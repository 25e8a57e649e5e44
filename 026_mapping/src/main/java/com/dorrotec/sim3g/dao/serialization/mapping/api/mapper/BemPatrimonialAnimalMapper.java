/*
 * Converts BemPatrimonialAnimal entities to and from a sequential field stream used by the
 * persistence layer. An entity takes one of two forms: a full form whose references are resolved
 * objects, or a lazy form that keeps only the referenced ids. createInstance or createLazyInstance
 * makes an empty entity holding just its key, readOthers then fills it from an IEntityReader, and
 * write emits the same fields to an IEntityWriter. Both walk the twenty names of getFields in the
 * same order, so the stream stays aligned only while readOthers, write and getFields change
 * together. Each reference goes into the stream as a long id tagged with the referenced class, and
 * 0 stands for a null reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BemPatrimonialAnimalLazy;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalGrauSangue;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

/**
 * Holds no fields, so one instance can serve any number of entities.
 */
public class BemPatrimonialAnimalMapper
    implements IMapper
{
    public BemPatrimonialAnimalMapper()
    {
    }

    /**
     * Builds the full variant, whose reference fields readOthers later fills with objects; only
     * the key is set here.
     */
    public IPrimaryKey createInstance(
        final long pk)
    {
        final BemPatrimonialAnimal entity;

        entity = new BemPatrimonialAnimal();
        entity.setPK(pk);

        return entity;
    }

    /**
     * Builds the lazy variant. readOthers sees it as ILazy and stores each reference as a bare
     * long id instead of loading the referenced entity.
     */
    public ILazy createLazyInstance(
        final long pk)
    {
        final BemPatrimonialAnimalLazy entity;

        entity = new BemPatrimonialAnimalLazy();
        entity.setPK(pk);

        return entity;
    }

    /**
     * Reads nothing from rd: it only casts ipk and hands it back, so every stored field is filled
     * by readOthers. ipk must be a BemPatrimonialAnimal, or the cast throws ClassCastException.
     */
    public IPrimaryKey read(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialAnimal entity;

        entity = (BemPatrimonialAnimal)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(
        final IEntityReader rd,
        final IPrimaryKey ipk)
        throws PersistenceException
    {
        final BemPatrimonialAnimal entity;

        // Each reference field below branches on whether ipk is ILazy. The lazy branch casts to
        // BemPatrimonialAnimalLazy, so a lazy instance has to be that class, which is what
        // createLazyInstance produces.
        entity = (BemPatrimonialAnimal)ipk;

        //bemPatrimonial
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setBemPatrimonial(rd.readLong());
        }
        else
        {
            // The full branch asks the reader to build the referenced object for the given class
            // from the same position in the stream that the lazy branch reads as a long.
            entity.setBemPatrimonial((BemPatrimonial)rd.readObject(BemPatrimonial.class));
        }

        //tipoAnimal
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setTipoAnimal(rd.readLong());
        }
        else
        {
            entity.setTipoAnimal((TipoAnimal)rd.readObject(TipoAnimal.class));
        }

        //animalFinProdutiva
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setAnimalFinProdutiva(rd.readLong());
        }
        else
        {
            entity.setAnimalFinProdutiva((AnimalFinProdutiva)rd.readObject(AnimalFinProdutiva.class));
        }

        //animalEstagio
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setAnimalEstagio(rd.readLong());
        }
        else
        {
            entity.setAnimalEstagio((AnimalEstagio)rd.readObject(AnimalEstagio.class));
        }

        //animalRaca
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setAnimalRaca(rd.readLong());
        }
        else
        {
            entity.setAnimalRaca((AnimalRaca)rd.readObject(AnimalRaca.class));
        }

        //animalGrauSangue
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setAnimalGrauSangue(rd.readLong());
        }
        else
        {
            entity.setAnimalGrauSangue((AnimalGrauSangue)rd.readObject(AnimalGrauSangue.class));
        }

        //animalColoracao
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setAnimalColoracao(rd.readLong());
        }
        else
        {
            // After the seven references come the plain values: six strings, two dates and two
            // BigDecimals. They are read without any lazy branching because they hold no
            // reference.
            entity.setAnimalColoracao((AnimalColoracao)rd.readObject(AnimalColoracao.class));
        }

        //sglSexo
        entity.setSglSexo(rd.readString());

        //brinco
        entity.setBrinco(rd.readString());

        //semen
        entity.setSemen(rd.readString());

        //registro
        entity.setRegistro(rd.readString());

        //nomePai
        entity.setNomePai(rd.readString());

        //nomeMae
        entity.setNomeMae(rd.readString());

        //dataNascimento
        entity.setDataNascimento(rd.readDate());

        //dataInicioEstagio
        entity.setDataInicioEstagio(rd.readDate());

        //quantidadeConsumoDiaRacao
        entity.setQuantidadeConsumoDiaRacao(rd.readBigDecimal());

        //capacidadeProdutiva
        entity.setCapacidadeProdutiva(rd.readBigDecimal());

        //unidadeMedidaCapacidPrd
        if (ipk instanceof ILazy)
        {
            ((BemPatrimonialAnimalLazy)entity).setUnidadeMedidaCapacidPrd(rd.readLong());
        }
        else
        {
            // The eighteenth field is the unit reference, placed between capacidadeProdutiva and
            // altura; write emits it at the same point, and the two positions must stay matched.
            entity.setUnidadeMedidaCapacidPrd((UnidadeMedida)rd.readObject(UnidadeMedida.class));
        }

        //altura
        entity.setAltura(rd.readBigDecimal());

        //peso
        entity.setPeso(rd.readBigDecimal());

        // The returned object is ipk itself, filled in place.
        return entity;
    }

    /**
     * A fixed constant that nothing in this class derives from the field list, so adding or
     * reordering fields leaves it unchanged unless it is edited here.
     */
    public long getSignature()
    {
        return 819671656L;
    }

    public String[] getFields()
        throws PersistenceException
    {
        // These names follow the order in which readOthers reads and write writes the values, from
        // bemPatrimonial first to peso last.
        return new String[]
        {
            "bemPatrimonial", "tipoAnimal", "animalFinProdutiva", "animalEstagio", "animalRaca", "animalGrauSangue", "animalColoracao", "sglSexo", "brinco", "semen", "registro", "nomePai", "nomeMae", "dataNascimento", "dataInicioEstagio", "quantidadeConsumoDiaRacao", "capacidadeProdutiva", "unidadeMedidaCapacidPrd", "altura", "peso" };
    }

    /**
     * Returns the same twenty names as getFields in the same order, so every field is also listed
     * as an index.
     */
    public String[] getIndexes()
    {
        return new String[]
        {
            "bemPatrimonial", "tipoAnimal", "animalFinProdutiva", "animalEstagio", "animalRaca", "animalGrauSangue", "animalColoracao", "sglSexo", "brinco", "semen", "registro", "nomePai", "nomeMae", "dataNascimento", "dataInicioEstagio", "quantidadeConsumoDiaRacao", "capacidadeProdutiva", "unidadeMedidaCapacidPrd", "altura", "peso" };
    }

    /**
     * Emits the fields in the order readOthers consumes them. The lazy and full variants differ
     * only in where a reference id comes from: the lazy one holds it directly, and the full one
     * takes it from the referenced object.
     */
    public void write(
        final IEntityWriter  writer,
        final IPrimaryKey   ipk)
        throws PersistenceException
    {
        final BemPatrimonialAnimal entity;

        entity = (BemPatrimonialAnimal)ipk;
        
        //bemPatrimonial
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                BemPatrimonial.class,
                ((BemPatrimonialAnimalLazy)entity).getIdBemPatrimonial());
        }
        else
        {
            // A missing reference is written as 0. If getBemPatrimonial() is null the stream gets
            // 0 under BemPatrimonial.class; otherwise it gets the related object's
            // getIdBemPatrimonial().
            writer.writeLong(
                BemPatrimonial.class,
                (entity.getBemPatrimonial() != null ? entity.getBemPatrimonial().getIdBemPatrimonial() : 0));
        }

        //tipoAnimal
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                TipoAnimal.class,
                ((BemPatrimonialAnimalLazy)entity).getIdTipoAnimal());
        }
        else
        {
            writer.writeLong(
                TipoAnimal.class,
                (entity.getTipoAnimal() != null ? entity.getTipoAnimal().getIdTipoAnimal() : 0));
        }

        //animalFinProdutiva
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                AnimalFinProdutiva.class,
                ((BemPatrimonialAnimalLazy)entity).getIdAnimalFinProdutiva());
        }
        else
        {
            writer.writeLong(
                AnimalFinProdutiva.class,
                (entity.getAnimalFinProdutiva() != null ? entity.getAnimalFinProdutiva().getIdAnimalFinProdutiva() : 0));
        }

        //animalEstagio
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                AnimalEstagio.class,
                ((BemPatrimonialAnimalLazy)entity).getIdAnimalEstagio());
        }
        else
        {
            writer.writeLong(
                AnimalEstagio.class,
                (entity.getAnimalEstagio() != null ? entity.getAnimalEstagio().getIdAnimalEstagio() : 0));
        }

        //animalRaca
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                AnimalRaca.class,
                ((BemPatrimonialAnimalLazy)entity).getIdAnimalRaca());
        }
        else
        {
            writer.writeLong(
                AnimalRaca.class,
                (entity.getAnimalRaca() != null ? entity.getAnimalRaca().getIdAnimalRaca() : 0));
        }

        //animalGrauSangue
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                AnimalGrauSangue.class,
                ((BemPatrimonialAnimalLazy)entity).getIdAnimalGrauSangue());
        }
        else
        {
            writer.writeLong(
                AnimalGrauSangue.class,
                (entity.getAnimalGrauSangue() != null ? entity.getAnimalGrauSangue().getIdAnimalGrauSangue() : 0));
        }

        //animalColoracao
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            writer.writeLong(
                AnimalColoracao.class,
                ((BemPatrimonialAnimalLazy)entity).getIdAnimalColoracao());
        }
        else
        {
            writer.writeLong(
                AnimalColoracao.class,
                (entity.getAnimalColoracao() != null ? entity.getAnimalColoracao().getIdAnimalColoracao() : 0));
        }

        //sglSexo
        writer.writeString(entity.getSglSexo());

        //brinco
        writer.writeString(entity.getBrinco());

        //semen
        writer.writeString(entity.getSemen());

        //registro
        writer.writeString(entity.getRegistro());

        //nomePai
        writer.writeString(entity.getNomePai());

        //nomeMae
        writer.writeString(entity.getNomeMae());

        //dataNascimento
        writer.writeDate(entity.getDataNascimento());

        //dataInicioEstagio
        writer.writeDate(entity.getDataInicioEstagio());

        //quantidadeConsumoDiaRacao
        writer.writeBigDecimal(entity.getQuantidadeConsumoDiaRacao());

        //capacidadeProdutiva
        writer.writeBigDecimal(entity.getCapacidadeProdutiva());

        //unidadeMedidaCapacidPrd
        if (entity instanceof BemPatrimonialAnimalLazy)
        {
            // The lazy variant writes the id it holds as is, with no null check.
            writer.writeLong(
                UnidadeMedida.class,
                ((BemPatrimonialAnimalLazy)entity).getIdUnidadeMedidaCapacidPrd());
        }
        else
        {
            // Follows the same null-to-0 rule as the other references, using the unit's
            // getIdUnidadeMedida().
            writer.writeLong(
                UnidadeMedida.class,
                (entity.getUnidadeMedidaCapacidPrd() != null ? entity.getUnidadeMedidaCapacidPrd().getIdUnidadeMedida() : 0));
        }

        //altura
        writer.writeBigDecimal(entity.getAltura());

        //peso
        writer.writeBigDecimal(entity.getPeso());
    }

    /**
     * Returns null, so this mapper declares no parent entity.
     */
    public Class getParentEntity()
    {
        return null;
    }

    /**
     * Fixed at 0, paired with the null parent entity above.
     */
    public int getParentFieldIndex()
    {
        return 0;
    }

}
