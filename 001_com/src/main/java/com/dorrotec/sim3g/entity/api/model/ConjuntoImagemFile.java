/*
 * Audited entity that holds the bytes of one image belonging to a ConjuntoImagem, plus an ERP
 * code, a wsVersao number, a list of Conjunto records and an optional ImagemMiniatura thumbnail.
 * getPK/setPK and the named id accessors all read and write the single idConjuntoImagemFile field.
 * getImagem prefers the in-memory bytes; when there are none it looks the image up through
 * ImageUtil by the current primary key and this class. The key therefore needs to be set before
 * the image is read on an instance whose bytes were never set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.ImageUtil;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ConjuntoImagemFile implements IPrimaryKey, IImagem
{
    private static final long serialVersionUID = 1L;

    private long idConjuntoImagemFile;
    private ConjuntoImagem conjuntoImagem;
    private byte[] imagem;
    private String codigoERP;
    private long wsVersao;
    private List conjuntoList;
    private ImagemMiniatura miniatura;

    public long getPK()
    {
        return this.idConjuntoImagemFile;
    }

    public void setPK(long pkValue)
    {
        this.idConjuntoImagemFile = pkValue;
    }


    public long getIdConjuntoImagemFile()
    {
        return idConjuntoImagemFile;
    }

    public void setIdConjuntoImagemFile(long idConjuntoImagemFile)
    {
        this.idConjuntoImagemFile = idConjuntoImagemFile;
    }

    public ConjuntoImagem getConjuntoImagem()
    {
        return conjuntoImagem;
    }

    public void setConjuntoImagem(ConjuntoImagem ConjuntoImagem)
    {
        this.conjuntoImagem = ConjuntoImagem;
    }

    public byte[] getImagem()
    {
        // A null field, whether never set or set to null, triggers the ImageUtil lookup keyed by
        // getPK() and ConjuntoImagemFile.class. A non-null array, even an empty one, is returned
        // as it is, without a lookup.
        return imagem != null ? imagem : ImageUtil.getImage(getPK(), ConjuntoImagemFile.class);
    }

    public void setImagem(byte[] img)
    {
        this.imagem = img;

    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao()
    {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }

    /**
     * Envers skips this collection, so revisions of this entity do not record changes to it.
     */
    @NotAudited
    public List<Conjunto> getConjuntoList()
    {
        return conjuntoList;
    }

    /**
     * The parameter is a raw List stored as it is, so element types are not checked here; a wrong
     * element only fails when a caller reads it as Conjunto.
     */
    public void setConjuntoList(List conjuntoList)
    {
        this.conjuntoList = conjuntoList;
    }

	public ImagemMiniatura getMiniatura() {
		return miniatura;
	}

	public void setMiniatura(ImagemMiniatura miniatura) {
		this.miniatura = miniatura;
	}

}
