/*
 * Represents one GPS point and measures planar distances from it to another point or to an area's
 * boundary, using JTS geometries built from PontoXYVO coordinates. It converts to PontoGps for
 * persistence and to PontoGpsTO for transfer. PontoGpsEntityFactory calls the package-private
 * constructors, and PontoGpsEntityRepository writes pk back after persisting.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Point;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.area.AreaGpsEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PontoGpsEntity implements IEntity<PontoGpsEntity>, Cloneable {

    /**
     * Package-private so the repository in this package can store the key assigned on persist; the
     * factory's coordinate-based creators start it at 0.
     */
    long pk;
    BigDecimal latitude;
    BigDecimal longitude;
    BigDecimal altitude;
    long ordem;

    PontoGpsEntity(long pk, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude, long ordem) {
        this.pk = pk;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.ordem = ordem;
    }

    /**
     * Leaves ordem at its default of 0.
     */
    PontoGpsEntity(long pk, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {
        this.pk = pk;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    @Override
    public Identity<PontoGpsEntity> getId() {
        return new Identity<>(pk);
    }

    /**
     * Distancia de um ponto para outro
     *
     * @param outroPonto - ponto a ser considerado.
     * @return distancia resultante em relacao ao outro ponto.
     */
    public BigDecimal distanciaDe(PontoGpsEntity outroPonto) {
        PontoXYVO este = getPontoXY();

        PontoXYVO outro = outroPonto.getPontoXY();

        GeometryFactory factory = new GeometryFactory();

        Point p1 = factory.createPoint(new Coordinate(este.getX(), este.getY()));

        Point p2 = factory.createPoint(new Coordinate(outro.getX(), outro.getY()));

        // JTS returns the Cartesian distance in PontoXYVO's X/Y units. new BigDecimal(double)
        // keeps the exact binary value rather than a rounded decimal.
        return new BigDecimal(p1.distance(p2));
    }

    /**
     * Distancia de um ponto para a área.
     *
     * @param area - area.
     * @return distancia ate a borda da area.
     */
    public BigDecimal distanciaDe(AreaGpsEntity area) {
        PontoXYVO[] pontos = area.getPontosXY();

        GeometryFactory factory = new GeometryFactory();

        List coordenadas = new ArrayList<>();

        PontoXYVO pontoAnterior = null;
        for (PontoXYVO point : pontos) {
            if (!point.equals(pontoAnterior)) {
                coordenadas.add(point.getCoordinate());
            }
        }

        BigDecimal decimal;
        if (coordenadas.size() > 0) {
            // Fecha o anel repetindo o primeiro ponto ate ter o minimo de 4 coordenadas
            do {
                Coordinate p = (Coordinate) coordenadas.get(0);
                coordenadas.add(p);
            } while (coordenadas.size() < 4);

            Coordinate[] coordinates = new Coordinate[coordenadas.size()];
            coordenadas.toArray(coordinates);

            LinearRing geometry = factory.createLinearRing(coordinates);

            Point coord = factory.createPoint(this.getPontoXY().getCoordinate());

            // Distance to a LinearRing is measured to its line, so a point inside the area still
            // gets a positive value.
            decimal = new BigDecimal(coord.distance(geometry));
        } else {
            // With no coordinates no ring can be built, so Integer.MAX_VALUE is returned instead.
            decimal = new BigDecimal(Integer.MAX_VALUE);
        }

        return decimal;
    }

    public PontoXYVO getPontoXY() {
        return new PontoXYVO(this);
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public BigDecimal getAltitude() {
        return altitude;
    }

    public long getOrdem() {
        return ordem;
    }

    public void alterarPk(long pk) {
        this.pk = pk;
    }

    /**
     * Clona o ponto. Utilizar com cuidado, usado somente para sobrepor os existentes. Caso não faça deve utilizar o factory.
     *
     * @return ponto retornado.
     */
    public PontoGpsEntity clonar() {
        try {
            // Object.clone makes a shallow copy, and the shared BigDecimal fields are immutable.
            // Resetting pk to 0 keeps the source's key out of a later add.
            PontoGpsEntity pontoGpsEntity = (PontoGpsEntity) this.clone();
            pontoGpsEntity.pk = 0;
            return pontoGpsEntity;
        } catch (CloneNotSupportedException e) {
            // Unreachable because the class implements Cloneable; it is wrapped unchecked so
            // callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public void toPontoGPS(PontoGps pontoGps) {
        // Copies every field, pk included, so the repository can fill either a loaded or a new
        // PontoGps.
        pontoGps.setPK(pk);
        pontoGps.setAltitude(altitude);
        pontoGps.setLongitude(longitude);
        pontoGps.setLatitude(latitude);
        pontoGps.setOrdemPonto(ordem);
    }

    /**
     * Transforma o ponto em GPS.
     *
     * @return ponto GPSTO.
     */
    public PontoGpsTO getPontoGPSTO() {
        PontoGpsTO to = new PontoGpsTO();

        // The key travels as a decimal string, which PontoGpsEntityFactory.create(PontoGpsTO)
        // parses back with Long.valueOf.
        to.setChave(Long.toString(pk));
        to.setLatitude(getLatitude().doubleValue());
        to.setLongitude(getLongitude().doubleValue());
        to.setAltitude(getAltitude().doubleValue());
        to.setOrdem(getOrdem());

        return to;
    }
}
