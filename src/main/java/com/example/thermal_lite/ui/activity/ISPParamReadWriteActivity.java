/*
 * Lets the user pick one ISP parameter JSON file from a spinner and shows its entries as IspBean
 * rows in a vertical RecyclerView; apart from seeding missing files, it writes nothing. initData
 * fills paramPathList through initFpgaContent, which copies any missing file from the app assets.
 * It then wires the back button and spinner, selects position 0, and builds the list view with
 * initRecycleView. Later spinner selections parse the chosen file with Gson and pass the rows to
 * the shared IspAdapter through setData. Spinner position i and paramPathList index i must name
 * the same file.
 */
package com.example.thermal_lite.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.gartelor.commoncomponent.Const;
import com.gartelor.commonlibrary.base.BaseActivity;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.util.FileUtil;
import com.example.thermal_lite.R;
import com.example.thermal_lite.bean.IspBean;
import com.example.thermal_lite.databinding.ActivityIspParamReadWriteBinding;
import com.example.thermal_lite.ui.adapter.IspAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and spinner listener, so both callbacks share the index, path
 * list and adapter fields directly.
 */
public class ISPParamReadWriteActivity extends BaseActivity<BaseViewModel, ActivityIspParamReadWriteBinding> implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "ISPParamReadWriteActivity";

    /**
     * Adapter over the nineteen labels of ispConfigArray. Their order must match the
     * paramPathList.add calls in initFpgaContent, since every lookup uses the spinner position as
     * the list index.
     */
    private ArrayAdapter<String> ispConfigAdapter;
    //spinner
    private static final String[] ispConfigArray = {"agc","cec","dbl","dde1_dde2","ddep","fnr","hbc_vbc_dpc","ide","lce","movd","nab","nle","rmvc","sd","sharp","sl1&sl2","snr","snrp","zoom"};
    //文件当前位置
    private int currentParamPathPosition;
    //文件路径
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
     * Filled once, in spinner order, by initFpgaContent before either the spinner callback or
     * initRecycleView reads it.
     */
    private final List<String> paramPathList = new ArrayList<>();

    /**
     * Created only in initRecycleView, which initData calls last, so it stays null until then.
     * onItemSelected replaces its rows through setData.
     */
    private IspAdapter ispAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        //静态文件路径初始化
        initFpgaContent();
        //初始化按钮
        mBinding.imgBack.setOnClickListener(this);
        //初始化spinner，选择需要加载的isp文件
        ispConfigAdapter = new ArrayAdapter<>(this, R.layout.spinner_custom, ispConfigArray);
        mBinding.spIspConfig.setAdapter(ispConfigAdapter);
        mBinding.spIspConfig.setOnItemSelectedListener(this);
        //设置默认加载文件
        currentParamPathPosition = 0;
        // Sets position 0 (agc) before the adapter exists. initRecycleView loads the file at
        // currentParamPathPosition itself, so the list is filled even without a selection
        // callback.
        mBinding.spIspConfig.setSelection(currentParamPathPosition);
        //加载展示视图
        initRecycleView();
    }

    /**
     * Loads the file at currentParamPathPosition and creates ispAdapter from it. The anonymous
     * TypeToken subclass carries the full ArrayList<IspBean> type, which a plain class literal
     * cannot do because of erasure. Unlike onItemSelected, this method has no try/catch, so any
     * exception raised while reading or parsing is not handled here.
     */
    private void initRecycleView() {
        //设置滚动方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加回收视图
        mBinding.recyclerView.setLayoutManager(layoutManager);
        //把文件转成ArrayList<IspBean>并传递给IspAdapter
        ArrayList<IspBean> ispBeanList =
                GsonUtils.fromJson(FileUtil.getStringFromFile(paramPathList.get(currentParamPathPosition)), new TypeToken<ArrayList<IspBean>>() {
                }.getType());
        // Later selections hand rows to this same adapter through setData rather than creating a
        // new one.
        ispAdapter = new IspAdapter(ispBeanList, this);
        //把 IspAdapter传递给回收视图
        mBinding.recyclerView.setAdapter(ispAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_isp_param_read_write;
    }

    @Override
    public void onClick(View view) {
        // Only the back image is wired to this listener, and it closes the screen.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the spinner with ID spIspConfig is handled.
        if (parent.getId() == R.id.spIspConfig) {
            // Updated before the read, so it follows the selection even if the file then fails to
            // parse.
            currentParamPathPosition = position;
            // Same parse as in initRecycleView: the file must hold a JSON array of IspBean
            // objects.
            try {
                //把文件转成ArrayList<IspBean>并传递给IspAdapter
                ArrayList<IspBean> ispBeanList =
                        GsonUtils.fromJson(FileUtil.getStringFromFile(paramPathList.get(position)), new TypeToken<ArrayList<IspBean>>() {
                        }.getType());
                //刷新视图
                ispAdapter.setData(ispBeanList);
            } catch (Exception e) {
                // On failure the list is emptied so no rows of another file stay under this label.
                e.printStackTrace();
                // ispAdapter can still be null if this callback runs before initRecycleView. In
                // that case setData above throws NullPointerException, which lands in this catch,
                // and this check keeps the reset from throwing again.
                if (ispAdapter != null) {
                    ispAdapter.setData(new ArrayList<>());
                }
            }

        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 静态文件路径初始化
     */
    private void initFpgaContent() {


        // Builds each path as Const.DATA_FILE_SAVE_PATH + "/" + name.json; for example, cec
        // becomes DATA_FILE_SAVE_PATH/cec.json. It copies isp/<name>.json from assets only when
        // that file does not yet exist, so files saved by the editor screen to the same paths are
        // shown rather than overwritten. Paths are added whether or not a copy succeeded, which
        // keeps list indexes aligned with the spinner.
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
