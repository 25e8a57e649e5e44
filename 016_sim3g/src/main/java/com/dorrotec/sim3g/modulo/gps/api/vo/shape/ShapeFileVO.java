/*
 * Result of reading a shape source. It holds the top-level areas, a success flag, and the name of
 * a missing file or an error message. The count methods either look at the top-level list only or
 * recurse into every area tree through ShapeAreaVO. filtrarAreasPorValidas prunes top-level areas
 * that cannot form a polygon.
 */
package com.dorrotec.sim3g.modulo.gps.api.vo.shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShapeFileVO {
    private List<ShapeAreaVO> shapeAreaList;
    private boolean success = false;
    private String arquivoFaltando;
    private String mensagemErro;

    public ShapeFileVO(List<ShapeAreaVO> shapeAreaList, boolean success) {
        super();
        this.shapeAreaList = shapeAreaList;
        this.success = success;
    }

    public List<ShapeAreaVO> getShapeAreaList() {
        return shapeAreaList;
    }

    public void setShapeAreaList(List<ShapeAreaVO> shapeAreaList) {
        this.shapeAreaList = shapeAreaList;
    }

    /**
     * Counts every area in every tree. Two top-level areas with 4 and 1 nodes in total give 5. The
     * count methods require shapeAreaList to be non-null.
     */
    public int countPontoGpsArea() {
        int areas = 0;
        for (int i = 0; i < shapeAreaList.size(); i++) {
            ShapeAreaVO vo = shapeAreaList.get(i);
            areas += vo.countSubAreas();
        }
        return areas;
    }

    public int countPontoGpsAreaNonRecursive() {
        return shapeAreaList.size();
    }

    /**
     * Sums only the points held directly by the top-level areas.
     */
    public int countPontoGpsNonRecursive() {
        int count = 0;
        for (int i = 0; i < shapeAreaList.size(); i++) {
            ShapeAreaVO shapeArea = shapeAreaList.get(i);
            int size = shapeArea.countPontoGpsNonRecursive();
            count += size;
        }
        return count;
    }

    public int countPontoGps() {
        int count = 0;
        for (int i = 0; i < shapeAreaList.size(); i++) {
            ShapeAreaVO shapeArea = shapeAreaList.get(i);
            int size = shapeArea.countPontoGps();
            count += size;
        }
        return count;
    }

    public void convertPointToPolygon() {

    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getArquivoFaltando() {
        return arquivoFaltando;
    }

    public void setArquivoFaltando(String arquivoFaltando) {
        this.arquivoFaltando = arquivoFaltando;
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    /**
     * Drops top-level areas whose point list is null or has fewer than 3 points, since fewer than
     * 3 points cannot enclose an area. The loop walks a copy so that removing from shapeAreaList
     * does not break the iterator. Removal matches the instance itself, because ShapeAreaVO does
     * not override equals. Sub-areas are not checked.
     */
    public void filtrarAreasPorValidas() {
        if (shapeAreaList != null) {
            List<ShapeAreaVO> l = new ArrayList<ShapeAreaVO>(shapeAreaList);
            for (Iterator<ShapeAreaVO> iterator = l.iterator(); iterator.hasNext();) {
                ShapeAreaVO shapeAreaVO = iterator.next();
                List<ShapePontoVO> pontoGpsList = shapeAreaVO.getPontoGpsList();
                if (pontoGpsList == null || pontoGpsList.size() < 3) {
                    // Remove area que tiver menos de 3 pontos
                    shapeAreaList.remove(shapeAreaVO);
                }
            }
        }
    }
}
