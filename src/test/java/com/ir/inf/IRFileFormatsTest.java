/*
 * Builds a small IR picture (8 by 6 IR pixels with a 16 by 12 visible image) and writes it in a
 * temporary folder as an INF pair, a single IR file, a hand-assembled IRG file and a
 * hand-assembled IRV video. Each one is then read back through INFFileUtils, DCFile or
 * InfData.loadIRVFile. picture() is the common source of every field compared after loading. The
 * IRG and IRV tests place raw blocks after the bytes from IRHeader.build().save, so the order in
 * which they concatenate blocks is the layout the loaders parse. DCFile.load's results separate a
 * good file (0), a bare JPEG (-1) and a truncated file (-2).
 */
package com.ir.inf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.FileIOUtils;
import com.github.luben.zstd.Zstd;
import com.ir.inf.bean.DescInfo;
import com.ir.inf.bean.RoiInfo;
import com.ir.inf.core.IRHeader;
import com.ir.inf.load.DCFile;
import com.ir.tas.base.utils.INFFileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The IR picture and video files the gallery opens: INF pairs (visible-light DC file plus IR
 * file), single old-style IR files, IRG and IRV files, written and read back through the tree's
 * own loaders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IRFileFormatsTest {
    private static final int W = 8;
    private static final int H = 6;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every field gets a distinct value that is not its default, so a loader that drops or swaps
     * one is caught. Temperatures rise by 0.5 per pixel (20.0 up to 43.5 over 48 pixels) and
     * irData by 5, wrapping as signed bytes (pixel 26 gives 130, stored as -126).
     */
    private static InfData picture() {
        InfData data = InfData.create();
        data.width = W;
        data.height = H;
        data.lightWidth = 16;
        data.lightHeight = 12;
        data.emissity = 0.95f;
        data.atmTemp = 21.5f;
        data.reflectTemp = 30f;
        data.distance = 2.5f;
        data.humidity = 0.4f;
        data.paletteIndex = 3;
        data.tempWidthParamHigh = 80f;
        data.tempWidthParamLow = 10f;
        data.sn = "SN-0001";
        data.time = "20260101120000";
        data.temp = new float[W * H];
        data.irData = new byte[W * H];
        for (int i = 0; i < W * H; i++) {
            data.temp[i] = 20f + i * 0.5f;
            data.irData[i] = (byte) (i * 5);
        }
        data.lightBitmap = solid(16, 12, Color.BLUE);
        data.irBitmap = solid(W, H, Color.RED);
        return data;
    }

    /**
     * An ARGB_8888 bitmap filled with one colour; after loading only sizes are checked, so the
     * colours only keep the two images apart.
     */
    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Encodes a solid green image as a quality-90 JPEG, used as the visible-light block of the IRG
     * file, as a bare old-format DC file and as the JPEG next to the IRG file.
     */
    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        solid(w, h, Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Joins the byte arrays in argument order, so a file can be built from separately prepared
     * blocks.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void infPairIsSavedAndLoadedBack() throws Exception {
        File dc = folder.newFile("a-DC.jpg");
        File ir = folder.newFile("a-IR.jpg");
        InfData saved = picture();
        // save writes both files and reports success. Only the IR path is handed to the loader
        // afterwards, and the light bitmap checks show that the DC data was read as well.
        assertTrue(saved.save(dc, ir));

        InfData loaded = INFFileUtils.getGWorIrgFileData(ir.getAbsolutePath());
        assertNotNull(loaded);
        assertEquals(W, loaded.width);
        assertEquals(H, loaded.height);
        assertEquals(16, loaded.lightWidth);
        assertEquals(12, loaded.lightHeight);
        assertArrayEquals(saved.temp, loaded.temp, 0f);
        assertArrayEquals(saved.irData, loaded.irData);
        assertEquals(0.95f, loaded.emissity, 1e-4f);
        assertEquals(21.5f, loaded.atmTemp, 1e-3f);
        assertEquals(30f, loaded.reflectTemp, 1e-3f);
        // Only the integer part of the distance is compared, 2 from 2.5.
        assertEquals(2, (int) loaded.distance);
        assertEquals(0.4f, loaded.humidity, 1e-4f);
        assertEquals(3, loaded.paletteIndex);
        // The palette bounds are accepted within 0.11 of what was saved, unlike the other values.
        assertEquals(80f, loaded.tempWidthParamHigh, 0.11f);
        assertEquals(10f, loaded.tempWidthParamLow, 0.11f);
        assertEquals("SN-0001", loaded.sn);
        assertEquals("20260101120000", loaded.time);
        assertNotNull(loaded.lightBitmap);
        assertEquals(16, loaded.lightBitmap.getWidth());
        assertNotNull(loaded.irBitmap);
        assertEquals(W, loaded.irBitmap.getWidth());
    }

    @Test
    public void dcFileTellsNewFromOldAndBroken() throws Exception {
        File dc = folder.newFile("b-DC.jpg");
        File ir = folder.newFile("b-IR.jpg");
        assertTrue(picture().save(dc, ir));
        DCFile newFile = new DCFile();
        // A file written by save loads with 0; the header width and an IR array of W*H = 48 bytes
        // show that the IR block was found.
        assertEquals(0, newFile.load(dc));
        assertEquals(W, newFile.getHeader().getWidth());
        assertEquals(W * H, newFile.getIrByte().length);

        // a bare JPEG is the old WEB format
        File old = folder.newFile("old-DC.jpg");
        FileIOUtils.writeFileFromBytesByStream(old, jpeg(16, 12));
        assertEquals(-1, new DCFile().load(old));

        // a header that claims more IR data than the file holds
        byte[] bytes = FileIOUtils.readFile2BytesByChannel(dc);
        // Dropping the last 10 bytes leaves less data than the header declares, and load reports
        // that case as -2 rather than -1.
        byte[] cut = new byte[bytes.length - 10];
        System.arraycopy(bytes, 0, cut, 0, cut.length);
        File broken = folder.newFile("c-DC.jpg");
        FileIOUtils.writeFileFromBytesByStream(broken, cut);
        assertEquals(-2, new DCFile().load(broken));
    }

    @Test
    public void oldIrFileAloneIsSavedAndLoadedBack() throws Exception {
        File ir = folder.newFile("single-IR.jpg");
        InfData saved = picture();
        // A description is attached so the check below shows that the single-file format carries
        // descInfo text.
        saved.descInfo = new DescInfo();
        saved.descInfo.text = "boiler room";
        assertTrue(saved.saveSimpleIR(ir));

        // no -DC.jpg partner: the single IR file path
        InfData loaded = INFFileUtils.getGWorIrgFileData(ir.getAbsolutePath());
        assertNotNull(loaded);
        assertArrayEquals(saved.temp, loaded.temp, 0f);
        assertArrayEquals(saved.irData, loaded.irData);
        assertEquals("boiler room", loaded.descInfo.text);
        // With no DC file beside it, the loaded picture has no light bitmap but still has an IR
        // bitmap.
        assertNull(loaded.lightBitmap);
        assertNotNull(loaded.irBitmap);
    }

    @Test
    public void irgFileIsLoadedWithTemperaturesAndRoi() throws Exception {
        InfData info = picture();
        // The file is header, IR bytes, temperature words, visible JPEG, three audio bytes and ROI
        // JSON, in that order; roiAddress below depends on that order.
        byte[] header = IRHeader.build().save(info);
        byte[] temps = new byte[W * H * 2];
        for (int i = 0; i < W * H; i++) {
            // stored as Kelvin * 10, little-endian
            int k10 = Math.round((info.temp[i] + 273.15f) * 10);
            temps[2 * i] = (byte) k10;
            temps[2 * i + 1] = (byte) (k10 >> 8);
        }
        byte[] light = jpeg(16, 12);
        byte[] audio = {9, 9, 9};
        byte[] roi = "[{\"roiName\":\"R1\",\"roiType\":\"RectShape\",\"tempArea\":[1,1,4,3]}]".getBytes(StandardCharsets.UTF_8);
        // The ROI offset is the sum of all earlier block lengths; with W*H = 48 that is 48 IR
        // bytes and 96 temperature bytes, plus the header, JPEG and audio lengths.
        int roiAddress = header.length + info.irData.length + temps.length + light.length + audio.length;
        // the ROI block's address: header bytes 178-185
        for (int i = 0; i < 8; i++) {
            // Eight little-endian bytes. The cast to long comes before the shift, so shifts of 32
            // to 56 give 0, whereas an int shifted by 32 would not move at all.
            header[178 + i] = (byte) ((long) roiAddress >> (8 * i));
        }
        File irg = folder.newFile("d.irg");
        File jpg = folder.newFile("d.jpg");
        FileIOUtils.writeFileFromBytesByStream(irg, concat(header, info.irData, temps, light, audio, roi));
        // A W by H JPEG with the same base name is written next to the IRG file; the irBitmap
        // width asserted below matches its size.
        FileIOUtils.writeFileFromBytesByStream(jpg, jpeg(W, H));

        InfData loaded = INFFileUtils.getGWorIrgFileData(irg.getAbsolutePath());
        assertNotNull(loaded);
        assertEquals(W, loaded.width);
        assertArrayEquals(info.irData, loaded.irData);
        for (int i = 0; i < W * H; i++) {
            assertEquals(info.temp[i], loaded.temp[i], 0.06f);
        }
        List<RoiInfo> rois = loaded.descInfo.roi;
        assertEquals(1, rois.size());
        assertEquals("RectShape", rois.get(0).roiType);
        // The rectangle's tempArea comes back as the four integers written in the JSON.
        assertArrayEquals(new int[]{1, 1, 4, 3}, rois.get(0).tempArea);
        assertEquals(16, loaded.lightBitmap.getWidth());
        assertEquals(W, loaded.irBitmap.getWidth());
    }

    @Test
    public void irvVideoDeliversEveryFrame() throws Exception {
        InfData info = picture();
        byte[] header = IRHeader.build().save(info);
        // Two frames per package, so the two packages written below give the four frames expected
        // at the end.
        header[102] = 2; // frames per package
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(header, 0, header.length);
        for (int p = 0; p < 2; p++) {
            // A package is two frames, each preceded by 8 bytes: frame f's data starts at 8*(f+1)
            // + f*W*H, which is 8 and 64 for W*H = 48, in a buffer of (48 + 8) * 2 = 112 bytes.
            byte[] raw = new byte[(W * H + 8) * 2];
            for (int f = 0; f < 2; f++) {
                for (int i = 0; i < W * H; i++) {
                    // Each data byte is the frame's overall index p*2 + f, from 0 to 3, so the
                    // last byte of every delivered frame shows its position.
                    raw[f * W * H + 8 * (f + 1) + i] = (byte) (p * 2 + f);
                }
            }
            byte[] packed = Zstd.compress(raw);
            int n = packed.length;
            // Each package is written as a 4-byte little-endian compressed length, then the Zstd
            // bytes, then two fixed trailing bytes.
            file.write(new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)}, 0, 4);
            file.write(packed, 0, n);
            file.write(new byte[]{(byte) 0xEE, (byte) 0xFF}, 0, 2);
        }
        File irv = folder.newFile("e.irv");
        FileIOUtils.writeFileFromBytesByStream(irv, file.toByteArray());

        List<byte[]> frames = new ArrayList<>();
        // The callback receives each decoded frame, and frames::add keeps them in delivery order.
        InfData loaded = InfData.loadIRVFile(irv, frames::add);
        assertNotNull(loaded);
        assertEquals(W, loaded.width);
        assertEquals(0.95f, loaded.emissity, 1e-4f);
        assertEquals(4, frames.size());
        for (int f = 0; f < 4; f++) {
            assertEquals(W * H, frames.get(f).length);
            // Every frame is W*H bytes long and frame f ends with byte f, so all four arrive
            // complete and in order.
            assertEquals(f, frames.get(f)[W * H - 1]);
        }
    }
}
