// Stand-in for the walk-route engine's platform singleton: it holds the route's state (2 numbers the waypoints).
package com.baidu.platform.comapi.wnplatform;

public class a_2 {
	private static final a_2 INSTANCE = new a_2();
	private int state;

	public static a_2 a() {
		return INSTANCE;
	}

	public int h() {
		return state;
	}

	public void setH(int state) {
		this.state = state;
	}
}
