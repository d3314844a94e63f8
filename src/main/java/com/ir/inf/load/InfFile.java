/*
 * Loads a pair of files, with files[0] as the visible-light file and files[1] as the IR file, and
 * keeps the decoded pieces for the getters. The DCFile result decides which parser pair is used.
 * Code 0 selects the new DCFile/IRFile readers, and code -1 selects the old OldDCFile/OldIRFile
 * readers. loadSimpleIRFile reads only an IR file through OldIRFile.
 */
package com.ir.inf.load;

import android.graphics.Bitmap;

import com.ir.inf.core.IIRData;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.util.InfUtil;

import java.io.File;

public class InfFile implements IInfFile {
    private IIRHeader iRHeader;
    private Bitmap lightBitmap;
    private Bitmap irBitmap;
    private IIRData irData;
    private byte[] irBytes;


    @Override
    public Bitmap getLightBitmap() {
        return lightBitmap;
    }

    @Override
    public Bitmap getIrBitmap() {
        return irBitmap;
    }

    @Override
    public IIRData getIRData() {
        return irData;
    }

    @Override
    public IIRHeader getHeader() {
        return iRHeader;
    }

    @Override
    public byte[] getIrByte() {
        return irBytes;
    }


    @Override
    public boolean load(File[] files) {
        // When the check fails, nothing is parsed, the fields keep their previous values, and
        // false is returned.
        boolean exist = InfUtil.checkInfFileSimple(files);
        if (exist){
            DCFile idcFile = new DCFile();
            int err = idcFile.load(files[0]);
            if (err==0){
                IRFile iirFile = new IRFile();
                iirFile.load(files[1]);
                lightBitmap = idcFile.getLightBitmap();
                irBitmap = iirFile.getBitmap();
                irData = iirFile.getIRData();
                // In the new format, the header and IR bytes come from the visible-light file. In
                // the old branch, they come from the IR file instead.
                iRHeader = idcFile.getHeader();
                irBytes = idcFile.getIrByte();
            }else if (err == -1){
                OldDCFile _idcFile = new OldDCFile();
                 _idcFile.load(files[0]);
                OldIRFile _iirFile = new OldIRFile();
                _iirFile.load(files[1]);
                lightBitmap = _idcFile.getLightBitmap();
                irBitmap = _iirFile.getBitmap();
                irData = _iirFile.getIRData();
                iRHeader = _iirFile.getHeader();
                irBytes = _iirFile.getIrByte();
            }else if (err == -2){
                return false;
            }
        }
        return exist;
    }

    @Override
    public boolean loadSimpleIRFile(File sourceRRFile) {
        if (sourceRRFile==null|| !sourceRRFile.exists()){
            return false;
        }
        OldIRFile _iirFile = new OldIRFile();
        int err = _iirFile.load(sourceRRFile);
        if (err==0){
            irBitmap = _iirFile.getBitmap();
            irData = _iirFile.getIRData();
            iRHeader = _iirFile.getHeader();
            irBytes = _iirFile.getIrByte();
            return true;
        }else if (err == -1){
            irBitmap = _iirFile.getBitmap();
            irData = _iirFile.getIRData();
            iRHeader = _iirFile.getHeader();

            if (irData!=null){
                if (irData.getDescription()!=null){
                    if (irData.getDescription().grayInfo!=null){
                        irBytes = irData.getDescription().grayInfo.toBytes();
                    }
                }
                if (irBytes==null){
                    // Otherwise irBytes is computed from the width, height and temperatures.
                    irBytes = InfUtil.tempsToY(irData.getWidth(), irData.getHeight(), irData.getTemp());
                }
            }
            return true;
        }
        return false;
    }
}
