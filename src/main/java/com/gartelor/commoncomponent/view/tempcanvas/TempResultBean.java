/*
 * Carries the result for one measured shape. The constructor fixes its id, name, label and
 * minimum, maximum and average temperatures. The places of the extremes and the shape's corners
 * are filled in afterwards through setters. Only the label and the three temperatures have getters
 * here.
 */
package com.gartelor.commoncomponent.view.tempcanvas;

/**
 * Temperatures measured over one drawn shape, with the places of its extremes and the shape's
 * corners (x2_or_r1/y2_or_r2: the second corner, or radii).
 */
public class TempResultBean {
    private final int id;
    private final String name;
    private final String label;
    private final float min_temp;
    private final float max_temp;
    private final float average_temp;
    /**
     * These eight ints hold 0 until their setters run, so a result whose setters were never called
     * places everything at (0, 0).
     */
    private int max_temp_x;
    private int max_temp_y;
    private int min_temp_x;
    private int min_temp_y;
    private int x1;
    private int y1;
    /**
     * Holds the second corner's x for a line or rectangle, or a first radius for a shape given by
     * radii; nothing in the field records which meaning applies.
     */
    private int x2_or_r1;
    private int y2_or_r2;

    public TempResultBean(int id, String name, String label, float min_temp, float max_temp, float average_temp) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.min_temp = min_temp;
        this.max_temp = max_temp;
        this.average_temp = average_temp;
    }

    public String getLabel() {
        return label;
    }

    public float getMin_temp() {
        return min_temp;
    }

    public float getMax_temp() {
        return max_temp;
    }

    public float getAverage_temp() {
        return average_temp;
    }

    public void setMax_temp_x(int max_temp_x) {
        this.max_temp_x = max_temp_x;
    }

    public void setMax_temp_y(int max_temp_y) {
        this.max_temp_y = max_temp_y;
    }

    public void setMin_temp_x(int min_temp_x) {
        this.min_temp_x = min_temp_x;
    }

    public void setMin_temp_y(int min_temp_y) {
        this.min_temp_y = min_temp_y;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public void setX2_or_r1(int x2_or_r1) {
        this.x2_or_r1 = x2_or_r1;
    }

    public void setY2_or_r2(int y2_or_r2) {
        this.y2_or_r2 = y2_or_r2;
    }
}
