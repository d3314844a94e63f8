/*
 * Post-load fix-ups applied to an InfData, in a fixed order: palette setup first, then trimming of
 * concatenated images.
 */
package com.ir.inf.load;

import com.ir.inf.InfData;
import com.ir.inf.util.InfUtil;

import java.util.Arrays;

public class LoadCompleteHandle {
    public static void handle(InfData infData){
        hanColorPad(infData);
        hanConcatImage(infData);
    }

    public static void hanColorPad(InfData infData){
        if (infData!=null&&infData.descInfo!=null&&infData.descInfo.colorVersion!=null){
            InfUtil.initPaletteBytes(infData.descInfo.colorVersion);
        }
    }

    public static void hanConcatImage(InfData infData){
        if (infData!=null){
            // When isConcat is 2, only the first 1/count of the pixels is kept. For example,
            // 256×384 with count 2 keeps 49152 values and sets height to 192. The arrays are
            // trimmed before height changes, because the new length is computed from the original
            // height.
            if (infData.descInfo!=null && infData.descInfo.isConcat==2 && infData.descInfo.concatParam!=null && infData.descInfo.concatParam.count>0){
                infData.irData = Arrays.copyOf(infData.irData,(infData.width*infData.height)/infData.descInfo.concatParam.count);
                // The copy of the original IR data is taken from the already trimmed irData.
                infData.originalIrData = Arrays.copyOf(infData.irData,infData.irData.length);
                infData.temp = Arrays.copyOf(infData.temp,(infData.width*infData.height)/infData.descInfo.concatParam.count);
                infData.height = infData.height/infData.descInfo.concatParam.count;
            }
        }
    }
}
