/*
 * Carries an icon row between the grid and the Icone entity: toEntity copies the fields set here
 * onto an entity and uses the grid key as its primary key. The query text is held both as a String
 * and as bytes, and each setter updates both forms, so they agree whichever was set last.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.icone.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class IconeTO extends ASlickGridKey
{
    private String codigo;
    private String descricao;
    /**
     * Defaults to 0, so toEntity writes 0 as the active flag unless setIdnAtivo was called.
     */
    private byte idnAtivo = 0;
    private String sglContexto;
    private String consulta;
    private byte[] consultaBytes;
    private byte[] imagem;

    @Override
    public IPrimaryKey toEntity()
    {
        // The no-argument form fills a fresh Icone, so the result has only the values held here.
        return toEntity(new Icone());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity)
    {
        // Any entity other than an Icone fails this cast with ClassCastException.
        Icone imagem = (Icone) entity;

        imagem.setDescricao(descricao);
        imagem.setCodigo(codigo);
        // consulta must be non-null here or getBytes throws NullPointerException; the bytes use
        // the platform default charset, as setConsulta does.
        imagem.setConsulta(consulta.getBytes());
        imagem.setIdnAtivo(idnAtivo);
        imagem.setSglContexto(sglContexto);
        imagem.setImagem(this.imagem);
        imagem.setPK(getId());

        return imagem;
    }

    public String getCodigo()
    {
        return codigo;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public String getSglContexto()
    {
        return sglContexto;
    }

    public void setSglContexto(String sglContexto)
    {
        this.sglContexto = sglContexto;
    }

    public String getConsulta()
    {
        return consulta;
    }

    public byte[] getConsultaBytes()
    {
        return consultaBytes;
    }

    public void setConsultaBytes(byte[] consultaBytes)
    {
        this.consultaBytes = consultaBytes;
        // Decodes with the platform default charset; a null array throws NullPointerException
        // here.
        this.consulta = new String(consultaBytes);
    }

    public void setConsulta(String consulta)
    {
        this.consulta = consulta;
        // A null string throws NullPointerException, so the query cannot be cleared through this
        // setter.
        this.consultaBytes = consulta.getBytes();
    }

    public void setImagem(byte[] imagem)
    {
        this.imagem = imagem;
    }

    public byte[] getImagem()
    {
        return imagem;
    }
}
