/*
 * Discovers devices on the local network by broadcasting a fixed text datagram over UDP and
 * passing each reply to a UDPListener. start() runs on a new thread: it arms a main-thread timeout
 * that clears isSearching and calls onStop, opens a DatagramSocket, sends the probe to the global
 * broadcast address, the current network's broadcast address and a hotspot subnet address, then
 * reads replies until the flag drops or the time runs out. The socket is kept in a field so
 * receivePacket() and close() act on the one the current search opened, and one instance is shared
 * through ins().
 */
package com.ir.tas.utils.connect;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.ir.tas.base.net.base.DeviceHost;
import com.ir.tas.base.utils.Constants;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class UDPConnect {

    String TAG = "UDP===>";

    private static final int BROADCAST_PORT = 63203;
    private static final String BROADCAST_IP = "255.255.255.255";
    private DatagramSocket datagramSocket;
    private UDPListener mListener;

    /**
     * Written by the search thread, the main-thread timeout, setSearching and close; the read loop
     * stops once any of them clears it.
     */
    private boolean isSearching;

    /**
     * Not final: each start() overwrites it with the broadcast address NetworkUtils reports for
     * the current network, so this initial value is replaced on the first search.
     */
    private static String BROADCAST_IP_AP = "192.168.221.255";  // 192.168.221.*  AP_Click 直连情况使用

    private static String BROADCAST_IP_AP1 = "192.168.43.255";  //  192.168.43.255*  /网络共享开启的情况使用

    /**
     * Bound to the main looper, so the timeout callback and its onStop run on the UI thread, not
     * on the search thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    public void setListener(UDPListener mListener) {
        this.mListener = mListener;
    }




    public void start() {
        new Thread(() -> {
            DatagramSocket socket = null;
            try {
                long startTime = System.currentTimeMillis();
                isSearching = true;
                // Drops a timeout left pending by an earlier start(), so only this search's
                // timeout calls onStop.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    isSearching = false;
                    if (mListener != null) {
                        mListener.onStop();
                        Log.d(TAG, "udp的超时停止 ");
                    }
                }, Constants.getSEARCH_TIMEOUT());

                // Stored in the field for receivePacket() and close(); the local copy lets finally
                // close the socket this thread opened even if a later start() replaces the field.
                datagramSocket = new DatagramSocket();
                socket = datagramSocket;
                // 设置Socket超时时间，单位毫秒
                datagramSocket.setSoTimeout(Constants.getSEARCH_TIMEOUT());
                String discoveryMessage = "IRCAMERA_DISCOVERY";
                byte[] data = discoveryMessage.getBytes();
                // 创建广播数据报
                DatagramPacket datagramPacket = new DatagramPacket(data, data.length, DeviceHost.socketAddress(BROADCAST_IP, BROADCAST_PORT));

                BROADCAST_IP_AP = NetworkUtils.getBroadcastIpAddress();

                Log.d(TAG, "手机品牌: " + Build.BRAND);
                Log.d(TAG, "组播地址" + NetworkUtils.getBroadcastIpAddress());
                Log.d(TAG, "当前网络类型: " +  NetworkUtils.getNetworkType().toString());
                DatagramPacket datagramPacketAP = new DatagramPacket(data, data.length, DeviceHost.socketAddress(BROADCAST_IP_AP, BROADCAST_PORT));
                datagramSocket.send(datagramPacket);
                datagramSocket.send(datagramPacketAP);

                // Skips the third probe when the current network's broadcast address already is
                // the hotspot one, so that address is not sent to twice.
                if (!BROADCAST_IP_AP.equals(BROADCAST_IP_AP1)) {
                    DatagramPacket datagramPacketAP1 = new DatagramPacket(data, data.length, DeviceHost.socketAddress(BROADCAST_IP_AP1, BROADCAST_PORT));
                    datagramSocket.send(datagramPacketAP1);
                }


                // Each pass blocks in receive() for up to the search timeout, so the elapsed-time
                // check and the 500 ms sleep run between replies; a reply arriving during the
                // sleep waits in the socket's receive buffer.
                while (isSearching) {
                    if (System.currentTimeMillis() - startTime >= Constants.getSEARCH_TIMEOUT()) {
                        Log.d(TAG, "停止等待udp结果");
                        isSearching = false;
                        break;
                    }
                    // 接收响应包
                    receivePacket();
                    Thread.sleep(500);
                }
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                Log.d(TAG, "广播接收异常: " + e);
                if (mListener != null) {
                    mListener.onError(e.getMessage());
                }
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }).start();
    }

    private void receivePacket() {
        try {
            // 创建一个数据包用于接收响应
            byte[] receiveBuffer = new byte[1024];
            // A reply longer than 1024 bytes is cut to the buffer size by receive().
            DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
            datagramSocket.receive(receivePacket);

            // 解析响应消息
            String response = new String(receivePacket.getData(), 0, receivePacket.getLength(), StandardCharsets.UTF_8);
            // Keeps the text before the first NUL, so OK followed by two NUL bytes gives OK; the
            // limit of -1 keeps empty pieces, so index 0 exists and an empty or NUL-first reply
            // gives an empty string.
            String message = response.split("\0", -1)[0];
            Log.d(TAG, "UDP receivePacket: " + message);
            if (mListener != null) {
                mListener.onReceive(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "receivePacket广播接收异常===>: " + e);
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }

    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }
    public void close() {
        // Closing while the search thread is blocked in receive() makes that call throw, which
        // receivePacket() reports through onError.
        if (datagramSocket != null && !datagramSocket.isClosed()) {
            datagramSocket.close();
        }
        if (handler != null) {
            // Cancels the pending timeout, so onStop is not called after a manual close.
            handler.removeCallbacksAndMessages(null);
        }
        isSearching = false;
    }

    /**
     * 静态内部类单例模式,因为这个单例模式的实例是在第一次调用ins方法的时候才被创建的，
     * 所以它隐式地解决了多线程不安全的问题。
     * 当多个线程同时请求实例时，只有一个线程会进入 ins 类的初始化代码块，其他线程会被阻塞，
     * 直到初始化完成。这样就保证了实例只会被创建一次。
     * 当外部类被调用的时候，内部类并不会初始化，方便懒加载。
     */
    public static UDPConnect ins() {
        return UDPConnectHolder.ins;
    }

    /**
     * 注意内部类的实现方式为 java 的静态内部类
     */
    private final static class UDPConnectHolder {
        static final UDPConnect ins = new UDPConnect();
    }



}
