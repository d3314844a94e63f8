/*
 * Turns one 2D frame into data for a 3D height map: per-pixel vertices, triangle indices,
 * per-vertex colours, and marker lines for the hottest, coldest or selected pixel. An init call
 * must come first, because it sets the shared image, grid size (rws rows, cls columns) and centre
 * (halfx, halfy), and clears the cached temperature matrix. The other methods then read that state
 * without changing it, apart from gray_image, tempMat, pointColor, selTemp and linePointInt.
 * Vertex k sits at row k / cls and column k % cls in every array, so colours, positions and
 * indices line up.
 */
package com.example.opengl.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class IROpen3DTools {

    /**
     * Holds the vertex order from the last getRandomPoint call, which sets it through
     * linePointOrder.
     */
    private int[] linePointInt = null;

    static {
        // Runs once when the class loads and binds the OpenCV native code, which every Mat call
        // below needs.
        System.loadLibrary("opencv_java4");
    }

    public Mat image = null;//原始图片
    public Mat gray_image = null;
    public int rws = 0;
    public int cls = 0;
    /**
     * Field initialisers run while rws and cls are still 0, so both halves start at 0 until an
     * init call recomputes them; halfx pairs with rows and halfy with columns.
     */
    public float halfx =  rws/2.0f;
    public float halfy =  cls/2.0f;
    /**
     * Threshold on the gray level mapped to about -1..0.99; at the default 1.0 no pixel passes,
     * since 255 maps to (255 - 128) / 128 = 0.992.
     */
    public float grayValue = 1.0f;

    /**
     * Loads a 3-channel BGR image from a file and takes the grid size from it; gray_image is left
     * as it was, so the triangle builders derive it from image.
     */
    public void init(String name) {
        image = Imgcodecs.imread(name);
        this.rws = image.rows();
        this.cls = image.cols();
        this.halfx = rws / 2.0f;
        this.halfy = cls / 2.0f;
        this.tempMat = null;
    }

    /**
     * Takes a fixed 192 x 256 frame and builds both gray_image and the false-colour image from it.
     */
    public void init(byte[] data,int psuColorType) {
        this.rws = 192;
        this.cls = 256;
        gray_image = new Mat();
        Mat src = new Mat(rws, cls, CvType.CV_8UC2);
        // data must hold two bytes per pixel in YUY2 order, 192 * 256 * 2 = 98304 bytes, for the
        // conversion to gray to see the whole frame.
        src.put(0, 0, data);
        Imgproc.cvtColor(src, src, Imgproc.COLOR_YUV2GRAY_YUY2);
        // Stretches the frame's own darkest and brightest levels to 0 and 255, so gray levels are
        // relative to this frame rather than absolute.
        Core.normalize(src, src, 0.0D, 255.0D, Core.NORM_MINMAX);
        src.convertTo(gray_image, CvType.CV_8UC1);
        image = psuColor(gray_image, psuColorType);
        this.halfx = this.rws / 2.0f;
        this.halfy = this.cls / 2.0f;
        this.tempMat = null;
    }

    /**
     * Returns RGBA per pixel, in row-major vertex order, with each channel scaled from 0..255 to
     * 0..65535 and alpha fixed at 65535.
     */
    public int [] getColor(){
        int [] colors = new int[rws*cls*4];
        int index = 0;
        for( int i =0; i < rws ; i++){
            for( int j =0; j < cls ; j++){
                // The Mat stores BGR, so index 2 is red; 128 becomes 128 / 255 * 65535 = 32896.
                int r = (int)(image.get(i,j)[2]/255*65535);
                int g = (int)(image.get(i,j)[1]/255*65535);
                int b = (int)(image.get(i,j)[0]/255*65535);
                colors[index] = r;
                colors[index+1] = g;
                colors[index+2] = b;
                colors[index+3] = 65535;
                index = index + 4;
            }
        }
        return colors;
    }

    /**
     * Float RGBA in 0..1 per vertex, taking colours from image but painting pixels above grayValue
     * flat gray with full alpha.
     */
    public float [] getTopColorFloat(){
        float [] colors = new float[rws*cls*4];
        int index = 0;
        for( int i =0; i < rws ; i++){
            for( int j =0; j < cls ;j++){
                float tem = (float)gray_image.get(i,j)[0] - 128.0f;
                tem = tem/128.0f;
                float r = 0.0f,g = 0.0f,b = 0.0f;
                // Strictly greater here, while getColorFloat uses greater-or-equal; with grayValue
                // 0.5 a pixel needs a gray level above 192 to pass.
                if (tem > grayValue){
                    r = 0.5f;
                    g = 0.5f;
                    b = 0.5f;
                }else{
                    r = (float)image.get(i,j)[2]/255.0f;
                    g = (float)image.get(i,j)[1]/255.0f;
                    b = (float)image.get(i,j)[0]/255.0f;
                }
                colors[index] = r;
                colors[index+1] = g;
                colors[index+2] = b;
                colors[index+3] = 1.0f;
                index = index + 4;
            }
        }
        return colors;
    }

    /**
     * Like getTopColorFloat, but alpha carries the mask: 0.5 for pixels at or above grayValue, 0
     * for all others.
     */
    public float [] getColorFloat(){
        float [] colors = new float[rws*cls*4];
        int index = 0;
        for( int i =0; i < rws ; i++){
            for( int j =0; j < cls ; j++){
                float tem = (float)gray_image.get(i,j)[0] - 128.0f;
                tem = tem/128.0f;
                float r = 0.0f,g = 0.0f,b = 0.0f,a = 0.0f;
                if (tem >= grayValue){
                    r = 0.5f;
                    g = 0.5f;
                    b = 0.5f;
                    a = 0.5f;
                }else{
                    r = (float)image.get(i,j)[2]/255.0f;
                    g = (float)image.get(i,j)[1]/255.0f;
                    b = (float)image.get(i,j)[0]/255.0f;
                    a = 0.0f;
                }
                colors[index] = r;
                colors[index+1] = g;
                colors[index+2] = b;
                colors[index+3] = a;
                index = index + 4;
            }
        }
        return colors;
    }

    /**
     * Builds one xyz vertex per pixel, with x and y in -1..1 from the position and z from
     * brightness.
     */
    public float [] tem2Triangles(){
        if (gray_image == null){
            gray_image = new Mat();
        }
        // Always recomputes gray_image from image; after init(byte[]) this replaces the normalised
        // gray with a gray of the false-colour image.
        Imgproc.cvtColor(image, gray_image, Imgproc.COLOR_BGR2GRAY);
        float [] tem1 = new float[rws*cls*3];
        int index = 0;
        for( int i =0; i < rws ; i++){
            for( int j =0; j < cls ; j++){
                float z = ((float)gray_image.get(i,j)[0] - 128.0f);
                z = z/128.0f;
                // With 192 rows, row 0 gives (0 - 96) / 96 = -1 and row 191 gives 95 / 96; columns
                // use halfy in the same way.
                float x = (i - halfx)/halfx;
                float y = (j - halfy)/halfy;
                tem1[index] = x;
                tem1[index+1] = y;
                tem1[index+2] = z;
                index = index + 3;
            }
        }
        return tem1;
    }

    /**
     * Two triangles per grid cell, giving (rws - 1) * (cls - 1) * 6 indices, 291870 for a 192 x
     * 256 frame.
     */
    public int [] getArr(){
        int [] fa1 = new int[(rws-1)*(cls-1)*6];
        int index = 0;
        for( int i =0; i < rws -1 ; i++){
            for( int j =0; j < cls -1 ; j++){
                // For the cell at row 0, column 0 with 256 columns, the triangles are 0, 256, 257
                // and 0, 257, 1, both sharing the cell's diagonal.
                fa1[index]=i*cls+j;
                fa1[index+1]=(i+1)*cls+j;
                fa1[index+2]=(i+1)*cls+j+1;

                fa1[index+3]=i*cls+j;
                fa1[index+4]=(i+1)*cls+j+1;
                fa1[index+5]=i*cls+j+1;
                index = index + 6;
            }
        }
        return fa1;
    }

    /**
     * Packs each int into four little-endian bytes, so 1 becomes 01 00 00 00; a null or empty
     * array gives null, not an empty array.
     */
    public static byte[] IntArrayToByteArray(int[] data) {
        if (null == data || 0 == data.length) {
            return null;
        }
        int count = data.length;
        ByteBuffer buffer = ByteBuffer.allocate(count * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.asIntBuffer().put(data);
        return buffer.array();
    }

    /**
     * Half-length of each marker line in getRandomPoint; each line runs from -1.3 to 1.3 along one
     * axis.
     */
    float sacle =1.3f;

    /**
     * Same vertex grid as tem2Triangles, but z is damped by the temperature span max - min: a
     * narrow span flattens the surface.
     */
    public float[] tem2TrianglesWithColorSegmentation(float max, float min){
        // gray_image is only derived here when null; an existing gray_image, such as the one from
        // init(byte[]), is used as it is.
        if (gray_image == null){
            gray_image = new Mat();
            Imgproc.cvtColor(image, gray_image, Imgproc.COLOR_BGR2GRAY);
        }
        float [] tem1 = new float[rws*cls*3];
        float tem = max - min;
        int index = 0;
        // Span 8, for example max 30 and min 22, falls in the second band and halves z, so level
        // 255 gives 127 * 0.5 / 128 = 0.496.
        if( tem <= 5.0) {
            for( int i =0; i < rws ; i++){
                for( int j =0; j < cls ; j++){
                    float x = (i - halfx)/halfx;
                    float y = (j - halfy)/halfy;
                    float z = ((float)gray_image.get(i,j)[0] - 128.0f) * (1 - 0.75f);
                    z = z/128.0f;
                    tem1[index] = x;
                    tem1[index+1] = y;
                    tem1[index+2] = z;
                    index = index + 3;
                }
            }
        } else if(tem > 5.0 && tem <= 10.0) {
            for( int i =0; i < rws ; i++){
                for( int j =0; j < cls ; j++){
                    float x = (i - halfx)/halfx;
                    float y = (j - halfy)/halfy;
                    float z = ((float)gray_image.get(i,j)[0] - 128.0f) * (1 - 0.5f);
                    z = z/128.0f;
                    tem1[index] = x;
                    tem1[index+1] = y;
                    tem1[index+2] = z;
                    index = index + 3;
                }
            }
        } else if(tem > 10.0 && tem <= 20.0) {
            for( int i =0; i < rws ; i++){
                for( int j =0; j < cls ; j++){
                    float x = (i - halfx)/halfx;
                    float y = (j - halfy)/halfy;
                    float z = ((float)gray_image.get(i,j)[0] - 128.0f) * (1 - 0.25f);
                    z = z/128.0f;
                    tem1[index] = x;
                    tem1[index+1] = y;
                    tem1[index+2] = z;
                    index = index + 3;
                }
            }
        } else {
            for( int i =0; i < rws ; i++){
                for( int j =0; j < cls ; j++){
                    float x = (i - halfx)/halfx;
                    float y = (j - halfy)/halfy;
                    float z = ((float)gray_image.get(i,j)[0] - 128.0f) * 1;
                    z = z/128.0f;
                    tem1[index] = x;
                    tem1[index+1] = y;
                    tem1[index+2] = z;
                    index = index + 3;
                }
            }
        }
        return tem1;
    }

    /**
     * Gives the same indices as getArr and relies on the same row-major vertex order.
     */
    public int [] getArrWithColorSegmentation() {
        int [] fa1 = new int[(rws-1)*(cls-1)*6];
        int index = 0;
        for( int i =0; i < rws -1 ; i++){
            for( int j =0; j < cls -1 ; j++){
                fa1[index]=i*cls+j;
                fa1[index+1]=(i+1)*cls+j;
                fa1[index+2]=(i+1)*cls+j+1;

                fa1[index+3]=i*cls+j;
                fa1[index+4]=(i+1)*cls+j+1;
                fa1[index+5]=i*cls+j+1;
                index = index + 6;
            }
        }
        return fa1;
    }

    /**
     * Marker kinds for getRandomPoint: 0, 1 and 2 select the row in pointColors3 and the block in
     * the line array; any other value falls back to row 0 and gives no line.
     */
    public static int TYPE_HIGHT_TEMP = 0;
    public static int TYPE_LOW_TEMP = 1;
    public static int TYPE_SEL_TEMP = 2;
    public static int TYPE_HIDE_TEMP = 3;

    /**
     * Returns the six vertex indices 0 to 5 whatever the type.
     */
    public int [] linePointOrder(int type){
        int [] arr = new int [] {0,1,2,3,4,5};
        return arr;
    }

    public float [] getPointColor() {
        return pointColor;
    }

    public void setPointColor(float[] pointColor) {
        this.pointColor = pointColor;
    }

    static float[] pointColors2 = {
            1f,0f,0f,0.0f,
            0.0f,0.0f,1f,0.0f};

    /**
     * RGBA rows for the hottest (red), coldest (green) and selected (green) markers, each at alpha
     * 0.5.
     */
    static float[] pointColors3 = {
            1f,0f,0f,0.5f,
            0.0f,1f,0.0f,0.5f,
            0.0f,1f,0.0f,0.5f};

    /**
     * Per-pixel temperature matrix, built once from raw bytes in getRandomPoint and reused until
     * an init call clears it.
     */
    private Mat tempMat = null;
    /**
     * The same array object is put into every result list and overwritten on the next call, so
     * older lists change as well.
     */
    private float [] pointColor = new float[4];
    /**
     * Temperature at the selected pixel from the last getRandomPoint call that had a selection.
     */
    private float selTemp = 0;

    /**
     * Returns, in order, a vertex, its RGBA colour, 18 floats for three marker lines and 24 floats
     * of line colours. The vertex is the hottest, coldest or selected pixel, as type decides. When
     * x and y are both -1 there is no selection, and an all-zero six-float entry comes first, so
     * the list holds five entries.
     */
    public List<float []> getRandomPoint(int x ,int y,float maxTemp,float minTemp,int type,byte [] arr){
        List<float []> points = new ArrayList<>();

    float [] srcPoints = new float[9];
    /**
     *0 1 2   最高温点
     *3 4 5   最低温点
     *6 7 8   选中点
     */
    int n = 0;
    if (type == TYPE_HIGHT_TEMP){
        n = 0;
    }else if (type == TYPE_LOW_TEMP){
        n = 1;
    }else if (type == TYPE_SEL_TEMP){
        n = 2;
    }
    // These gains match the z damping in tem2TrianglesWithColorSegmentation for the same max and
    // min, so the marker lands on that surface.
    float tem = maxTemp - minTemp;
    float gain;
    if( tem <= 5.0) {
        gain = 0.25f;
    } else if(tem > 5.0 && tem <= 10.0) {
        gain = 0.5f;
    } else if(tem > 10.0 && tem <= 20.0) {
        gain = 0.75f;
    } else {
        gain = 1.0f;
    }
    pointColor[0] = pointColors3[4*n]; pointColor[1] = pointColors3[4*n+1]; pointColor[2] = pointColors3[4*n+2];pointColor[3] = pointColors3[4*n+3];
    /**
     * 初始化最大值，最小值
     */
    float maxSrc = 0;
    float minSrc = 255;
    float value = 0;
    // maxSrc is still 0 and minSrc still 255 here, so value equals maxTemp and rate is -(maxTemp -
    // minTemp) / 255.
    value = minTemp * maxSrc - maxTemp * minSrc;
    value = value / -255.0f;
    float rate = tem / -255.0f;
    if (x == -1 && y == -1){
        srcPoints[6] = 0;
        srcPoints[7] = 0;
        srcPoints[8] = 0;
        points.add(new float[6]);
    }else {
        srcPoints[6] = (x - halfx)/halfx;
        srcPoints[7] = (y - halfy)/halfy;
        // x indexes rows and y columns, so the selection must lie within 0..rws-1 and 0..cls-1.
        srcPoints[8] = ((float) gray_image.get(x,y)[0] - 128.0f) * gain;
        srcPoints[8] = srcPoints[8] / 128.0f;
    }
    // arr needs two bytes per pixel, rws * cls * 2 in all; with more, arr2 overflows, and with an
    // odd length, arr[i + 1] runs past the end.
    if (tempMat == null && arr != null){
        int len = cls*rws;
        int n1 = 0;
        double [] arr2 = new double[len];
        for (int i =0 ; i < arr.length; i++){
            if (i % 2 == 0){
                int high = arr[i] & (0xFF);
                int low  = arr[i+1] & (0xFF);
                // arr[i] acts as the low-order byte, so bytes 0x00, 0x4A give 74 * 256 = 18944,
                // and 18944 / 64 - 273.15 = 22.85.
                float a = (float) ((float) (high + low*256)/64.0 - 273.15);
                arr2[n1] = a;
                n1++;
            }
        }
        tempMat = new Mat(rws,cls,CvType.CV_64FC1);
        tempMat.put(0,0,arr2);
    }
    if (tempMat != null){
        double max = 0;
        double min = 1000;
        //获得最大值和最小值
        for (int i =0 ;i < rws ;i++){
            for (int j =0 ;j < cls; j++){
                if (max < tempMat.get(i,j)[0]){
                    max = tempMat.get(i,j)[0];
                }
                if (min > tempMat.get(i,j)[0]){
                    min = tempMat.get(i,j)[0];
                }
            }
        }
        //获得最大值和最小值的位置
        double z1 = 160*160;
        double z2 = 160*160;
        // When several pixels share the extreme, the one nearest the centre wins; the start value
        // 25600 exceeds any distance here, since a 192 x 256 corner lies sqrt(96^2 + 128^2) = 160
        // from the centre.
        for (int i =0 ;i < rws ;i++){
            for (int j =0 ;j < cls; j++){
                double temMax = tempMat.get(i,j)[0];
                if (temMax == max){
                    double temz1 = Math.sqrt((i - halfx)*(i - halfx) + (j - halfy)*(j - halfy));
                    if (temz1 < z1){
                        z1 = temz1;
                        srcPoints[0] = (i - halfx)/halfx;
                        srcPoints[1] = (j - halfy)/halfy;
                        // Marker z still comes from gray_image with the same gain, so it follows
                        // the drawn surface, not the temperature value.
                        srcPoints[2] = ((float) gray_image.get(i,j)[0] - 128.0f) * gain;
                        srcPoints[2] = srcPoints[2] / 128.0f;
                    }
                }
                if (temMax == min){
                    double temz1 = Math.sqrt((i - halfx)*(i - halfx) + (j - halfy)*(j - halfy));
                    if (temz1 < z2){
                        z2 = temz1;
                        srcPoints[3] = (i - halfx)/halfx;
                        srcPoints[4] = (j - halfy)/halfy;
                        srcPoints[5] = ((float) gray_image.get(i,j)[0] - 128.0f) * gain;
                        srcPoints[5] = srcPoints[5] / 128.0f;
                    }
                }
            }
        }
        // The selected temperature is read directly from the matrix when one exists.
        if (!(x == -1 && y == -1)){
            selTemp = (float) tempMat.get(x,y)[0];
        }
    }else {
        /**
         * 获得最大值和最小值
         */
        for (int i =0 ;i < rws ;i++){
            // Without a temperature matrix the extremes come from gray levels; strict comparisons
            // keep the first pixel found, which the next pass replaces with the one nearest the
            // centre.
            for (int j =0 ;j < cls; j++){
                float temMax = (float) gray_image.get(i,j)[0];
                if (temMax > maxSrc){
                    maxSrc = temMax;
                    srcPoints[0] = (i - halfx)/halfx;
                    srcPoints[1] = (j - halfy)/halfy;
                    srcPoints[2] = ((float) gray_image.get(i,j)[0] - 128.0f) * gain;
                    srcPoints[2] = srcPoints[2] / 128.0f;
                }
                if (temMax < minSrc){
                    minSrc = temMax;
                    srcPoints[3] = (i - halfx)/halfx;
                    srcPoints[4] = (j - halfy)/halfy;
                    srcPoints[5] = ((float) gray_image.get(i,j)[0] - 128.0f) * gain;
                    srcPoints[5] = srcPoints[5] / 128.0f;
                }
            }
        }
        /**
         * 获得最大值和最小值的位置
         */
        double z1 = 160*160;
        double z2 = 160*160;
        for (int i =0 ;i < rws ;i++){
            for (int j =0 ;j < cls; j++){
                float temMax = ((float) gray_image.get(i,j)[0] - 128.0f) * gain;
                temMax = temMax / 128.0f;
                // Exact float equality holds because z is computed in the same way as when
                // srcPoints[2] and [5] were stored.
                if (temMax == srcPoints[2]){
                    double temz1 = Math.sqrt((i - halfx)*(i - halfx) + (j - halfy)*(j - halfy));
                    if (temz1 < z1){
                        z1 = temz1;
                        srcPoints[0] = (i - halfx)/halfx;
                        srcPoints[1] = (j - halfy)/halfy;
                    }
                }
                if (temMax == srcPoints[5]){
                    double temz1 = Math.sqrt((i - halfx)*(i - halfx) + (j - halfy)*(j - halfy));
                    if (temz1 < z2){
                        z2 = temz1;
                        srcPoints[3] = (i - halfx)/halfx;
                        srcPoints[4] = (j - halfy)/halfy;
                    }
                }
            }
        }
        if (!(x == -1 && y == -1)){
            // Linear map from gray level to temperature: level 0 gives maxTemp and level 255 gives
            // minTemp, so brighter means colder here.
            selTemp = rate * (float) gray_image.get(x,y)[0];
            selTemp = selTemp + value;
        }
    }
    // Picks the triple for the chosen type: 0..2 hottest, 3..5 coldest, 6..8 selected.
    int blue = n * 3;
    points.add(new float[]{srcPoints[blue],srcPoints[blue + 1],srcPoints[blue + 2]});
    points.add(pointColor);

        int redLength = 18;
        // Two marker sets are built without a selection and three with one, so the selected block
        // exists only when a pixel was given.
        int size = x == -1 & y == -1 ? 2 : 3;
        float [] line = new float [redLength * size];
        int index = 0;
        /**
         * 添加点
         */
        for (int i = 0 ; i < size; i++){
            // Each set is three segments through the point, parallel to x, y and z, spanning
            // -sacle..sacle on that axis.
            float sacle =1.0f*this.sacle;
            float sacl2e =-1.0f*this.sacle;
            line[index] = sacl2e; line[index+1] = srcPoints[1 + i*3]; line[index+2] = srcPoints[2 + i*3];
            line[index+3] = sacle; line[index+4] = srcPoints[1 + i*3]; line[index+5] = srcPoints[2 + i*3];

            line[index+6] = srcPoints[0 + i*3]; line[index+7] = sacl2e; line[index+8] = srcPoints[2 + i*3];
            line[index+9] = srcPoints[0 + i*3]; line[index+10] = sacle; line[index+11] = srcPoints[2 + i*3];

            line[index+12] = srcPoints[0 + i*3]; line[index+13] = srcPoints[1 + i*3]; line[index+14] = sacl2e;
            line[index+15] = srcPoints[0 + i*3]; line[index+16] = srcPoints[1 + i*3]; line[index+17] = sacle;
            index = index + redLength;
        }
        float [] lineretult = new float[] {};
        // Copies one 18-float block; for TYPE_SEL_TEMP with no selection the range is empty,
        // giving an empty array.
        if (type == TYPE_HIGHT_TEMP){
          lineretult = Arrays.copyOfRange(line,0, redLength);
        }else if (type == TYPE_LOW_TEMP){
          lineretult = Arrays.copyOfRange(line,redLength, redLength * 2);
        }else if (type == TYPE_SEL_TEMP){
          lineretult = Arrays.copyOfRange(line,redLength * 2, line.length);
        }
        points.add(lineretult);
        linePointInt = linePointOrder(type);

        float [] pointsColor = new float[6 * 4];
        /**
         * 颜色
         */
        int i1 = 0;
        // One copy of the type's RGBA row for each of the six line vertices.
        for (int i = 0 ; i < 6; i++){
            for (int j =0 ;j < 4; j++){
                pointsColor[i1] = pointColors3[j + n * 4];
                i1++;
            }
        }
        points.add(pointsColor);
        return points;
    }

    // colorMap 返回 r、g、b 各通道的斜率和截距，写入时按 BGR 顺序
    public Mat psuColor(Mat zz,int type){
        // Maps each 8-bit gray value to a BGR colour with piecewise-linear ramps from colorMap;
        // any type outside 1..5 returns a white image.
        Mat src1 = new Mat(rws, cls, CvType.CV_8UC3, Scalar.all(255.0D));
        // Blue to red for 0..128, then red to yellow above 128.
        if(type == 1){
            float [] arr =  colorMap(0,255,0,0,255,0,0,128);
            float [] arr2 =  colorMap(255,255,0,255,0,0,128,255);
            for (int j = 0; j < rws; j++) {
                for (int k = 0; k < cls; k++) {
                    double v = zz.get(j, k)[0];
                    if (v <= 128) {
                        src1.put(j,k,new double [] {(int)(arr[4] * v + arr[5]),(int)(arr[2] * v + arr[3]),(int)(arr[0] * v + arr[1])});
                    }else{
                        src1.put(j,k,new double [] {(int)(arr2[4] * v + arr2[5]),(int)(arr2[2] * v + arr2[3]),(int)(arr2[0] * v + arr2[1])});
                    }
                }
            }
        }
        // Black to white for 0..128, then white to red above it.
        if(type == 2){
            float [] arr =  colorMap(0,255,0,255,0,255,0,128);
            float [] arr2 =  colorMap(255,255,255,0,255,0,128,255);
            for (int j = 0; j < rws; j++) {
                for (int k = 0; k < cls; k++) {
                    double v = zz.get(j, k)[0];
                    if (v <= 128) {
                        src1.put(j,k,new double [] {(int)(arr[4] * v + arr[5]),(int)(arr[2] * v + arr[3]),(int)(arr[0] * v + arr[1])});
                    }else{
                        src1.put(j,k,new double [] {(int)(arr2[4] * v + arr2[5]),(int)(arr2[2] * v + arr2[3]),(int)(arr2[0] * v + arr2[1])});
                    }
                }
            }
        }
        // Three segments: blue to green up to 85, green to yellow up to 170, yellow to red beyond.
        if(type == 3){
            float [] arr =  colorMap(0,0,0,255,255,0,0,85);
            float [] arr2 =  colorMap(0,255,255,255,0,0,85,170);
            float [] arr3 =  colorMap(255,255,255,0,0,0,170,255);
            for (int j = 0; j < rws; j++) {
                for (int k = 0; k < cls; k++) {
                    double v = zz.get(j, k)[0];
                    if (v <= 170) {
                        if (v <= 85) {
                            src1.put(j,k,new double [] {(int)(arr[4] * v + arr[5]),(int)(arr[2] * v + arr[3]),(int)(arr[0] * v + arr[1])});
                        }else{
                            src1.put(j,k,new double [] {(int)(arr2[4] * v + arr2[5]),(int)(arr2[2] * v + arr2[3]),(int)(arr2[0] * v + arr2[1])});
                        }
                    }else{
                        src1.put(j,k,new double [] {(int)(arr3[4] * v + arr3[5]),(int)(arr3[2] * v + arr3[3]),(int)(arr3[0] * v + arr3[1])});
                    }
                }
            }
        }
        // Black to red, with green and blue held at 0.
        if(type == 4){
            float [] arr =  colorMap(0,255,0,0,0,0,0,255);
            for (int j = 0; j < rws; j++) {
                for (int k = 0; k < cls; k++) {
                    double v = zz.get(j, k)[0];
                    src1.put(j,k,new double [] {(int)(arr[4] * v + arr[5]),(int)(arr[2] * v + arr[3]),(int)(arr[0] * v + arr[1])});
                }
            }
        }
        // Blue to yellow over the whole range.
        if(type == 5){
            float [] arr =  colorMap(0,255,0,255,255,0,0,255);
            for (int j = 0; j < rws; j++) {
                for (int k = 0; k < cls; k++) {
                    double v = zz.get(j, k)[0];
                    src1.put(j,k,new double [] {(int)(arr[4] * v + arr[5]),(int)(arr[2] * v + arr[3]),(int)(arr[0] * v + arr[1])});
                }
            }
        }
        return  src1;
    }

    /**
     * Returns slope and intercept per channel for the line through (q1, c1) and (q2, c2); for red
     * 0 to 255 over 0..128 that is slope 1.992 and intercept 0, so 128 maps to 255. q1 equal to q2
     * divides by zero.
     */
    public float[] colorMap(int r1,int r2,int g1,int g2,int b1,int b2,int q1,int q2){
        int tem = q2 - q1;
        float r = (r2 - r1) * 1.0f / tem;
        float r11 = (r1 * q2 - r2 * q1) * 1.0f / tem;
        float g = (g2 - g1) * 1.0f / tem;
        float g11 =(g1 * q2 - g2 * q1) * 1.0f / tem;
        float b = (b2 - b1) * 1.0f / tem;
        float b11 = (b1 * q2 - b2 * q1) * 1.0f /tem;
        return new float[]{r,r11,g,g11,b,b11};
    }

    public int[] getLinePointInt() {
        return linePointInt;
    }

    public void setLinePointInt(int[] linePointInt) {
        this.linePointInt = linePointInt;
    }

    /**
     * Holds the last value computed by getRandomPoint, or a value set through setSelTemp.
     */
    public float getSelTemp() {
        return selTemp;
    }

    public void setSelTemp(float selTemp) {
        this.selTemp = selTemp;
    }
}
