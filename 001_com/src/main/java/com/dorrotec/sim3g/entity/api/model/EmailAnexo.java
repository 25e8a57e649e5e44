/*
 * Holds one attachment as a byte array with a descricao and a reference to its Email, under Envers
 * auditing. getPK and setPK delegate to the idEmailAnexo accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EmailAnexo implements IPrimaryKey {
    private static final long serialVersionUID = 4188951714075020833L;
    private long idEmailAnexo;
    private Email email;
    /**
     * The array is stored and returned by reference, so edits to it after setAnexo or getAnexo
     * alter the attachment held here.
     */
    private byte[] anexo;
    private String descricao;
    
    public long getIdEmailAnexo() 
    {
        return idEmailAnexo;
    }
    public void setIdEmailAnexo(long idEmailAnexo) 
    {
        this.idEmailAnexo = idEmailAnexo;
    }
    
    public Email getEmail() 
    {
        return email;
    }
    public void setEmail(Email email) 
    {
        this.email = email;
    }
    
    public byte[] getAnexo()
    {
        return anexo;
    }
    public void setAnexo(byte[] anexo) 
    {
        this.anexo = anexo;
    }
    
    public long getPK()
    {
        return getIdEmailAnexo();
    }
    public void setPK(long pkValue)
    {
        this.setIdEmailAnexo(pkValue);
    }
    
    public String getDescricao() {
        return descricao;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
