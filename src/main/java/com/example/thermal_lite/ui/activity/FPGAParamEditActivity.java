/*
 * Lets the user view and edit a JSON array of FPGA parameters kept as fpga.json under
 * Const.DATA_FILE_SAVE_PATH. On start the file is seeded from the bundled asset if absent, parsed,
 * and shown in the editor along with its file name. Saving re-parses the edited text as a
 * JSONArray before writing it back. It then flags DeviceIrcmdControlManager so the parameters are
 * sent to the device again. FPGA_PARAM_PATH is set in initFpgaContent and read by the save and
 * file-name steps, so those rely on initData having run first.
 */
package com.example.thermal_lite.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gartelor.commoncomponent.Const;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.util.FileUtil;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.ActivityFpgaParamEditBinding;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class FPGAParamEditActivity extends BaseActivity<BaseViewModel, ActivityFpgaParamEditBinding> implements View.OnClickListener{
    private final static String TAG = "FPGAParamEditActivity";
    private String FPGA_PARAM_PATH ;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the listeners are attached, so the editor is already filled when the buttons
        // become active.
        initFpgaContent();
        mBinding.editClose.setOnClickListener(this);
        mBinding.saveApply.setOnClickListener(this);
        mBinding.tvFileName.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fpga_param_edit;
    }

   private void initFpgaContent(){
        try {
            FPGA_PARAM_PATH = Const.DATA_FILE_SAVE_PATH + File.separator + "fpga.json";
            File fpgaFile = new File(FPGA_PARAM_PATH);
            // The asset is copied only when no file exists, so earlier saved edits survive and are
            // not overwritten by the bundled default.
            if(!fpgaFile.exists())
                FileUtil.copyAssetsBigDataToSD(mThisActivity, "fpga.json", FPGA_PARAM_PATH);
            String fpgaString = FileUtil.getStringFromFile(FPGA_PARAM_PATH) ;
            // Any failure from here on, such as text that is not a JSON array, is caught below.
            // The editor is then left without content and the file-name label is not set.
            JSONArray jsonArray = new JSONArray(fpgaString);
            Log.i(TAG, "text jsonArray : " + jsonArray.toString());
            // The text is shown in JSONArray's compact toString form, not the file's original
            // formatting.
            mBinding.etEditFpga.setText(jsonArray.toString());
            setFileName();
        }catch (Exception e ){
            e.printStackTrace();
        }
   }


   private void saveAndApplyNewFpga() {
       try {
           String fpgaText = mBinding.etEditFpga.getText().toString();
           // Parsing before writing keeps invalid text off disk. On a JSONException the file and
           // the resend flag are both left unchanged and only the error toast appears.
           JSONArray jsonObject = new JSONArray(fpgaText);
           Log.i(TAG, "text jsonObject : " + jsonObject.toString());
           // The normalized string from the parsed array is what gets saved, so whitespace typed
           // by the user is not kept.
           FileUtil.saveStringToFile(jsonObject.toString(), FPGA_PARAM_PATH);
           Toast.makeText(mThisActivity, "保存成功", Toast.LENGTH_LONG).show();
           //标记需要重新写入FPGA
           DeviceIrcmdControlManager.getInstance().setSendFPGACommand(true);
       }catch (JSONException e) {
           e.printStackTrace();
           Toast.makeText(mThisActivity,"json格式有误,eg:请检查是否误删冒号(:)", Toast.LENGTH_LONG).show();
       }
   }


   private void setFileName(){
        if(!TextUtils.isEmpty(FPGA_PARAM_PATH)){
            // split takes a regex, and with "/" as the separator the last piece is the bare name,
            // for example "fpga.json".
            String[] splitPaths = FPGA_PARAM_PATH.split(File.separator);
            String filename = splitPaths[splitPaths.length - 1];
            mBinding.tvFileName.setText(filename);
        }
   }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.editClose){
            finish();
        }else if(v.getId() == R.id.saveApply){
            saveAndApplyNewFpga();
        }
    }



}
