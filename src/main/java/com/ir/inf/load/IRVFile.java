/*
 * Streams IR frames out of a packed file. After the header come repeated packages, each holding
 * zstd-compressed data for up to getFrameCountInPackage frames. Every frame in the decompressed
 * data is irSize bytes preceded by 8 extra bytes. Each frame's irSize bytes are copied out and
 * passed to the listener in file order. Frames are not kept; only the header stays readable
 * afterwards.
 */
package com.ir.inf.load;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.github.luben.zstd.Zstd;
import com.ir.inf.ConvertUtils;
import com.ir.inf.core.IIRHeader;
import com.ir.inf.core.IRHeader;

import java.io.File;

public class IRVFile implements IIRVFileLoad {
    private byte[] headerBytes;
    private byte[] drcBytes;
    private float[] temp;
    private IIRHeader header;


    /**
     * @return 0:加载完成
     * -2 其他错误
     */
    @Override
    public int load(File source, IIRVFileWriter listener) {
        byte[] datas = FileIOUtils.readFile2BytesByChannel(source);
        try {
            short headerFirst = ConvertUtils.convertBytes2Short(new byte[]{datas[2], datas[3]}, false);
            if (headerFirst != 0x100 && headerFirst != 0x080){
                System.out.println("IRGFile load error: 文件头格式有误");
                return -2;
            }
            headerBytes = ArrayUtils.subArray(datas,0, headerFirst);
            // Clears any header cached by an earlier load, so getHeader parses the new bytes.
            header = null;
            if (getHeader() == null){
                System.out.println("IRGFile load error: 文件头格式有误。");
                return -2;
            }
            getHeader().getFrameCount();
            int onePackFrameCount = getHeader().getFrameCountInPackage();
            long irSizeLong = (long) getHeader().getWidth() * getHeader().getHeight();
            // The buffer for one package must fit in an int-sized array.
            if (getHeader().getWidth() < 0 || getHeader().getHeight() < 0 || onePackFrameCount < 0
                    || (irSizeLong + 8) * onePackFrameCount > Integer.MAX_VALUE) {
                return -2;
            }
            int irSize = (int) irSizeLong;
            // For example, 256×192 gives 49152 bytes per frame, or 49160 with the 8-byte prefix.
            // Ten frames per package then need a 491600-byte buffer.
            byte[] irBytes = new byte[(irSize + 8) * onePackFrameCount];
            int index = headerFirst;
            System.out.println("source.length===>" + datas.length);
            do {
                // 每个包: 4字节长度 + zstd压缩数据 + 2字节结束符
                int packageTemp = ConvertUtils.convertBytes2Int(datas[index], datas[index + 1], datas[index + 2], datas[index + 3]);
                index += 4;
                // A negative length aborts with -2. A package that would run past the file ends
                // the load with 0, and frames from earlier packages have already been delivered.
                if (packageTemp < 0) {
                    return -2;
                }
                long packageEndLong = (long) index + packageTemp;
                if (packageEndLong > datas.length) {
                    return 0;
                }
                int packageEnd = (int) packageEndLong;
                if (packageEnd > datas.length) {
                    return 0;
                }
                byte[] oriData = new byte[packageTemp];
                System.arraycopy(datas, index, oriData, 0, packageTemp);
                try {
                    long decompressed = Zstd.decompress(irBytes, oriData);
                    // The frame count comes from the decompressed size and is capped at the
                    // package's frame count. For example, 491600 decompressed bytes with 49160
                    // bytes per frame gives 10 frames, and a zstd error gives 0 frames.
                    int frames = Zstd.isError(decompressed) ? 0
                            : (int) Math.min(onePackFrameCount, decompressed / (irSize + 8));
                    for (int i = 0; i < frames; i++) {
                        byte[] ir = new byte[irSize];
                        // Frame i starts after i whole frames plus its own 8-byte prefix. For
                        // example, i=1 gives 49152+16=49168.
                        System.arraycopy(irBytes, i * irSize + 8 * (i + 1), ir, 0, irSize);
                        listener.write(ir);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                byte[] end = new byte[2];
                // The two terminator bytes are copied but not compared. If they lie past the
                // file's end, the copy throws and the outer handler returns -2.
                System.arraycopy(datas, packageEnd, end, 0, 2);
                index = packageEnd + 2;
                System.out.println("index="+index);
            } while ((index < datas.length));
            return 0;
        } catch (Exception e) {
            return -2;
        }
    }

    @Override
    public IIRHeader getHeader() {
        if (headerBytes == null) {
            return null;
        }
        if (header == null) {
            header = IRHeader.build(headerBytes);
        }
        return header;
    }
}
