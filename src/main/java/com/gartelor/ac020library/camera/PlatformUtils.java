/*
 * Turns camera2 Image frames into byte arrays for the platform and device chosen in two mutable
 * static fields, and maps driver type names to DriverType values. getIrData and getVLData switch
 * on currentPlatformType and then currentDeviceType, and return null for any pair without a
 * converter. With the default values, both reach the MTK 8788 TC2C routines. The VL routine writes
 * into one static buffer reused across calls, so a returned array is overwritten by the next
 * conversion.
 */
package com.gartelor.ac020library.camera;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import com.gartelor.ac020library.bean.CommonParams.DriverType;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PlatformUtils {

    private static final String TAG = "PlatformUtils";

    public final static String PLATFORM_MTK_8788 = "MTK_8788";//MTK 8788平台
    public final static String DEVICE_TYPE_TC2C = "TC2C";//设备TI2C-C,IR + VL
    /**
     * These fields are public and mutable, and changing either one changes which converter
     * getIrData and getVLData choose.
     */
    public static String currentDeviceType = DEVICE_TYPE_TC2C;
    public static String currentPlatformType = PLATFORM_MTK_8788;

    /**
     * Grown only when a frame needs more room than its current capacity, and never shrunk.
     */
    static ByteBuffer i420 = null;

    /**
     * 获取图像的格式
     */
    public static int getImageFormat() {
        // Every path returns YUV_420_888, because default is the only outer case and the TC2C case
        // only breaks.
        switch (currentPlatformType) {
            default:
                //默认ImageFormat.YUV_420_888
                int imageFormat = ImageFormat.YUV_420_888;
                switch (currentDeviceType) {
                    case DEVICE_TYPE_TC2C://TI2C-C
                        break;
                }
                return imageFormat;
        }
    }

    /**
     * 获取IR图像数据
     */
    public static byte[] getIrData(Image image) {
        switch (currentPlatformType) {
            case PLATFORM_MTK_8788:
                switch (currentDeviceType) {
                    case DEVICE_TYPE_TC2C:
                        return getMTK8788Tiny2CIrData(image);
                }
            // A device type that is not matched falls through from the inner switch to this
            // default and returns null.
            default:
                return null;
        }
    }

    /**
     * 获取VL图像数据
     */
    public static byte[] getVLData(Image image) {
        switch (currentPlatformType) {
            case PLATFORM_MTK_8788:
                switch (currentDeviceType) {
                    case DEVICE_TYPE_TC2C:
                        return getMTK8788VLData(image);
                }
            default:
                return null;
        }
    }

    //region 数据转换

    /**
     * mtk8788 TC2-C 处理IR数据
     *
     * @param image 图像对象
     */
    private static byte[] getMTK8788Tiny2CIrData(Image image) {
        int irWidth = image.getWidth();
        int irHeight = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        // One byte per pixel is copied from plane 0 only. If the image has no planes, the array
        // stays all zeros.
        int len = irWidth * irHeight;
        final byte[] data = new byte[len];
        if (planes.length > 0) {
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.get(data, 0, len);
        }
        /**交换data前98816对字节中每对两个字节的位置*/
        for (int i = 0; i < 98816; i++) {
            // Swaps the bytes within each of the first 98816 pairs, which covers bytes 0 to
            // 197631. So width*height must be at least 197632, and any bytes past that point keep
            // the order the camera gave.
            byte temp = data[i * 2];
            data[i * 2] = data[i * 2 + 1];
            data[i * 2 + 1] = temp;
        }
        return data;
    }

    /**
     * mtk8788 TC2-C 处理VL数据
     *
     * @param image 图像对象
     */
    private static byte[] getMTK8788VLData(Image image) {
        try {
            int w = image.getWidth();
            int h = image.getHeight();
            // I420 holds a full-size Y plane plus quarter-size U and V planes. For example,
            // 640x480 gives 307200 + 76800 + 76800 = 460800 bytes.
            int i420Size = w * h * 3 / 2;
            if (i420 == null || i420.capacity() < i420Size) {
                i420 = ByteBuffer.allocate(i420Size);
            }
            ((Buffer) i420).position(0);
            // The position was rewound just above, so each frame overwrites the previous one
            // starting from byte 0.
            Image.Plane[] planes = image.getPlanes();
            // 填充y数据
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            ByteBuffer buffer = planes[0].getBuffer();
            // After each row except the last, rowStride - w padding bytes are read and discarded,
            // because the last row's padding may not be in the buffer. For example, w 640 with
            // rowStride 704 skips 64 bytes.
            byte[] bytes = new byte[rowStride - w];
            byte[] bytesW = new byte[w];
            for (int i = 0; i < h; i++) {
                buffer.get(bytesW);
                i420.put(bytesW);
                if (i < h - 1) {
                    buffer.get(bytes);
                }
            }
            // 填充u、v数据
            for (int num = 1; num < 3; ++num) {
                // Plane 1 and then plane 2 are appended after Y, which gives the I420 order Y, U,
                // V.
                Image.Plane plane = planes[num];
                int planePixelStride = plane.getPixelStride();
                int planeRowStride = plane.getRowStride();
                ByteBuffer planeBuffer = plane.getBuffer();
                int w2 = w / 2;
                int h2 = h / 2;
                for (int i = 0; i < h2; i++) {
                    // Each byte of a chroma row, up to rowStride, is read to advance the buffer,
                    // but only some of those bytes are stored.
                    for (int j = 0; j < planeRowStride; j++) {
                        //确保最后一行不越界
                        if (i == h2 - 1) {
                            //宽的步幅为1的时候，只能取前w2个
                            if (planePixelStride == 1 && j >= w2) {
                                // On the last chroma row, reading stops early, at w/2 bytes for
                                // pixel stride 1 or w - 1 bytes for stride 2, because the buffer
                                // can end there.
                                break;
                            } else if (planePixelStride == 2 && j >= w - 1) {
                                //宽的步幅为2的时候，只能取前w - 1个
                                break;
                            }
                        }
                        byte b = planeBuffer.get();
                        //宽的步幅为1，一次取width / 2 个
                        if (planePixelStride == 1 && j < w2) {
                            // Stride 1 keeps the first w/2 bytes. Stride 2 keeps even offsets
                            // below w - 1, so w 640 keeps offsets 0, 2, ..., 638, which is 320
                            // samples. Any other stride stores nothing.
                            i420.put(b);
                        } else if (planePixelStride == 2 && j < w - 1 && j % 2 == 0) {
                            //宽的步幅为2，一次取width - 1个， 隔一个
                            i420.put(b);
                        }
                    }
                }
            }
            int w1 = image.getWidth();
            int h1 = image.getHeight();
            // Returns the whole backing array, which is longer than i420Size when an earlier,
            // larger frame grew the buffer.
            return i420.array();
        } catch (Exception e) {
            // Any exception, such as a plane buffer running out of data, is logged and the method
            // returns null.
            Log.i(TAG, "getMTK8788VLData Exception=" + e);
        }
        return null;
    }

    //endregion

    //region 获取驱动类型

    public static DriverType getDriverType(String type) {
        // The checks run in a fixed order and the first match wins. A string that matches none of
        // the descriptions falls back to USB_IR_UVC.
        DriverType driverType = DriverType.USB_IR_UVC;
        if (DriverType.USB_IR_UVC.getDescribe().equals(type)) {
            driverType = DriverType.USB_IR_UVC;
        } else if (DriverType.USB_IR_UVC_BULK.getDescribe().equals(type)) {
            driverType = DriverType.USB_IR_UVC_BULK;
        } else if (DriverType.USB_DUAL_TWO_INTER.getDescribe().equals(type)) {
            driverType = DriverType.USB_DUAL_TWO_INTER;
        } else if (DriverType.USB_DUAL_UVC_CAMERA.getDescribe().equals(type)) {
            driverType = DriverType.USB_DUAL_UVC_CAMERA;
        } else if (DriverType.MIPI_IR_I2C_CAMERA.getDescribe().equals(type)) {
            driverType = DriverType.MIPI_IR_I2C_CAMERA;
        } else if (DriverType.MIPI_DUAL_I2C_CAMERA.getDescribe().equals(type)) {
            driverType = DriverType.MIPI_DUAL_I2C_CAMERA;
        } else if (DriverType.SPI_IR_UVC.getDescribe().equals(type)) {
            driverType = DriverType.SPI_IR_UVC;
        } else if (DriverType.USB_DUAL_UVC_BULK.getDescribe().equals(type)) {
            driverType = DriverType.USB_DUAL_UVC_BULK;
        }
        return driverType;
    }
    //endregion
}
