/*
 * Serializable contract for an image: raw bytes, a description, and latitude, longitude and
 * altitude held as BigDecimal.
 */
package com.dorrotec.util.api;

import java.io.Serializable;
import java.math.BigDecimal;

public interface IImagem extends Serializable {  
      
    byte[] getImagem();  
      
    void setImagem(byte[] foto);  
      
    String getDescricao();  
      
    void setDescricao(String descricao);  

    BigDecimal getLatitude();

    void setLatitude(BigDecimal latitude);

    BigDecimal getLongitude();

    void setLongitude(BigDecimal longitude);

    BigDecimal getAltitude();

    void setAltitude(BigDecimal altitude);
}
