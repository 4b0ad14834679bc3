/*
 * Static helpers for the device's network state. The IPv4 lookup walks every interface and its
 * addresses and returns the first non-loopback IPv4 address as text. It returns an empty string
 * when none is found or the walk throws. The connection and type checks share one private lookup
 * of ConnectivityManager's active network. When there is none, they report not connected and -1.
 */
package com.caldato.networkaddress2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtils {

	/**
	 * 获取本机IPv4地址（不含回环地址），没有时返回空字符串
	 */
	public static String getIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// The first match wins, so with several interfaces the result follows the
					// order the system lists them in.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 判断当前是否有可用的网络连接
	 */
	public static boolean isNetConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 获取当前网络类型（ConnectivityManager.TYPE_*），没有网络时返回-1
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info == null ? -1 : info.getType();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}
}
