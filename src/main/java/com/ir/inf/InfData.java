/*
 * Holds one infrared capture: raw IR bytes, temperature values, the visible-light and IR bitmaps,
 * and the measurement and calibration settings. Four static loaders each read one kind of input
 * through a loader object and copy its header fields, then any IR data fields, into a new
 * instance. Each loader then calls syncDescInfo(0) and onLoadComplete, and returns null if loading
 * failed. The save methods first call syncDescInfo(1) to push the fields into descInfo, then write
 * the JPEG files through InfFileSaveImp. clone builds an independent copy for editing.
 */
package com.ir.inf;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.ir.inf.bean.DescInfo;
import com.ir.inf.load.IIRVFileWriter;
import com.ir.inf.load.IInfFile;
import com.ir.inf.load.IRGFile;
import com.ir.inf.load.IRVFile;
import com.ir.inf.load.InfFile;
import com.ir.inf.load.LoadCompleteHandle;
import com.ir.inf.save.IInfFileSave;
import com.ir.inf.save.InfFileSaveImp;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable, but the two bitmaps are transient, so a deserialized instance has null bitmaps and
 * the save methods would pass null bitmaps to the writer.
 */
public class InfData implements Serializable {


    /**
     * Set alongside irData on load, from a second call to getIrByte(); clone fills a copy's value
     * from the source's irData instead.
     */
    public byte[] originalIrData;
    public byte[] irData;
    /**
     * Transient because Android Bitmap objects are not serialized with the object. Loaders assign
     * both bitmaps even when the loader returns null.
     */
    public transient Bitmap lightBitmap;
    public transient Bitmap irBitmap;


   /**
    * Copied from the loaded header and deep-copied by clone.
    */
   public byte[] headerEndTag;
   public int width;
   public int height;
   public int lightWidth;
   public int lightHeight;
   /**
    * These defaults survive only when a loader supplies no header or IR data; otherwise the loaded
    * values replace them.
    */
   public float emissity = 1.0f;
   public float atmTemp = 25.0f;
   public float atmPrem = 1.0f;
   public float humidity = 1.0f;
   public float reflectTemp = 25.0f;
   public float distance = 4.0f;
   public byte tempUnit = 0;
   public byte tempRange = 0;
   public double longitude;
   public double latitude;
   public int altitude;
   public byte paletteIndex;
   public byte viewMode = 0;
   /**
    * Default calibration values (B0 starts at 10000, the rest at 0), replaced only by header
    * values; no IR data path sets them.
    */
   public int K0 = 0;
   public int B0 = 10000;
   public int K1 = 0;
   public int B1 = 0;
   public byte isPointTempON = 0;
   public float tempWidthParamHigh;
   public float tempWidthParamLow;
   public int laserDistance;
   public short direction;

   /**
    * Both unit sizes default to 1 and are set only from the header.
    */
   public byte irUnitSize = 1;

    public byte tempUnitSize = 1;
    /**
     * Filled from the IR data section or, for IRG input, from geTemp(); stays null for IRV input.
     */
    public float[] temp;
    public String sn;
    /**
     * Kept in step with the fields in both directions by syncDescInfo: read into the fields after
     * loading, written from them before saving.
     */
    public DescInfo descInfo;
    public String time;



    /**
     * Default {1, 0}, replaced by the IR data's version; clone shares this array by reference
     * instead of copying it.
     */
    public byte[] fileVersion = {1, 0};

    /**
     * Private, so instances come only from the loaders, create or clone.
     */
    private InfData(){

    }

    /**加载红外文件
     * @param file 红外连着可见的文件
     * @return null表示加载失败，非空InfData表示加载成功
     */
    public static InfData load(File[] file){
        // Remains null and is returned as-is when loading fails.
        InfData infData = null;
        IInfFile infFile = new InfFile();
        // A true result from load means the files were read; only then is an instance built.
        if(infFile.load(file)){
            infData = new InfData();
            // Header values come first so that the IR data block below can override the
            // overlapping ones.
            if(infFile.getHeader() != null){
                infData.headerEndTag = infFile.getHeader().getHeaderEndTag();
                infData.width = infFile.getHeader().getWidth();
                infData.height = infFile.getHeader().getHeight();
                infData.lightWidth = infFile.getHeader().getLightWidth();
                infData.lightHeight = infFile.getHeader().getLightHeight();
                infData.emissity = infFile.getHeader().getEmissity();
                infData.atmTemp = infFile.getHeader().getAtmoTemp();
                infData.atmPrem = infFile.getHeader().getAtmoPermeability();
                infData.humidity = infFile.getHeader().getHumidity();
                infData.reflectTemp = infFile.getHeader().getReflectTemp();
                infData.distance = infFile.getHeader().getDistance();
                infData.tempUnit = infFile.getHeader().getTempUnit();
                infData.tempRange = infFile.getHeader().getTempRange();
                infData.longitude = infFile.getHeader().getLongitude();
                infData.latitude = infFile.getHeader().getLatitude();
                infData.altitude = infFile.getHeader().getAltitude();
                infData.paletteIndex = infFile.getHeader().getPaletteIndex();
                infData.viewMode = infFile.getHeader().getViewMode();
                infData.K0 = infFile.getHeader().getK0();
                infData.K1 = infFile.getHeader().getK1();
                infData.B0 = infFile.getHeader().getB0();
                infData.B1 = infFile.getHeader().getB1();
                infData.irUnitSize = infFile.getHeader().getIRUnitSize();
                infData.tempUnitSize = infFile.getHeader().getTempUnitSize();
                infData.isPointTempON = infFile.getHeader().isPointTempON();
                infData.tempWidthParamHigh = infFile.getHeader().getTempWidthParamHigh();
                infData.tempWidthParamLow = infFile.getHeader().getTempWidthParamLow();
                infData.laserDistance = infFile.getHeader().getLaserDistance();
                infData.direction = infFile.getHeader().getDirection();
            }
            // Runs after the header copy, so width, height, emissity, atmTemp, humidity,
            // reflectTemp, distance and the GPS values come from here when both exist; for
            // example, header width 256 and IR data width 384 leave width at 384. atmPrem and the
            // K/B values come only from the header.
            if(infFile.getIRData() != null){
                infData.width = infFile.getIRData().getWidth();
                infData.height = infFile.getIRData().getHeight();
                infData.emissity = infFile.getIRData().getEmiss();
                infData.atmTemp = infFile.getIRData().getAtmoTemp();
                infData.humidity = infFile.getIRData().getHumidity();
                infData.reflectTemp = infFile.getIRData().getReflectTemp();
                infData.distance = infFile.getIRData().getDistance();
                infData.sn = infFile.getIRData().getSN();
                infData.descInfo = infFile.getIRData().getDescription();
                infData.time = infFile.getIRData().getTime();
                infData.temp = infFile.getIRData().getTemp();
                infData.longitude = infFile.getIRData().getLongitude();
                infData.latitude = infFile.getIRData().getLatitude();
                infData.altitude = infFile.getIRData().getAltitude();
                infData.fileVersion = infFile.getIRData().getFileVersion();
                infData.productor = infFile.getIRData().getProductor();
                infData.len = infFile.getIRData().getLen();
                infData.type = infFile.getIRData().getType();
            }
            // originalIrData and irData are set together so editing code can compare current bytes
            // with the loaded ones.
            if(infFile.getIrByte() != null){
                infData.originalIrData = infFile.getIrByte();
                infData.irData = infFile.getIrByte();
            }
            infData.lightBitmap = infFile.getLightBitmap();
            infData.irBitmap = infFile.getIrBitmap();
            // Must follow the descInfo assignment above, otherwise it returns early and the
            // description cannot update the fields; onLoadComplete runs last so the handler sees
            // the synced values.
            infData.syncDescInfo(0);
            //加载完成之后的一些手动处理的回调接口
            onLoadComplete(infData);
        }
        return infData;
    }
    /**加载单红外文件
     * @param file 单红外文件
     * @return null表示加载失败，非空InfData表示加载成功
     */
    public static InfData loadSimpleIRFile(File file){
        InfData infData = null;
        IInfFile infFile = new InfFile();
        // Same copy sequence as load, but for a single IR file: no light bitmap is read, so
        // lightBitmap stays null.
        if(infFile.loadSimpleIRFile(file)){
            infData = new InfData();
            if(infFile.getHeader() != null){
                infData.headerEndTag = infFile.getHeader().getHeaderEndTag();
                infData.width = infFile.getHeader().getWidth();
                infData.height = infFile.getHeader().getHeight();
                infData.lightWidth = infFile.getHeader().getLightWidth();
                infData.lightHeight = infFile.getHeader().getLightHeight();
                infData.emissity = infFile.getHeader().getEmissity();
                infData.atmTemp = infFile.getHeader().getAtmoTemp();
                infData.atmPrem = infFile.getHeader().getAtmoPermeability();
                infData.humidity = infFile.getHeader().getHumidity();
                infData.reflectTemp = infFile.getHeader().getReflectTemp();
                infData.distance = infFile.getHeader().getDistance();
                infData.tempUnit = infFile.getHeader().getTempUnit();
                infData.tempRange = infFile.getHeader().getTempRange();
                infData.longitude = infFile.getHeader().getLongitude();
                infData.latitude = infFile.getHeader().getLatitude();
                infData.altitude = infFile.getHeader().getAltitude();
                infData.paletteIndex = infFile.getHeader().getPaletteIndex();
                infData.viewMode = infFile.getHeader().getViewMode();
                infData.K0 = infFile.getHeader().getK0();
                infData.K1 = infFile.getHeader().getK1();
                infData.B0 = infFile.getHeader().getB0();
                infData.B1 = infFile.getHeader().getB1();
                infData.irUnitSize = infFile.getHeader().getIRUnitSize();
                infData.tempUnitSize = infFile.getHeader().getTempUnitSize();
                infData.isPointTempON = infFile.getHeader().isPointTempON();
                infData.tempWidthParamHigh = infFile.getHeader().getTempWidthParamHigh();
                infData.tempWidthParamLow = infFile.getHeader().getTempWidthParamLow();
                infData.laserDistance = infFile.getHeader().getLaserDistance();
                infData.direction = infFile.getHeader().getDirection();
            }
            if(infFile.getIRData() != null){
                infData.width = infFile.getIRData().getWidth();
                infData.height = infFile.getIRData().getHeight();
                infData.emissity = infFile.getIRData().getEmiss();
                infData.atmTemp = infFile.getIRData().getAtmoTemp();
                infData.humidity = infFile.getIRData().getHumidity();
                infData.reflectTemp = infFile.getIRData().getReflectTemp();
                infData.distance = infFile.getIRData().getDistance();
                infData.sn = infFile.getIRData().getSN();
                infData.descInfo = infFile.getIRData().getDescription();
                infData.time = infFile.getIRData().getTime();
                infData.temp = infFile.getIRData().getTemp();
                infData.longitude = infFile.getIRData().getLongitude();
                infData.latitude = infFile.getIRData().getLatitude();
                infData.altitude = infFile.getIRData().getAltitude();
                infData.fileVersion = infFile.getIRData().getFileVersion();
                infData.productor = infFile.getIRData().getProductor();
                infData.len = infFile.getIRData().getLen();
                infData.type = infFile.getIRData().getType();
            }
            if(infFile.getIrByte() != null){
                infData.originalIrData = infFile.getIrByte();
                infData.irData = infFile.getIrByte();
            }
            // Only the IR bitmap is taken here; the visible image is absent for single IR files.
            infData.irBitmap = infFile.getIrBitmap();
            infData.syncDescInfo(0);
            //加载完成之后的一些手动处理的回调接口
            onLoadComplete(infData);
        }
        return infData;
    }

    /**加载IRG文件
     * @param irgFile 单红外IRG文件
     * @param simpleIRFile 和irgFile同名的，简单的红外图像，在加载完成之后使用的是这个文件对应的红外图像
     * @return null表示加载失败，非空InfData表示加载成功
     */
    public static InfData loadIRGFile(File irgFile,File simpleIRFile){
        InfData infData = null;
        // Both files are required: a null or missing irgFile or simpleIRFile returns null before
        // any parsing.
        if (irgFile == null || !irgFile.exists() || simpleIRFile == null || !simpleIRFile.exists())
            return infData;
        IRGFile IRGFile = new IRGFile();
        int ret = IRGFile.load(irgFile);
        // IRGFile.load reports success with 0; any other code leaves infData null.
        if (ret == 0){
            infData = new InfData();
            if(IRGFile.getHeader() != null){
                infData.headerEndTag = IRGFile.getHeader().getHeaderEndTag();
                infData.width = IRGFile.getHeader().getWidth();
                infData.height = IRGFile.getHeader().getHeight();
                infData.lightWidth = IRGFile.getHeader().getLightWidth();
                infData.lightHeight = IRGFile.getHeader().getLightHeight();
                infData.emissity = IRGFile.getHeader().getEmissity();
                infData.atmTemp = IRGFile.getHeader().getAtmoTemp();
                infData.atmPrem = IRGFile.getHeader().getAtmoPermeability();
                infData.humidity = IRGFile.getHeader().getHumidity();
                infData.reflectTemp = IRGFile.getHeader().getReflectTemp();
                infData.distance = IRGFile.getHeader().getDistance();
                infData.tempUnit = IRGFile.getHeader().getTempUnit();
                infData.tempRange = IRGFile.getHeader().getTempRange();
                infData.longitude = IRGFile.getHeader().getLongitude();
                infData.latitude = IRGFile.getHeader().getLatitude();
                infData.altitude = IRGFile.getHeader().getAltitude();
                infData.paletteIndex = IRGFile.getHeader().getPaletteIndex();
                infData.viewMode = IRGFile.getHeader().getViewMode();
                infData.K0 = IRGFile.getHeader().getK0();
                infData.K1 = IRGFile.getHeader().getK1();
                infData.B0 = IRGFile.getHeader().getB0();
                infData.B1 = IRGFile.getHeader().getB1();
                infData.irUnitSize = IRGFile.getHeader().getIRUnitSize();
                infData.tempUnitSize = IRGFile.getHeader().getTempUnitSize();
                infData.isPointTempON = IRGFile.getHeader().isPointTempON();
                infData.tempWidthParamHigh = IRGFile.getHeader().getTempWidthParamHigh();
                infData.tempWidthParamLow = IRGFile.getHeader().getTempWidthParamLow();
                infData.laserDistance = IRGFile.getHeader().getLaserDistance();
                infData.direction = IRGFile.getHeader().getDirection();
            }
            // The IRG path has no IR data block; temperatures come directly from the IRG loader.
            if(IRGFile.geTemp() != null){
                infData.temp = IRGFile.geTemp();
            }
            // A DescInfo is created only for a non-empty ROI list, so with no ROIs descInfo stays
            // null and syncDescInfo(0) below does nothing.
            if (IRGFile.getROI() != null && IRGFile.getROI().size() > 0){
                infData.descInfo = new DescInfo();
                infData.descInfo.roi = IRGFile.getROI();
            }
            if(IRGFile.getIrByte() != null){
                infData.originalIrData = IRGFile.getIrByte();
                infData.irData = IRGFile.getIrByte();
            }
            infData.lightBitmap = IRGFile.getLightBitmap();
            // The IR bitmap is decoded from simpleIRFile, not from the IRG file, so the displayed
            // image is the one from that companion file.
            infData.irBitmap = ImageUtils.getBitmap(simpleIRFile);
            infData.syncDescInfo(0);
            //加载完成之后的一些手动处理的回调接口
            onLoadComplete(infData);
        }
        return infData;
    }


    /**加载IRV文件
     * @param irvFile 红外视频文件
     * @param mirFileWriter 传给IRV文件加载的写入接口
     * @return null表示加载失败，非空InfData表示加载成功
     */
    public static InfData loadIRVFile(File irvFile,IIRVFileWriter mirFileWriter){
        InfData infData = null;
        // A null or missing video file returns null without creating a loader.
        if (irvFile == null || !irvFile.exists())
            return infData;
        IRVFile iFile = new IRVFile();
        // The writer is handed to the IRV loader during load; 0 means success.
        int ret = iFile.load(irvFile,mirFileWriter);
        if (ret == 0){
            infData = new InfData();
            // Only header fields are copied for video; temp, irData, bitmaps and descInfo stay
            // null, so syncDescInfo(0) returns immediately.
            if(iFile.getHeader() != null){
                infData.headerEndTag = iFile.getHeader().getHeaderEndTag();
                infData.width = iFile.getHeader().getWidth();
                infData.height = iFile.getHeader().getHeight();
                infData.lightWidth = iFile.getHeader().getLightWidth();
                infData.lightHeight = iFile.getHeader().getLightHeight();
                infData.emissity = iFile.getHeader().getEmissity();
                infData.atmTemp = iFile.getHeader().getAtmoTemp();
                infData.atmPrem = iFile.getHeader().getAtmoPermeability();
                infData.humidity = iFile.getHeader().getHumidity();
                infData.reflectTemp = iFile.getHeader().getReflectTemp();
                infData.distance = iFile.getHeader().getDistance();
                infData.tempUnit = iFile.getHeader().getTempUnit();
                infData.tempRange = iFile.getHeader().getTempRange();
                infData.longitude = iFile.getHeader().getLongitude();
                infData.latitude = iFile.getHeader().getLatitude();
                infData.altitude = iFile.getHeader().getAltitude();
                infData.paletteIndex = iFile.getHeader().getPaletteIndex();
                infData.viewMode = iFile.getHeader().getViewMode();
                infData.K0 = iFile.getHeader().getK0();
                infData.K1 = iFile.getHeader().getK1();
                infData.B0 = iFile.getHeader().getB0();
                infData.B1 = iFile.getHeader().getB1();
                infData.irUnitSize = iFile.getHeader().getIRUnitSize();
                infData.tempUnitSize = iFile.getHeader().getTempUnitSize();
                infData.isPointTempON = iFile.getHeader().isPointTempON();
                infData.tempWidthParamHigh = iFile.getHeader().getTempWidthParamHigh();
                infData.tempWidthParamLow = iFile.getHeader().getTempWidthParamLow();
                infData.laserDistance = iFile.getHeader().getLaserDistance();
                infData.direction = iFile.getHeader().getDirection();
            }
            infData.syncDescInfo(0);
            //加载完成之后的一些手动处理的回调接口
            onLoadComplete(infData);
        }
        return infData;
    }




    /**保存文件。
     * @param dcFile 可见光文件
     * @param irFile  和可见光连着的红外文件
     * @return false表示保存失败
     */
    public boolean save(File dcFile,File irFile){
        // Both files must already exist and have the "-DC.jpg" and "-IR.jpg" suffixes; otherwise
        // nothing is written and false is returned. A null argument throws a NullPointerException
        // here.
        boolean isSuccess = false;
        if(dcFile.exists() && dcFile.getAbsolutePath().endsWith("-DC.jpg")
                && irFile.exists() && irFile.getAbsolutePath().endsWith("-IR.jpg")
        ){
            // Pushes the current fields into descInfo, creating it if needed, so the saved
            // description matches any edits.
            syncDescInfo(1);

            IInfFileSave infFileSave = new InfFileSaveImp();
            // The lambda supplies this instance to the writer as the data source for the file
            // contents.
            isSuccess = infFileSave.saveDCFile(dcFile,lightBitmap,() -> this);

            // The non-short-circuit &= still attempts the IR save after a failed DC save; the
            // result is true only if both saves succeed.
            isSuccess &= infFileSave.saveIRFile(irFile,irBitmap,() -> this);
        }
        return isSuccess;
    }
    /**保存文件。
     * @param irFile  红外文件
     * @return false表示保存失败
     */
    public boolean saveSimpleIR(File irFile){
        boolean isSuccess = false;
        // Only the IR file and its "-IR.jpg" suffix are checked, since no visible image is
        // written.
        if(irFile.exists() && irFile.getAbsolutePath().endsWith("-IR.jpg")
        ){
            syncDescInfo(1);
            IInfFileSave infFileSave = new InfFileSaveImp();

            isSuccess = infFileSave.saveIRFile(irFile,irBitmap,() -> this);
        }
        return isSuccess;
    }

    /**
     * Returns an instance holding only the field defaults, with no data arrays or bitmaps.
     */
    public static InfData create(){
        InfData infData = null;
        infData = new InfData();
        return infData;
    }
    /**
     * A null source yields null rather than an empty instance.
     */
    public static InfData clone(InfData infData){
        InfData copyInfDat = null;
        if(infData == null){
            return copyInfDat;
        }
        copyInfDat = new InfData();

        // Primitive fields are copied by value, so later edits to the copy leave the source
        // unchanged.
        copyInfDat.width = infData.width;
        copyInfDat.height = infData.height;
        copyInfDat.lightWidth = infData.lightWidth;
        copyInfDat.lightHeight = infData.lightHeight;
        copyInfDat.emissity = infData.emissity;
        copyInfDat.atmTemp = infData.atmTemp;
        copyInfDat.atmPrem = infData.atmPrem;
        copyInfDat.humidity = infData.humidity;
        copyInfDat.reflectTemp = infData.reflectTemp;
        copyInfDat.distance = infData.distance;
        copyInfDat.tempUnit = infData.tempUnit;
        copyInfDat.tempRange = infData.tempRange;
        copyInfDat.paletteIndex = infData.paletteIndex;
        // Strings are immutable, so sharing them between the copy and the source is enough.
        copyInfDat.sn =infData.sn;
        // descInfo is duplicated through its copy() so ROI edits on the copy do not reach the
        // source.
        copyInfDat.descInfo = infData.descInfo != null ? infData.descInfo.copy() : null;
        copyInfDat.time =infData.time;
        copyInfDat.longitude =infData.longitude;
        copyInfDat.latitude =infData.latitude;
        copyInfDat.altitude =infData.altitude;
        copyInfDat.fileVersion =infData.fileVersion;
        copyInfDat.productor =infData.productor;
        copyInfDat.len =infData.len;
        copyInfDat.type =infData.type;
        copyInfDat.viewMode =infData.viewMode;
        copyInfDat.K0 =infData.K0;
        copyInfDat.K1 =infData.K1;
        copyInfDat.B0 =infData.B0;
        copyInfDat.B1 =infData.B1;
        copyInfDat.irUnitSize =infData.irUnitSize;
        copyInfDat.tempUnitSize =infData.tempUnitSize;
        copyInfDat.isPointTempON =infData.isPointTempON;
        copyInfDat.tempWidthParamHigh =infData.tempWidthParamHigh;
        copyInfDat.tempWidthParamLow =infData.tempWidthParamLow;
        copyInfDat.laserDistance =infData.laserDistance;
        copyInfDat.direction =infData.direction;


        // Arrays are copied with Arrays.copyOf so the copy gets its own buffers; null arrays stay
        // null.
        if(infData.headerEndTag != null){
            copyInfDat.headerEndTag = Arrays.copyOf(infData.headerEndTag,infData.headerEndTag.length);
        }

        if(infData.temp != null){
            copyInfDat.temp = Arrays.copyOf(infData.temp,infData.temp.length);
        }

        // The source's own originalIrData is not carried over; the copy's baseline becomes the
        // source's current irData.
        if(infData.irData != null){
            copyInfDat.irData = Arrays.copyOf(infData.irData,infData.irData.length);
            // 副本的原始数据取自当前的irData
            copyInfDat.originalIrData = Arrays.copyOf(infData.irData,infData.irData.length);
        }

        // Copied as mutable ARGB_8888 bitmaps (the second argument true), so the copy can be drawn
        // on without touching the source bitmaps.
        if(infData.lightBitmap != null){
            copyInfDat.lightBitmap = infData.lightBitmap.copy(Bitmap.Config.ARGB_8888,true);
        }


        if(infData.irBitmap != null){
            copyInfDat.irBitmap = infData.irBitmap.copy(Bitmap.Config.ARGB_8888,true);
        }

        return copyInfDat;
    }

    /**
     * State 0 reads descInfo into the fields after loading; state 1 writes the fields into
     * descInfo before saving; any other value does nothing.
     */
    private void syncDescInfo(int state){
        if(state == 0){
            // 加载之后解析desc.拿desc更新属性
            if(descInfo == null){
                // Without a description there is nothing to read, so the loaded field values
                // stand.
                return;
            }
            descInfo.loadSyncInfData(this);
        }else if(state == 1){
            // 要保存之前，先把属性更新到desc.
            if(descInfo == null){
                // Saving always needs a description, so one is created from the current fields if
                // none was loaded.
                descInfo = new DescInfo();
            }
            descInfo.saveSyncInfData(this);
        }
    }

    /**
     * Defaults to an empty string and is replaced only when the loaded input has an IR data block.
     */
    public String productor = "";
    public byte len = 0;



    public String type = "";

     /**
      * Called by every loader as its last step, only on success, so the handler receives a fully
      * populated and synced instance.
      */
     private static void onLoadComplete(InfData infData){
        LoadCompleteHandle.handle(infData);
     }

}
