/*
 * Lets the user pick one ISP parameter JSON file from a spinner, edit its text, save it back to
 * storage, and then notify the device control manager. initData first fills paramPathList through
 * initFpgaContent, which copies any missing file from the app assets, and only then wires up the
 * spinner. Each spinner selection stores its position in currentParamPathPosition and loads that
 * file into the editor. The save button writes to the path at that same position. Spinner position
 * i and paramPathList index i must therefore refer to the same file.
 */
package com.example.thermal_lite.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.gartelor.commoncomponent.Const;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.util.FileUtil;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.ActivityIspParamEditBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own click listener and spinner listener, so both callbacks share
 * currentParamPathPosition and paramPathList directly.
 */
public class ISPParamEditActivity extends BaseActivity<BaseViewModel, ActivityIspParamEditBinding> implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "ISPParamEditActivity";

    private ArrayAdapter<String> ispConfigAdapter;

    /**
     * Nineteen spinner labels. Their order must match the order of the paramPathList.add calls in
     * initFpgaContent, because both handlers look up paramPathList by spinner position. Inserting
     * a label here without a matching add at the same place shifts every later file by one.
     */
    private static final String[] ispConfigArray = {"agc","cec","dbl","dde1_dde2","ddep","fnr","hbc_vbc_dpc","ide","lce","movd","nab","nle","rmvc","sd","sharp","sl1&sl2","snr","snrp","zoom"};

    /**
     * Index into paramPathList of the selected file. onItemSelected sets it before reading, so it
     * points at the new selection even if that file then fails to load. onClick saves to whatever
     * index it holds.
     */
    private int currentParamPathPosition;

    /**
     * Each is set once in initFpgaContent; the handlers read paths through paramPathList rather
     * than through these fields.
     */
    private String agc_param_path;
    private String cec_param_path;
    private String dbl_param_path;
    private String dde1_dde2_param_path;
    private String ddep_param_path;
    private String fnr_param_path;
    private String hbc_vbc_dpc_param_path;
    private String ide_param_path;
    private String lce_param_path;
    private String movd_param_path;
    private String nab_param_path;
    private String nle_param_path;
    private String rmvc_param_path;
    private String sd_param_path;
    private String sharp_param_path;
    private String sl1sl2_param_path;
    private String snr_param_path;
    private String snrp_param_path;
    private String zoom_param_path;

    /**
     * Filled once, in spinner order, by initFpgaContent. Until then any get(position) call would
     * throw IndexOutOfBoundsException.
     */
    private final List<String> paramPathList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        // Runs before the adapter and listener are set, so the list holds all nineteen paths by
        // the time a selection callback reads it.
        initFpgaContent();

        mBinding.editClose.setOnClickListener(this);
        mBinding.saveApply.setOnClickListener(this);

        ispConfigAdapter = new ArrayAdapter<>(this, R.layout.spinner_custom, ispConfigArray);
        mBinding.spIspConfig.setAdapter(ispConfigAdapter);
        mBinding.spIspConfig.setOnItemSelectedListener(this);

        // Position 0 makes agc the first file loaded; the actual read happens in onItemSelected,
        // not here.
        currentParamPathPosition = 0;
        mBinding.spIspConfig.setSelection(currentParamPathPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_isp_param_edit;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.editClose) {
            finish();
        } else if (view.getId() == R.id.saveApply) {
            //点击保存，识别返回edit框数据是否合法，再执行保存操作
            try {
                // Parsing with new JSONArray is the validity check: text that is not a well-formed
                // JSON array throws JSONException before saveStringToFile runs, so the stored file
                // is left as it was. What gets written is the array re-serialised by toString, so
                // the user's formatting is not kept; for example, [ {"a" : 1} ] is stored as
                // [{"a":1}].
                String writeStr = mBinding.etEditFpga.getText().toString();
                FileUtil.saveStringToFile(new JSONArray(writeStr).toString(), paramPathList.get(currentParamPathPosition));

                // Reached only if the write above returned without a JSONException. The manager is
                // given the path of the file just written, and then sendISPParam is called.
                final DeviceIrcmdControlManager deviceIrcmdControlManager = DeviceIrcmdControlManager.getInstance();
                deviceIrcmdControlManager.setISPChangePath(paramPathList.get(currentParamPathPosition));
                deviceIrcmdControlManager.sendISPParam();
                Toast.makeText(mThisActivity, "保存成功", Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mThisActivity, "json格式有误,eg:请检查是否误删冒号(:)", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the spinner with ID spIspConfig is handled; other AdapterViews fall through.
        if (parent.getId() == R.id.spIspConfig) {
            currentParamPathPosition = position;
            try {
                // The file must hold a JSON array. It is parsed and re-serialised, so the editor
                // shows it in compact single-line form. Any failure while reading or parsing is
                // only printed, and the editor keeps the text of the previous selection.
                String textDec = FileUtil.getStringFromFile(paramPathList.get(position));
                Log.i(TAG, "textDec = " + textDec);
                JSONArray jsonArray = new JSONArray(textDec);
                mBinding.etEditFpga.setText(jsonArray.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds each path as Const.DATA_FILE_SAVE_PATH plus "/" plus name.json; for example, agc
     * becomes DATA_FILE_SAVE_PATH/agc.json. A missing file is copied from the asset
     * isp/<name>.json, while an existing one is left untouched, so earlier saves are kept across
     * launches. Each path is added whether or not the copy succeeded, which keeps list positions
     * aligned with the spinner.
     */
    private void initFpgaContent() {


        agc_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "agc.json";
        File cur_agc_param_path = new File(agc_param_path);
        if (!cur_agc_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/agc.json", agc_param_path);
        }
        paramPathList.add(agc_param_path);

        cec_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "cec.json";
        File cur_cec_param_path = new File(cec_param_path);
        if (!cur_cec_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/cec.json", cec_param_path);
        }
        paramPathList.add(cec_param_path);

        dbl_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "dbl.json";
        File cur_dbl_param_path = new File(dbl_param_path);
        if (!cur_dbl_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/dbl.json", dbl_param_path);
        }
        paramPathList.add(dbl_param_path);

        dde1_dde2_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "dde1_dde2.json";
        File cur_dde1_dde2_param_path = new File(dde1_dde2_param_path);
        if (!cur_dde1_dde2_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/dde1_dde2.json", dde1_dde2_param_path);
        }
        paramPathList.add(dde1_dde2_param_path);

        ddep_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "ddep.json";
        File cur_ddep_param_path = new File(ddep_param_path);
        if (!cur_ddep_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/ddep.json", ddep_param_path);
        }
        paramPathList.add(ddep_param_path);

        fnr_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "fnr.json";
        File cur_fnr_param_path = new File(fnr_param_path);
        if (!cur_fnr_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/fnr.json", fnr_param_path);
        }
        paramPathList.add(fnr_param_path);

        hbc_vbc_dpc_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "hbc_vbc_dpc.json";
        File cur_hbc_vbc_dpc_param_path = new File(hbc_vbc_dpc_param_path);
        if (!cur_hbc_vbc_dpc_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/hbc_vbc_dpc.json", hbc_vbc_dpc_param_path);
        }
        paramPathList.add(hbc_vbc_dpc_param_path);

        ide_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "ide.json";
        File cur_ide_param_path = new File(ide_param_path);
        if (!cur_ide_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/ide.json", ide_param_path);
        }
        paramPathList.add(ide_param_path);

        lce_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "lce.json";
        File cur_lce_param_path = new File(lce_param_path);
        if (!cur_lce_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/lce.json", lce_param_path);
        }
        paramPathList.add(lce_param_path);

        movd_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "movd.json";
        File cur_movd_param_path = new File(movd_param_path);
        if (!cur_movd_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/movd.json", movd_param_path);
        }
        paramPathList.add(movd_param_path);

        nab_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "nab.json";
        File cur_nab_param_path = new File(nab_param_path);
        if (!cur_nab_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/nab.json", nab_param_path);
        }
        paramPathList.add(nab_param_path);

        nle_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "nle.json";
        File cur_nle_param_path = new File(nle_param_path);
        if (!cur_nle_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/nle.json", nle_param_path);
        }
        paramPathList.add(nle_param_path);

        rmvc_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "rmvc.json";
        File cur_rmvc_param_path = new File(rmvc_param_path);
        if (!cur_rmvc_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/rmvc.json", rmvc_param_path);
        }
        paramPathList.add(rmvc_param_path);

        sd_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "sd.json";
        File cur_sd_param_path = new File(sd_param_path);
        if (!cur_sd_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/sd.json", sd_param_path);
        }
        paramPathList.add(sd_param_path);

        sharp_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "sharp.json";
        File cur_sharp_param_path = new File(sharp_param_path);
        if (!cur_sharp_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/sharp.json", sharp_param_path);
        }
        paramPathList.add(sharp_param_path);

        // The label, asset name and file name all keep the '&'; only the field name drops it.
        sl1sl2_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "sl1&sl2.json";
        File cur_sl1sl2_param_path = new File(sl1sl2_param_path);
        if (!cur_sl1sl2_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/sl1&sl2.json", sl1sl2_param_path);
        }
        paramPathList.add(sl1sl2_param_path);

        snr_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "snr.json";
        File cur_snr_param_path = new File(snr_param_path);
        if (!cur_snr_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/snr.json", snr_param_path);
        }
        paramPathList.add(snr_param_path);

        snrp_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "snrp.json";
        File cur_snrp_param_path = new File(snrp_param_path);
        if (!cur_snrp_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/snrp.json", snrp_param_path);
        }
        paramPathList.add(snrp_param_path);

        zoom_param_path = Const.DATA_FILE_SAVE_PATH + "/" + "zoom.json";
        File cur_zoom_param_path = new File(zoom_param_path);
        if (!cur_zoom_param_path.exists()) {
            FileUtil.copyAssetsBigDataToSD(mThisActivity, "isp/zoom.json", zoom_param_path);
        }
        // Last of the nineteen adds, matching zoom, the last spinner label.
        paramPathList.add(zoom_param_path);
    }

}
