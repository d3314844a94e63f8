package com.ir.drawlib.bean;

/**
 * Per-figure settings.
 */
public class FigureConfig {
    public String id;
    /** the figure may be dragged */
    public boolean canMove = true;
    /** the figure may be resized by its handles */
    public boolean canChange = true;
    /** the figure's inside is filled with the region paint */
    public boolean regionColor = false;
    /** smallest width and height in view pixels */
    public int[] minSize = {30, 30};
}
