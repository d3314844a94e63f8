/*
 * Lists ISP register entries and lets each row read or write its value on the connected device
 * through the shared Ircmd engine. Binding a row fills in its name, loads the current value, and
 * wires the Read and Write buttons to readIspValue and writeIspValue. Both helpers parse the
 * entry's hex address and report any device or parse failure as IllegalArgumentException, which
 * the row catches to show a failure toast. A write is read-modify-write: the current register is
 * fetched first and merged with the typed value before advISPParamWrite.
 */
package com.example.thermal_lite.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelor.ac020library.bean.IrcmdError;
import com.example.thermal_lite.R;
import com.example.thermal_lite.bean.IspBean;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;

import java.util.ArrayList;

public class IspAdapter extends RecyclerView.Adapter<IspAdapter.IspHolder> {
    private final static String TAG = "ImageModeAdapter";
    /**
     * The adapter's own list, filled by copying element references in the constructor and in
     * setData, so later changes to the caller's list do not change the rows until setData is
     * called again.
     */
    private final ArrayList<IspBean> mList = new ArrayList<>();
    private Context context;

    public IspAdapter(ArrayList<IspBean> mList, Context context) {
        this.context = context;
        this.mList.addAll(mList);
    }

    public void setData(ArrayList<IspBean> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IspAdapter.IspHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_isp, parent, false);
        return new IspHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull IspAdapter.IspHolder holder, int position) {
        IspBean ispBean = mList.get(position);
        holder.ispName.setText(ispBean.getName());
        // Every bind reads from the device, and a failed read leaves the value field empty.
        try {
            holder.etIspValue.setText(readIspValue(ispBean));
        } catch (IllegalArgumentException e) {
            holder.etIspValue.setText("");
        }
        // Listeners are reassigned on each bind, so a recycled holder acts on the entry it was
        // bound to last rather than the one it showed before.
        holder.btnRead.setOnClickListener(v -> {
            try {
                holder.etIspValue.setText(readIspValue(ispBean));
                Toast.makeText(context, "读成功", Toast.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                Toast.makeText(context, "读失败", Toast.LENGTH_SHORT).show();
            }
        });
        holder.btnWrite.setOnClickListener(v -> {
            try {
                // An empty or non-numeric field makes Integer.parseInt throw
                // NumberFormatException, which is an IllegalArgumentException, so it ends in the
                // write-failure toast without contacting the device.
                writeIspValue(ispBean, Integer.parseInt(holder.etIspValue.getText().toString()));
                Toast.makeText(context, "写成功", Toast.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                Toast.makeText(context, "写失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String readIspValue(IspBean ispBean) throws IllegalArgumentException {
        String String_address_isp = ispBean.getAddress();
        // Accepts the address with or without a 0x or 0X prefix and parses it as hex; for example
        // "0x1A" becomes "1A" and then 26. A malformed address throws NumberFormatException, which
        // the callers treat as a failure.
        int address_isp = Integer.parseInt(String_address_isp.startsWith("0x") || String_address_isp.startsWith("0X") ? String_address_isp.substring(2) : String_address_isp, 16);
        // One-element array used as an out parameter that advISPParamRead fills.
        long[] value = new long[1];
        IrcmdError ret = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advISPParamRead(address_isp, value);
        if (ret != IrcmdError.IRCMD_SUCCESS) {
            throw new IllegalArgumentException("The method advISPParamRead execute fail.");
        }
        byte[] bytes = DeviceIrcmdControlManager.intToBytes2(value[0]);
        // The raw register is converted to bytes and passed, with length 4 and the entry's begin
        // and end, to getReadValue, which builds the string shown in the field.
        return DeviceIrcmdControlManager.getReadValue(ispBean.getName(), bytes, 4, ispBean.getBegin(), ispBean.getEnd());
    }

    private void writeIspValue(IspBean ispBean, int value) throws IllegalArgumentException {
        String String_address_isp = ispBean.getAddress();
        int address_isp = Integer.parseInt(String_address_isp.startsWith("0x") || String_address_isp.startsWith("0X") ? String_address_isp.substring(2) : String_address_isp, 16);
        long[] readValue = new long[1];
        // The current register is read first because the written value is derived from it; if this
        // read fails, nothing is written.
        IrcmdError ret = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advISPParamRead(address_isp, readValue);
        if (ret != IrcmdError.IRCMD_SUCCESS) {
            throw new IllegalArgumentException("The method advISPParamRead execute fail.");
        }
        byte[] bytes = DeviceIrcmdControlManager.intToBytes2(readValue[0]);
        byte[] writeValue = DeviceIrcmdControlManager.intToBytes2(value);
        // cal_value is computed by byteArrToBinStr from the current register bytes, the entry's
        // begin and end, and the bytes of the typed value; that long is the full register content
        // sent to the device.
        long cal_value = DeviceIrcmdControlManager.byteArrToBinStr(ispBean.getName(), bytes, 4, ispBean.getBegin(), ispBean.getEnd(), writeValue);
        long[] values = {cal_value};
        if (DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advISPParamWrite(address_isp, values) != IrcmdError.IRCMD_SUCCESS) {
            throw new IllegalArgumentException("The method advISPParamWrite execute fail.");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class IspHolder extends RecyclerView.ViewHolder {
        private final TextView ispName;
        private final EditText etIspValue;
        private final Button btnRead;
        private final Button btnWrite;

        public IspHolder(@NonNull View itemView) {
            super(itemView);
            ispName = itemView.findViewById(R.id.isp_name);
            etIspValue = itemView.findViewById(R.id.et_isp_value);
            btnRead = itemView.findViewById(R.id.btn_read);
            btnWrite = itemView.findViewById(R.id.btn_write);
        }
    }
}
