/*
 * Builds the FPGA parameter editor through Robolectric and reads fpga.json under the app's data
 * path. It then types text that lacks the colon between key and value and presses save. Finally it
 * checks that the file content is unchanged and that the JSON-format error toast was the latest
 * one shown.
 */
package com.example.thermal_lite.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.thermal_lite.R;
import com.gartelor.commoncomponent.Const;
import com.gartelor.commonlibrary.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The FPGA editor keeps its file when the text saved is not a JSON array.
 */
@RunWith(RobolectricTestRunner.class)
public class FPGAParamEditActivityTest {

    @Test
    public void textThatIsNoJsonArrayIsNotSaved() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById looks them up.
        ActivityController<FPGAParamEditActivity> edit = Robolectric.buildActivity(FPGAParamEditActivity.class).setup();
        String path = Const.DATA_FILE_SAVE_PATH + File.separator + "fpga.json";
        // The content is read before the click, so any write the save makes would show up as a
        // difference in the comparison below.
        String before = FileUtil.getStringFromFile(path);

        ((EditText) edit.get().findViewById(R.id.etEditFpga)).setText("{\"bypass\" 1}");
        edit.get().findViewById(R.id.saveApply).performClick();

        assertEquals(before, FileUtil.getStringFromFile(path));
        assertEquals("json格式有误,eg:请检查是否误删冒号(:)", ShadowToast.getTextOfLatestToast());
        edit.pause().stop().destroy();
    }
}
