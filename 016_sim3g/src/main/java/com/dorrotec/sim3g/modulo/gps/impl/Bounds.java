package com.dorrotec.sim3g.modulo.gps.impl;

/**
 * Bounding box built up one point at a time. The min and max fields mean something only after at
 * least one point has been added, that is when qtdPontos > 0.
 */
public class Bounds {

    private double minX;
	private double maxX;
    private double minY;
    private double maxY;
	private int qtdPontos = 0;

    public Bounds()
	{
	}

    public void add(Point p) {
		// The first point sets all four extremes, so the fields' default zeros are never treated
		// as a bound.
		if (this.qtdPontos == 0) {
			this.maxX = p.x;
			this.minX = p.x;
			this.maxY = p.y;
			this.minY = p.y;
		} else {
			if (p.x > this.maxX) {
				this.maxX = p.x;
			}
			if (p.x < this.minX) {
				this.minX = p.x;
			}
			if (p.y > this.maxY) {
				this.maxY = p.y;
			}
			if (p.y < this.minY) {
				this.minY = p.y;
			}
		}
		this.qtdPontos++;
	}

    /**
     * @return Returns the qtdPontos.
     */
    public int getQtdPontos() {
        return this.qtdPontos;
    }

    /**
     * @return Returns the maxX.
     */
    public double getMaxX() {
        return this.maxX;
    }


    /**
     * @return Returns the minX.
     */
    public double getMinX() {
        return this.minX;
    }

    /**
     * @return Returns the maxY.
     */
    public double getMaxY() {
        return this.maxY;
    }

    /**
     * @return Returns the minY.
     */
    public double getMinY() {
        return this.minY;
    }

    /**
     * Returns the largest scale that fits the box in width x height with the aspect ratio kept,
     * because the smaller axis ratio wins. Example: a 200x100 box in a 400x400 area gives min(2,
     * 4) = 2. Returns 0 when no point has been added.
     */
    public double getScale(double width, double height) {
        if (this.qtdPontos == 0) {
            return 0;
        } else {
            double tx = this.maxX - this.minX; // distancia horizontal
            double ty = this.maxY - this.minY; // distancia vertical

            // escala para ajustar o poligono na area
            double escalaX = width / tx;
            double escalaY = height / ty;

            return Math.min(escalaX, escalaY);
        }
    }

    /**
     * Returns an offset in box units, not pixels. It moves minX/minY to zero, centres the box
     * along any axis with spare room, then adds margin. Returns (1, 1) when no point has been
     * added.
     */
    public Point getDeslocamento(double w, double h, double margin) {
        if (this.qtdPontos == 0) {
            return new Point(1, 1);
        } else {
			double escala = getScale( w, h);

            // Converte a largura e a altura para a unidade dos bounds.
            double width  = w / escala;
            double height = h / escala;

            Point desl = new Point(-this.minX, -this.minY);

            if ((this.maxX - this.minX) < width) {
                desl.x = -this.minX + ((width - (this.maxX - this.minX)) / 2);
            }
            if ((this.maxY - this.minY) < height) {
                desl.y = -this.minY + ((height - (this.maxY - this.minY)) / 2);
            }
            desl.x += margin;
			desl.y += margin;

            return desl;
        }
    }

    /**
     * Calcula o ponto central dada a área que esse bounds ocupa.
     * @return Ponto central.
     */
    public Point getPontoCentral() {
        // With no points added this is (0, 0), because the fields keep their defaults.
        double x = (this.getMaxX() + this.getMinX()) / 2;
		double y = (this.getMaxY() + this.getMinY()) / 2;
        return new Point(x, y);
    }
}
